package com.calrefen.qqdtbfq.base

import androidx.lifecycle.ViewModel
import com.calrefen.qqdtbfq.bean.AudioItemBean
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean
import com.lzx.starrysky.SongInfo

open class BaseViewModel : ViewModel() {
    companion object {
        /** A list's rows (MusicListBean or AudioItemBean) as the player's songs. */
        @JvmStatic
        fun toPlayList(rows: List<*>?): List<SongInfo> = rows.orEmpty().mapNotNull {
            when (it) {
                is MusicListBean -> SongInfo().apply {
                    songId = it.id.toString()
                    songName = it.name
                    artist = it.author
                    songCover = it.imageUrl
                    songUrl = it.songUrl
                }
                is AudioItemBean -> SongInfo().apply {
                    songId = it.id.toString()
                    songName = it.name
                    artist = it.singer
                    songUrl = it.path
                    duration = it.time
                }
                else -> null
            }
        }
    }
}
