package data

import com.calrefen.qqdtbfq.bean.SongListBean
import org.litepal.LitePal

/** Where the player collects songs: the local playlist. */
class PlayHolder {
    /** The id of the local playlist, made when missing, that a collected song goes to. */
    fun collectId(title: String?, artist: String?, uri: String?): Long {
        val local = LitePal.where("isLocal = ?", "1").find(SongListBean::class.java).firstOrNull()
            ?: SongListBean(name = "本地音乐", cover = "local_music_cover", isLocal = true).apply { save() }
        return local.id
    }
}
