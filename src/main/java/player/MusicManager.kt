package player

import callback.PlayStateListener
import com.lzx.starrysky.SongInfo
import com.lzx.starrysky.StarrySky
import history.PlayRecordManager
import playback.MediaSourceImpl
import playback.PlaybackState
import registry.ActivityRegistry

/** The app's player over StarrySky's play list; each stage is recorded and told to the started activities. */
class MusicManager private constructor() {
    /** Started activities by name, as the registry holds them; those that listen get each stage. */
    val activities get() = ActivityRegistry.getInstance().activities

    /** The playing source as MusicService's tasks read it. */
    val source = MediaSourceImpl()

    val currentMode get() = StarrySky.with().getRepeatMode()
    val currentSong get() = StarrySky.with().getNowPlayingSongInfo()

    init {
        StarrySky.with().stageListener = { stage, error ->
            val state = PlaybackState(stage, currentSong, error)
            PlayRecordManager.onStage(state)
            for (activity in activities.values.toList()) {
                (activity as? PlaybackListener)?.onPlaybackStageChange(state)
                (activity as? PlayStateListener)?.onPlayStateChanged(state)
            }
        }
    }

    fun isPlaying() = StarrySky.with().isPlaying()

    /** Makes the list the play list and plays the song at index. */
    fun setPlayQueue(list: MutableList<SongInfo>, index: Int) = StarrySky.with().playMusic(list, index)

    /** Plays the play list's song at index. */
    fun seekTo(index: Int) = StarrySky.with().playMusicByIndex(index)

    companion object {
        private val manager by lazy { MusicManager() }

        @JvmStatic
        fun getInstance() = manager
    }
}
