package com.calrefen.qqdtbfq.bean

import org.litepal.LitePal
import org.litepal.crud.LitePalSupport

/** A liked song, stored by name and singer; a local audio also keeps its like on its AudioItemBean row. */
class Audio(val name: String?, val singer: String?, val id: Long, val time: Long) : LitePalSupport() {
    companion object {
        /** status 1 stores the like, 0 removes it. */
        @JvmStatic
        fun updateLikeStatus(audio: Audio, status: Int) {
            LitePal.find(AudioItemBean::class.java, audio.id)?.apply { isLiked = status == 1 }?.save()
            LitePal.deleteAll(Audio::class.java, *byName(audio.name, audio.singer))
            if (status == 1) audio.save()
        }

        fun isLiked(name: String?, singer: String?) = LitePal.where(*byName(name, singer)).count(Audio::class.java) > 0

        private fun byName(name: String?, singer: String?) = arrayOf("name = ? and singer = ?", name.orEmpty(), singer.orEmpty())
    }
}
