// Stands in for StarrySky's TimerTaskManager (com.lzx.starrysky.utils): a one-second timer whose
// tick hands the task updateProgressTask to the main thread.
package com.lzx.starrysky.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class TimerTaskManager {
    /** The task run on the main thread at each tick. */
    @JvmField
    var updateProgressTask: Runnable? = null

    /** Set once a tick has handed updateProgressTask to the main thread. */
    @JvmField
    var isRunning = false

    private val executor = Executors.newSingleThreadScheduledExecutor()
    private var future: ScheduledFuture<*>? = null

    /** Runs tick every second, off the main thread, until stopToUpdateProgress() stops it. */
    fun start(tick: Runnable) {
        stopToUpdateProgress()
        future = executor.scheduleAtFixedRate(tick, 1, 1, TimeUnit.SECONDS)
    }

    fun stopToUpdateProgress() {
        future?.cancel(false)
        future = null
    }
}
