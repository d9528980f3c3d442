package com.calrefen.qqdtbfq.base

import androidx.lifecycle.ViewModel
import com.calrefen.qqdtbfq.bean.AudioItemBean
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean
import com.lzx.starrysky.SongInfo
import player.MusicManager
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils

open class BaseViewModel : ViewModel() {
    /** Makes [rows] the play list, stored as "MusicList", and plays the one at [position]. */
    fun playAt(position: Int, rows: List<AudioItemBean?>?) {
        BaseModuleSpUtils.getInstance().putAudioList("MusicList", rows.orEmpty().filterNotNull())
        MusicManager.getInstance().setPlayQueue(toPlayList(rows).toMutableList(), position)
    }

    companion object {
        /** The rows of a song list (server songs or local audio) as the player's play list; other rows are skipped. */
        @JvmStatic
        fun toPlayList(items: List<*>?): List<SongInfo> = items.orEmpty().mapNotNull { item ->
            when (item) {
                is MusicListBean -> SongInfo().apply {
                    songId = item.id.toString()
                    songName = item.name
                    artist = item.author
                    songCover = item.imageUrl
                    songUrl = item.songUrl
                }
                is AudioItemBean -> SongInfo().apply {
                    songId = item.id.toString()
                    songName = item.name
                    artist = item.singer
                    songUrl = item.path
                    duration = item.time
                }
                else -> null
            }
        }
    }
}
