package unnamed

import android.content.Context
import android.provider.MediaStore.Audio.Media
import com.calrefen.qqdtbfq.base.BaseViewModel
import com.calrefen.qqdtbfq.bean.AudioItemBean
import com.lzx.starrysky.StarrySky
import org.litepal.LitePal

/** The phone's audio files, stored as AudioItemBean rows. */
class MusicRepository(private val context: Context, kind: Int) {
    /**
     * Stores the phone's music files not stored yet as AudioItemBean rows; gives all rows. They become the player's play list
     * (本地音乐 lists it) without playing, unless a song of another list is loaded, which keeps its list.
     */
    fun scanLocalAudio(): List<AudioItemBean> {
        context.contentResolver.query(
            Media.EXTERNAL_CONTENT_URI, arrayOf(Media.TITLE, Media.ARTIST, Media.DURATION, Media.DATA),
            "${Media.IS_MUSIC} != 0", null, null
        )?.use {
            while (it.moveToNext()) {
                val path = it.getString(3)
                if (LitePal.where("path = ?", path).count(AudioItemBean::class.java) == 0) {
                    AudioItemBean(name = it.getString(0), singer = it.getString(1), time = it.getLong(2), path = path).save()
                }
            }
        }
        return LitePal.findAll(AudioItemBean::class.java).also { rows ->
            val list = BaseViewModel.toPlayList(rows)
            val now = StarrySky.with().getNowPlayingSongInfo()
            if (now == null || list.any { it.songUrl == now.songUrl }) StarrySky.with().updatePlayList(list)
        }
    }
}
