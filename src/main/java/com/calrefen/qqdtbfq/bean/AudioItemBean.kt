package com.calrefen.qqdtbfq.bean

import org.litepal.crud.LitePalSupport

/** A local audio file; path is the file to play. */
data class AudioItemBean(
    var id: Long = 0,
    var name: String? = null,
    var singer: String? = null,
    var time: Long = 0,
    var path: String? = null,
) : LitePalSupport() {
    var isLiked = false
}
