// Stands in for StarrySky's MusicService (com.lzx.starrysky.service): the bound service that hosts
// the player, with its sleep timer state.
package com.lzx.starrysky.service

import android.app.Service
import android.content.Intent
import android.os.Binder
import com.lzx.starrysky.utils.TimerTaskManager
import player.MusicManager

class MusicService : Service() {
    /** The player. */
    @JvmField
    var musicManager: MusicManager? = MusicManager.getInstance()

    /** The sleep timer, its milliseconds left (-1 when off) and whether it pauses rather than stops. */
    @JvmField
    var timerTaskManager: TimerTaskManager? = null
    @JvmField
    var timedOffDuration = -1L
    @JvmField
    var isPauseByTimedOff = false

    override fun onBind(intent: Intent?) = MusicBinder(this)

    class MusicBinder(val service: MusicService? = null) : Binder() {
        fun getPlayer(): MusicManager = MusicManager.getInstance()
    }
}
