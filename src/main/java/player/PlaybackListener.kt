package player

import playback.PlaybackState

/** A started activity told each stage of the player. */
interface PlaybackListener {
    fun onPlaybackStageChange(stage: PlaybackState)
}
