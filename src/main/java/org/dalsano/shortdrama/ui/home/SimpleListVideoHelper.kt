/*
 * Lends one shared video player to whichever list item currently owns it, where ownership is
 * identified by a position plus a tag. The caller claims ownership with setPlayPositionAndTag.
 * When an item binds, addVideoPlayer moves the player into that item's container if the item is
 * the owner, and otherwise empties the container. releaseVideoPlayer detaches and releases the
 * player, then resets the owner to -1 and "NULL".
 */
package org.dalsano.shortdrama.ui.home

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

/**
 * @description: 视频列表帮助类
 */
@SuppressLint("StaticFieldLeak")
class SimpleListVideoHelper(
    context: Context,
    player: StandardGSYVideoPlayer
) {
    /**
     * 当前播放的位置
     */
    var playPosition: Int = -1
        private set
    /**
     * 当前播放的Tag
     */
    var playTAG: String = "NULL"
        private set

    val gsyVideoPlayer: StandardGSYVideoPlayer? = player

    private val mContext: Context = context

    /**
     * 内部判断是否正在播放中
     */
    private fun isPlayView(position: Int, tag: String): Boolean {
        // Both values must match, so two lists that use the same positions stay apart through
        // their tags.
        return playPosition == position && playTAG == tag
    }

    /**
     * 添加播放器到容器
     */
    fun addVideoPlayer(
        position: Int,
        tag: String,
        container: ViewGroup
    ) {
        if (isCurrentViewPlaying(position, tag)) {
            val vp = (gsyVideoPlayer?.parent as? ViewGroup)
            if (vp != container) {
                // Removing the player from its old parent first is required because a view can
                // have only one parent, and addView throws otherwise. Any other children of the
                // old parent are removed as well.
                if(vp!=null){
                    vp.removeAllViews()
                }
                container.addView(gsyVideoPlayer)
            }
        } else {
            // A container that does not own the player is emptied, clearing any player view or
            // other children left from an earlier binding.
            container.removeAllViews()
        }
    }

    /**
     * 判断正在播放的位置
     */
    fun isCurrentViewPlaying(position: Int, tag: String): Boolean {
        return isPlayView(position, tag)
    }

    /**
     * 视频移除销毁
     */
    fun releaseVideoPlayer() {
        (gsyVideoPlayer?.parent as? ViewGroup)?.removeAllViews()
        gsyVideoPlayer?.release()
        // -1 matches no real list position, so no container receives the player until a new owner
        // is set.
        playPosition = -1
        playTAG = "NULL"
    }

    /**
     * 设置当前播放的位置和tag
     */
    fun setPlayPositionAndTag(playPosition: Int, tag: String) {
        this.playPosition = playPosition
        playTAG = tag
    }


}
