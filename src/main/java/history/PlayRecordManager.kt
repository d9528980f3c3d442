package history

import android.os.SystemClock
import org.litepal.LitePal
import playback.PlaybackState

/** The plays of songs, stored with LitePal. */
object PlayRecordManager {
    private var current: PlayRecord? = null
    private var since = 0L

    /** Every stage ends the time listened so far; PLAYING records a new song or goes on with the same one. */
    fun onStage(state: PlaybackState) {
        val now = SystemClock.elapsedRealtime()
        current?.takeIf { since > 0 }?.apply {
            listenedMs += now - since
            save()
        }
        since = 0
        val song = state.songInfo
        if (state.stage != "PLAYING" || song == null) return
        if (current?.uri != song.songUrl) current = add(song.songName, song.artist, song.songCover, song.songUrl)
        since = now
    }

    fun add(title: String?, artist: String?, cover: String?, uri: String?) = PlayRecord().apply {
        this.title = title
        this.artist = artist
        this.cover = cover
        this.uri = uri
        playedAt = System.currentTimeMillis()
        save()
    }

    /** Newest first. */
    fun records(): List<PlayRecord> = LitePal.findAll(PlayRecord::class.java).asReversed()
}
