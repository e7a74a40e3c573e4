/*
 * String keys and integer codes shared for stopwatch start-or-pause control requests.
 */
package org.dalsano.player.pip

const val DRAMA_PLAY_STATUS_ACTION_STOPWATCH_CONTROL = "drama_play_status_stopwatch_control"
const val EXTRA_CONTROL_TYPE = "control_type"
const val CONTROL_TYPE_START_OR_PAUSE = 1
const val REQUEST_START_OR_PAUSE = 2
