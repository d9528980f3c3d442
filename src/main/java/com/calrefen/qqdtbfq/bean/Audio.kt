package com.calrefen.qqdtbfq.bean

import org.litepal.LitePal

/** A local audio whose like is stored on its AudioItemBean row. */
class Audio(val name: String?, val singer: String?, val id: Long, val time: Long) {
    companion object {
        /** status 1 stores the like, 0 removes it. */
        @JvmStatic
        fun updateLikeStatus(audio: Audio, status: Int) {
            LitePal.find(AudioItemBean::class.java, audio.id)?.apply { isLiked = status == 1 }?.save()
        }
    }
}
