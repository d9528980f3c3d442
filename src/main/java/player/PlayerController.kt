package player

import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.service.MusicService

/** The song the now-playing bar shows. */
object PlayerController {
    var currentSong: SongInfo? = null

    /** The song's id, -1 when none plays. */
    var playingId = -1L

    fun setSong(song: SongInfo?) {
        currentSong = song
        playingId = song?.songId?.toLongOrNull() ?: -1L
    }

    /** Moves the service's player to position ms. */
    fun seek(service: MusicService?, position: Long) {
        service?.musicManager?.source?.seekTo(position)
    }
}
