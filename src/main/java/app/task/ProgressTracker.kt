package app.task

import com.lzx.starrysky.StarrySky
import com.lzx.starrysky.utils.TimerTaskManager
import player.MusicManager
import player.ProgressListener

/** Each second hands the player's position and duration to the started activities that listen for them. */
object ProgressTracker {
    private val timer = TimerTaskManager().apply { updateProgressTask = SwitchTask(ProgressTracker, 0) }

    val listeners: Map<String, ProgressListener>
        get() = MusicManager.getInstance().activities.filterValues { it is ProgressListener }
            .mapValues { it.value as ProgressListener }

    fun position() = StarrySky.with().getPlayingPosition()
    fun duration() = StarrySky.with().getDuration()

    fun start() = timer.start(SwitchTask(timer, 3))
}
