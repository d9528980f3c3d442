// Stands in for StarrySky's TimerTaskManager (com.lzx.starrysky.utils): a one-second timer whose
// tick hands the task c to the main thread.
package com.lzx.starrysky.utils

import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class TimerTaskManager {
    /** The task run on the main thread at each tick. */
    @JvmField
    var c: Runnable? = null

    /** Set once a tick has handed c to the main thread. */
    @JvmField
    var d = false

    private val executor = Executors.newSingleThreadScheduledExecutor()
    private var future: ScheduledFuture<*>? = null

    /** Runs tick every second, off the main thread, until c() stops it. */
    fun start(tick: Runnable) {
        c()
        future = executor.scheduleAtFixedRate(tick, 1, 1, TimeUnit.SECONDS)
    }

    fun c() {
        future?.cancel(false)
        future = null
    }
}
