package state

import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky

object PlayerState {
    /** The position saved for each song, taken up again when the song starts over. */
    object MusicServiceConnection {
        var pendingSong: SongInfo? = null
        var pendingPosition = -1L
        private val positions = HashMap<String?, Long>()

        fun savePosition(song: SongInfo?, position: Long) {
            if (song != null) positions[song.songUrl] = position
        }

        /** Once per song start: a saved position ahead of the player is restored. */
        fun markPlaying(song: SongInfo?) {
            if (song == null || song === pendingSong) return
            pendingSong = song
            pendingPosition = positions[song.songUrl] ?: -1L
            if (pendingPosition > StarrySky.with().getPlayingPosition()) StarrySky.with().seekTo(pendingPosition)
        }
    }
}
