package callback

import playback.PlaybackState

/** A started activity told each stage of the player. */
interface PlayStateListener {
    fun onPlayStateChanged(playbackState: PlaybackState?)
}
