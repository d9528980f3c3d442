package com.calrefen.qqdtbfq.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/** A playlist, or with type 1, 2 or 3 the add, web or cloud entry of the playlist tab. */
class SongListBean(
    var name: String? = null,
    var cover: String? = null,
    var isLocal: Boolean = false,
    var createTime: Long = 0,
    var songCount: Int = 0,
    var type: Int = 0,
) : LitePalSupport(), Serializable {
    var id: Long = 0
    var localCount = 0
    var songs: List<Song>? = null

    fun isAddPlaylist() = type == 1
    fun isWeb() = type == 2
    fun isCloud() = type == 3
}
