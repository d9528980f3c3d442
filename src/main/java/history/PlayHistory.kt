package history

import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean
import com.lzx.starrysky.SongInfo

/** The songs recently played, as the recent-play list shows them. */
object PlayHistory {
    fun saveSongs(songs: List<MusicListBean>) {
        for (song in songs) PlayRecordManager.add(song.name, song.author, song.imageUrl, song.songUrl)
    }

    /** Newest first, each song once. */
    fun getRecentSongs(): List<SongInfo> = PlayRecordManager.records().distinctBy { it.uri }.map {
        SongInfo().apply {
            songId = it.id.toString()
            songUrl = it.uri
            songName = it.title
            artist = it.artist
            songCover = it.cover
        }
    }
}
