package com.calrefen.qqdtbfq.bean

import org.litepal.crud.LitePalSupport
import java.io.Serializable

/** A song of a playlist; songlistbean_id holds the id of its SongListBean. */
class Song : LitePalSupport(), Serializable {
    var id: Long = 0
    var title: String? = null
    var artist: String? = null
    var cover: String? = null
    var uri: String? = null
    var duration: Long = 0
    var songlistbean_id: Long = 0
}
