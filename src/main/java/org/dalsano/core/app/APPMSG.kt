/*
 * Defines integer message codes for UI and app events as one sequence counting up from a shared
 * base. Each code is the base plus its own offset, from 1 to 39, so the codes never collide with
 * one another.
 */
package org.dalsano.core.app

object APPMSG {

    /**
     * Every code below is this value plus a distinct offset, so changing it moves all of them
     * together.
     */
    val MSG_TOP_UI_MSG = 0x100

    /**
     * Offsets start at 1, so the base value itself is never assigned as a code.
     */
    val APP_CONFIG_CHANGED = MSG_TOP_UI_MSG + 1
    val ADD_SHELF      = MSG_TOP_UI_MSG + 2

    val READ_INFO_UPDATED  = MSG_TOP_UI_MSG + 3

    val DRAMA_PLAY_INFO_UPDATED  = MSG_TOP_UI_MSG + 4

    val REMOVE_SHELF  = MSG_TOP_UI_MSG + 5
    val PLAYER_INFO_UPDATED       = MSG_TOP_UI_MSG + 6

    val RECREATE = MSG_TOP_UI_MSG + 7
    val MAIN_TAB_REDDOT_CHANGED = MSG_TOP_UI_MSG + 8
    val MSG_DLINK_EVT = MSG_TOP_UI_MSG + 9
    val MSG_PUSH_NOTICATION = MSG_TOP_UI_MSG + 10

    val MSG_UI_DEVICE_LOGIN = MSG_TOP_UI_MSG + 11

    val MSG_UI_LOGIN_SUCCESS = MSG_TOP_UI_MSG + 12

    val MSG_UI_REGISTER_SUCCESS = MSG_TOP_UI_MSG + 13
    val MSG_UI_REGISTER_LOGIN_FAILED = MSG_TOP_UI_MSG + 14
    val MSG_UI_USER_INFO_UPDATED = MSG_TOP_UI_MSG + 15
    val MSG_UI_LOGIN_OUT = MSG_TOP_UI_MSG + 16
    val MSG_APP_INFO_UPDATED = MSG_TOP_UI_MSG + 17
    val MSG_PUSH_DATA = MSG_TOP_UI_MSG + 18

    val MSG_NET_STATE_CONNECTED = MSG_TOP_UI_MSG + 19
    val MSG_NET_STATE_DISCONNECTED = MSG_TOP_UI_MSG + 20

    val MSG_MAIN_SHOW_REWARD = MSG_TOP_UI_MSG + 21
    val MSG_UP_BOOKSHELF = MSG_TOP_UI_MSG + 22
    val MSG_MAIN_TO_TAB_MINE = MSG_TOP_UI_MSG + 23
    val MSG_MAIN_TO_TAB_STORE = MSG_TOP_UI_MSG + 24
    val MSG_MAIN_TO_TAB_SHELF = MSG_TOP_UI_MSG + 25

    val MSG_UPDATE_HOME_UI = MSG_TOP_UI_MSG + 26
    val MSG_PLAYING_DRAMA_CHANGED = MSG_TOP_UI_MSG + 27
    val MSG_PLAYING_YT_DRAMA_CHANGED = MSG_TOP_UI_MSG + 28
    val SEARCH_KEY_UPDATED = MSG_TOP_UI_MSG + 29
    val WV_AUDIO_HELPER_CHAPTER_CHANGED = MSG_TOP_UI_MSG + 30
    val WV_AUDIO_HELPER_CHAPTER_TO_BOOKEND = MSG_TOP_UI_MSG + 31
    val WV_AUDIO_HELPER_CHAPTER_TO_BOOKSTART = MSG_TOP_UI_MSG + 32
    val WV_AUDIO_HELPER_CHAPTER_ERROR = MSG_TOP_UI_MSG + 33

    val REMOVE_WV_AUDIO_SHELF  = MSG_TOP_UI_MSG + 34
    val ADD_WV_AUDIO_SHELF  = MSG_TOP_UI_MSG + 35


    /**
     * The sequence continues across the blank lines without gaps or repeats.
     */
    val READING_LOAD_BOOK_INFO_FAILED  = MSG_TOP_UI_MSG + 36
    val READING_BOOK_OFFLINE_INFO  = MSG_TOP_UI_MSG + 37

    val MSG_SYS_UTC_TIME  = MSG_TOP_UI_MSG + 38

    val MSG_PAY_CANCELED  = MSG_TOP_UI_MSG + 39

    /**
     * Starts at 0x100 + 39 + 1 = 0x128 (296), one past the last fixed code. Unlike the vals it is
     * a var, so it can be reassigned at runtime. A new code added after MSG_PAY_CANCELED needs
     * this expression updated to stay above it.
     */
    var MSG_BASE = MSG_PAY_CANCELED + 1

}
