/*
 * String constants naming content kinds, each as an item, list or episodes, plus a banner kind.
 */
package org.jalbelia.module

object Data_Type {
    const val novel = "novel"
    const val novel_list = "novel_list"
    const val novel_episodes = "novel_episodes"
    const val drama = "drama"
    const val drama_list = "drama_list"
    const val drama_episodes = "drama_episodes"
    const val banner = "banner"
}
