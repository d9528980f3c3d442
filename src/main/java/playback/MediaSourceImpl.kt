package playback

import com.lzx.starrysky.StarrySky

/** The playing song as MusicService's tasks see it: position and duration in ms. */
class MediaSourceImpl {
    fun position() = StarrySky.with().getPlayingPosition()
    fun duration() = StarrySky.with().getDuration()
    fun pause() = StarrySky.with().pauseMusic()
    fun stop() = StarrySky.with().stopMusic()
    fun seekTo(position: Long) = StarrySky.with().seekTo(position)
}
