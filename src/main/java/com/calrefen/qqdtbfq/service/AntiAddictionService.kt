/*
 * Runs a timed task from a started service. A "start" intent records the start time, sets running
 * and posts a SwitchTask to the main looper one second later. A "stop" intent ends the service.
 * onDestroy clears the flag and every pending callback.
 */
package com.calrefen.qqdtbfq.service

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper

import androidx.compose.runtime.internal.StabilityInferred

import app.task.SwitchTask

@StabilityInferred(parameters = 0)
class AntiAddictionService : Service() {

    override fun onCreate() {
        super.onCreate()
        handler = Handler(Looper.getMainLooper())
    }

    override fun onDestroy() {
        super.onDestroy()
        running = false
        // A null token removes every callback and message on this handler, so a task posted at
        // start cannot run after the service is gone.
        handler.removeCallbacksAndMessages(null)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        if (intent != null) {
            if (intent.getBooleanExtra("start", false)) {
                startTime = System.currentTimeMillis()
                running = true
                handler.postDelayed(
                    SwitchTask(this, 10),
                    1000
                )
            } else if (intent.getBooleanExtra("stop", false)) {
                stopSelf()
            }
        }

        return START_NOT_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        //不支持绑定，返回null
        return null
    }

    var startTime: Long = 0

    var running = false

    lateinit var handler: Handler
}
