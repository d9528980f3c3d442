/*
 * Runs one of twenty-five jobs picked by taskType, or drains a task queue for any other value.
 * Each job casts the single payload to the type it expects, so a payload that does not match its
 * type fails with ClassCastException when run() is called. Types 10 and 13 repost this same
 * instance to a handler, so payload and type stay fixed across repeats. Type 12 blocks until its
 * thread is interrupted, so it needs a thread of its own. The JSONObject constructor stores the
 * body's text as the payload and selects type 7.
 */
package app.task

import ads.BannerLoader
import ads.ExpressLoader
import ads.FileScanner
import ads.KsFullVideoLoader
import ads.KsInterstitialLoader
import ads.KsRewardVideoLoader
import ads.NativeAdLoader
import ads.NativeDrawLoader
import ads.SplashLoader
import analytics.AppContext
import analytics.ExitStrategy
import analytics.Payloads
import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Process
import android.util.Log
import android.view.View
import android.widget.Toast
import app.util.ReferrerHelper
import bidding.WinNotifier
import client.ClientRegistry
import com.bytedance.msdk.adapter.ks.base.utils.MediationApiLog
import com.calrefen.qqdtbfq.service.AntiAddictionService
import com.lzx.starrysky.service.MusicService
import com.lzx.starrysky.utils.TimerTaskManager
import common.MainThread
import common.TimeUtils
import config.Config
import dispatch.Sender
import identifier.IdentifierCache
import logging.Logger
import media.MediaPlayerHandle
import notification.NotificationHelper
import org.json.JSONObject
import ref.TrackedRef
import runtime.AppHolder
import slot.AdSlotGroup
import slot.ScanCallback
import storage.DbExecutor
import storage.DbHolder
import storage.DbPaths
import storage.DbRequest
import tasks.LifecycleRequest
import tasks.QueuedTask
import tasks.TaskRunner
import web.ViewHolder
import wire.scheme.ActivityCounter
import wire.scheme.ForegroundTracker
import wire.scheme.PathUtils
import wire.scheme.ReferenceCleaner
import wire.scheme.ResultCode
import wire.scheme.UmengRequester
import java.io.File
import java.util.HashSet
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.logging.Level

/**
 * 按 [taskType] 选择执行体的 Runnable:
 *
 *  0. 进度监听通知
 *  1. 更新通知进度条
 *  2. 1 秒定时器步进
 *  3. 定时器超时 -> 切主线程
 *  4. view 隐藏 / webView reload
 *  5. AdSlotGroup 全部 dispose, 释放播放器
 *  6. ActivityCounter 切前后台
 *  7. 友盟 push 激活配置请求
 *  8. 进入后台回调
 *  9. ProcessDB 目录扫描
 * 10. 防沉迷计时
 * 11. 设置线程优先级并执行载荷
 * 12. 引用清理队列循环
 * 13. 逐个注销 client (每 5 分钟)
 * 14. Vivo OAID/VAID/AAID 写 provider
 * 15. 请求加入 lifecycle
 * 16. NativeDraw render
 * 17. ExpressLoader destroy
 * 18. SplashLoader destroy
 * 19. NativeAdLoader destroy
 * 20. KsFullVideoLoader destroy
 * 21. BannerLoader destroy
 * 22. KsInterstitialLoader destroy
 * 23. KsRewardVideoLoader destroy
 * 24. WinNotifier 回报
 * 其他. 任务队列排空
 */
class SwitchTask(val payload: Any?, val taskType: Int) : Runnable {

    /** 以 JSON 字符串作为载荷, 执行类型 7. */
    constructor(body: JSONObject) : this(body.toString(), 7)

    /**
     * Any taskType outside 0–24, including negatives, falls through to the else branch and is
     * treated as a TaskRunner payload.
     */
    override fun run() {
        when (taskType) {
            0 -> {
                val tracker = payload as ProgressTracker
                // Position and duration are read once before the loop, so every listener in this
                // pass gets the same snapshot.
                val currentPosition = tracker.position()
                val duration = tracker.duration()
                for ((_, listener) in tracker.listeners) {
                    listener.onProgress(currentPosition, duration)
                }
            }
            1 -> {
                val helper = payload as NotificationHelper
                val service = helper.context as MusicService
                val musicManager = service.musicManager
                val source = musicManager?.source
                // Position and duration go through TimeUtils.asLong, which accepts a possibly null
                // value from the optional source, and are then narrowed to Int for RemoteViews.
                val currentPosition =
                    TimeUtils.asLong(source?.position()).toInt()
                val duration = TimeUtils.asLong(source?.duration()).toInt()
                val builder = helper.notification
                // The notification is updated only when a builder exists. Each remoteViews access
                // is null-checked on its own, so a missing view skips only that update.
                if (builder != null) {
                    val remoteViews = helper.remoteViews
                    remoteViews?.setProgressBar(helper.resId("pro_notifyProgressBar"), duration, currentPosition, false)
                    val remoteViews2 = helper.remoteViews
                    remoteViews2?.setTextViewText(helper.resId("pro_notifyCurrProText"), TimeUtils.formatTime(currentPosition))
                    val remoteViews3 = helper.remoteViews
                    remoteViews3?.setTextViewText(helper.resId("pro_notifyTotalProText"), TimeUtils.formatTime(duration))
                    val notificationManager = helper.notificationManager
                    // Android's notify with the same id replaces any notification already shown
                    // under 412, so each tick refreshes it in place.
                    notificationManager?.notify(412, builder)
                }
            }
            2 -> {
                val service = payload as MusicService
                // Each tick takes 1000 ms off the countdown. For example, 3000 reaches 0 on the
                // third tick, and only then does playback stop.
                service.timedOffDuration -= 1000L
                if (service.timedOffDuration <= 0L) {
                    service.timerTaskManager?.stopToUpdateProgress()
                    // isPauseByTimedOff decides between pausing, which keeps the position, and
                    // stopping playback.
                    if (service.isPauseByTimedOff) {
                        service.musicManager?.source?.pause()
                    } else {
                        service.musicManager?.source?.stop()
                    }
                    // The countdown is reset to -1 after the progress updates are stopped and
                    // playback is paused or stopped.
                    service.timedOffDuration = -1L
                }
            }
            3 -> {
                val timer = payload as TimerTaskManager
                val task = timer.updateProgressTask
                if (task != null) {
                    // Sets isRunning before posting the task to the main thread.
                    timer.isRunning = true
                    MainThread.instance.post(task)
                }
            }
            4 -> {
                val holder = payload as ViewHolder
                holder.view.visibility = View.INVISIBLE
                // The view is made invisible but keeps its layout space while the web view
                // reloads.
                holder.controller.webView.reload()
            }
            5 -> {
                val group = payload as AdSlotGroup
                val itr = group.slots.iterator()
                while (itr.hasNext()) {
                    // Every slot is disposed. The tracker is told which slotId went away, and
                    // pending is cleared only for slots that had a tracker.
                    val slot = itr.next()!!
                    slot.dispose(true)
                    val tracker = slot.tracker
                    if (tracker != null) {
                        tracker.onRemoved(slot.slotId)
                        slot.tracker = null
                        slot.pending = null
                    }
                }
                val host = group.host
                val player = host.player as MediaPlayerHandle?
                if (player != null) {
                    // The player is released and its reference cleared, so a second run finds null
                    // and releases nothing twice. The session is cleared in either case.
                    player.release()
                    host.player = null
                }
                host.session = null
            }
            6 -> {
                val counter = payload as ActivityCounter
                // A count of 0 means background. Listeners fire only on a change of state, so
                // running this again with the same count calls no one.
                if (counter.count == 0) {
                    if (counter.isForeground) {
                        counter.isForeground = false
                        for (listener in counter.listeners) {
                            // Each listener is wrapped in its own try, so one failing callback is
                            // logged and the others still run.
                            try {
                                Logger.info("MobclickRT", "[ncc]: App switched to background")
                                listener.onBackground()
                            } catch (e: Throwable) {
                                Logger.error("MobclickRT", "[ncc]: Error in onSwitchBackground callback: ${e.message}")
                            }
                        }
                    }
                } else if (!counter.isForeground) {
                    counter.isForeground = true
                    for (listener in counter.listeners) {
                        try {
                            listener.onForeground()
                        } catch (e: Throwable) {
                            Logger.error("MobclickRT", "[ncc]: Error in onSwitchForeground callback: ${e.message}")
                        }
                    }
                }
            }
            7 -> {
                val result: JSONObject?
                try {
                    val data = UmengRequester.request(
                        "https://ulogs.umeng.com/push_cloud_activation",
                        payload as String,
                    )
                    // The response bytes are parsed as JSON. A null response leaves result null,
                    // and null is then delivered as the result.
                    val inner = if (data != null) JSONObject(String(data)) else null
                    result = if (inner != null) {
                        JSONObject().apply {
                            try {
                                // The parsed response is nested under the key "config" of a new
                                // wrapper object.
                                put("config", inner)
                            } catch (e: Throwable) {
                            }
                        }
                    } else null
                } catch (e: Throwable) {
                    // Any failure in the request or in parsing delivers a null result with the
                    // same code 102 and returns, so deliver is called exactly once per run.
                    UmengRequester.deliver(
                        AppHolder.instance.context as Context,
                        102,
                        ResultCode.value,
                        null,
                    )
                    return
                }
                UmengRequester.deliver(
                    AppHolder.instance.context as Context,
                    102,
                    ResultCode.value,
                    result,
                )
            }
            8 -> {
                val tracker = payload as ForegroundTracker
                // Leaving the foreground takes effect only after the tracker has started. Clearing
                // inForeground first means a repeat run logs "still foreground" and does nothing
                // else.
                if (tracker.inForeground && tracker.hasStarted) {
                    tracker.inForeground = false
                    Logger.info("MobclickRT", "--->>> went background.")
                    for (listener in tracker.sessionListeners) {
                        val sessionMonitor = listener as AppContext
                        Logger.info("MobclickRT", "--->>> onIntoBackground triggered.")
                        val enabled: Boolean
                        // Config.initialized is read under Config.lock, so the check sees a
                        // consistent value from whichever thread sets it.
                        synchronized(Config.lock) {
                            enabled = Config.initialized
                        }
                        if (enabled) {
                            if (Config.isEnabled("header_ekv_send_on_exit")) {
                                // The exit event is flushed and sent only when the cloud switch is
                                // on and Sender reports 8210 as not sendable.
                                if (!Sender.isSendable(8210)) {
                                    Logger.info("MobclickRT", "--->>> 退出时发送策略 被触发！")
                                    val context = AppContext.context
                                    ExitStrategy.flush(context)
                                    Sender.send(context, 8210, Payloads.exitEvent, null)
                                }
                            } else {
                                Logger.info("MobclickRT", "--->>> 退出发送策略: 云控控制字关闭。功能不生效")
                            }
                        }
                    }
                } else {
                    Logger.info("MobclickRT", "--->>> still foreground.")
                }
            }
            9 -> {
                Logger.info("MobclickRT", "--->>> call processDBToMain start.")
                val db = DbHolder.getInstance((payload as DbRequest).context)
                try {
                    val context = db.context
                    // The directory path is the app data path with DbPaths.suffix appended. The
                    // scan is submitted only if that path exists and is a directory.
                    val dbPath = PathUtils.getDataPath(context) + DbPaths.suffix
                    val callback = ScanCallback(db, 7)
                    val errorHandler = ReferrerHelper(db, 6)
                    DbExecutor.pool
                    val dbDir = File(dbPath)
                    if (dbDir.exists() && dbDir.isDirectory) {
                        val scanner = FileScanner(dbDir, callback, errorHandler)
                        // The scan runs on DbExecutor.pool rather than on this thread. Any
                        // exception while setting it up is swallowed.
                        DbExecutor.pool.execute(scanner)
                    }
                } catch (e: Exception) {
                }
            }
            10 -> {
                val service = payload as AntiAddictionService
                if (service.running) {
                    // Elapsed time is measured from service.startTime. Before the limit, the same
                    // task is reposted every 1000 ms. Once running is false, the chain ends
                    // because nothing is reposted.
                    val elapsed = System.currentTimeMillis() - service.startTime
                    if (elapsed >= 2400000L) { // 40分钟 = 2400000毫秒
                        Toast.makeText(service, "到了时间了", Toast.LENGTH_LONG).show()
                        service.stopSelf()
                    } else {
                        service.handler.postDelayed(this, 1000)
                    }
                }
            }
            11 -> {
                // This lowers the priority of whichever thread runs this task, and it stays
                // lowered after the payload returns.
                Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
                (payload as Runnable).run()
            }
            12 -> {
                val cleaner = payload as ReferenceCleaner
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued. On interrupt the flag is
                        // restored and the loop ends.
                        val trackedRef = cleaner.queue.remove() as TrackedRef
                        // Every reference taken from the queue is cast to TrackedRef before
                        // cleanup, so any other kind of reference in that queue would throw here.
                        cleaner.cleanUp(trackedRef)
                    } catch (e: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            13 -> {
                val registry = payload as ClientRegistry
                // The loop iterates over a copy, so unregister can change registry.registered
                // without disturbing the iteration.
                val clients = HashSet(registry.registered)
                for (client in clients) {
                    registry.unregister(client)
                }
                // The job repeats itself every 5 minutes, which is 300000 ms, until the handler's
                // callbacks are removed.
                registry.handler.postDelayed(this, TimeUnit.MINUTES.toMillis(5))
            }
            14 -> {
                // Each id has four counters. Nothing is written unless at least one of the twelve
                // counters is nonzero. For example, oaidA = 2 with the rest at 0 gives a total of
                // 2, so all three ids are written.
                val sumOAID = IdentifierCache.oaidA + IdentifierCache.oaidB + IdentifierCache.oaidC + IdentifierCache.oaidValue
                val sumVAID = IdentifierCache.vaidA + IdentifierCache.vaidB + IdentifierCache.vaidC + IdentifierCache.vaidValue
                val sumAAID = IdentifierCache.aaidA + IdentifierCache.aaidB + IdentifierCache.aaidC + IdentifierCache.aaidValue
                if (sumOAID + sumVAID + sumAAID > 0) {
                    val values = ContentValues()
                    values.put("oaid", IdentifierCache.buildIdValue(payload as IdentifierCache, IdentifierCache.oaidA, IdentifierCache.oaidB, IdentifierCache.oaidC, IdentifierCache.oaidValue))
                    values.put("vaid", IdentifierCache.buildIdValue(payload, IdentifierCache.vaidA, IdentifierCache.vaidB, IdentifierCache.vaidC, IdentifierCache.vaidValue))
                    values.put("aaid", IdentifierCache.buildIdValue(payload, IdentifierCache.aaidA, IdentifierCache.aaidB, IdentifierCache.aaidC, IdentifierCache.aaidValue))
                    val cache = IdentifierCache.client
                    val uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/STATISTICS_vivo")
                    if (uri != null) {
                        try {
                            // All three ids go in a single ContentValues row. A failed insert is
                            // only logged.
                            val bulkInsert = cache.context.contentResolver.bulkInsert(uri, arrayOf(values))
                            Log.d("VMS_SDK_DB", "insert:$bulkInsert")
                        } catch (e: Exception) {
                            Log.e("VMS_SDK_DB", "return insert is error")
                        }
                    }
                    // All twelve counters are reset to 0 whether the insert succeeded, failed or
                    // was skipped, so the next run writes only new counts.
                    IdentifierCache.aaidB = 0; IdentifierCache.aaidA = 0; IdentifierCache.vaidB = 0; IdentifierCache.vaidA = 0; IdentifierCache.oaidB = 0; IdentifierCache.oaidA = 0
                    IdentifierCache.aaidValue = 0; IdentifierCache.aaidC = 0; IdentifierCache.vaidValue = 0; IdentifierCache.vaidC = 0; IdentifierCache.oaidValue = 0; IdentifierCache.oaidC = 0
                }
            }
            15 -> {
                val request = payload as LifecycleRequest
                // The request adds itself as a listener of its own lifecycle.
                request.lifecycle.addListener(request)
            }
            16 -> {
                val loader = payload as NativeDrawLoader
                if (loader.ad != null) {
                    // Rendering happens only when both the ad and the context from contextRef are
                    // present. Otherwise no render success is reported.
                    val context = loader.contextRef.get()
                    if (context != null) {
                        loader.drawView = loader.ad.getDrawView(context)
                        // Success is reported with the container's current width and height, which
                        // are 0 if it has not been laid out yet.
                        loader.notifyRenderSuccess(loader.container.width, loader.container.height)
                    }
                }
            }
            17 -> (payload as ExpressLoader).destroy()
            18 -> (payload as SplashLoader).destroy()
            19 -> (payload as NativeAdLoader).destroy()
            20 -> {
                val loader = payload as KsFullVideoLoader
                MediationApiLog.i("TMe", "ks_KsFullVideoLoader onDestroy")
                val ad = loader.ad
                if (ad != null) {
                    // The listener is detached before the ad reference is dropped. Because ad is
                    // nulled, a second destroy does nothing.
                    ad.setFullScreenVideoAdInteractionListener(null)
                    loader.ad = null
                }
            }
            21 -> (payload as BannerLoader).destroy()
            22 -> {
                val loader = payload as KsInterstitialLoader
                val ad = loader.ad
                if (ad != null) {
                    // As with the full-screen video, clearing ad makes repeated destroys no-ops.
                    ad.setAdInteractionListener(null)
                    loader.ad = null
                }
            }
            23 -> {
                val loader = payload as KsRewardVideoLoader
                val ad = loader.ad
                if (ad != null) {
                    // The reward listener is cleared first, so no callback reaches the loader
                    // after it lets go of the ad.
                    ad.setRewardAdInteractionListener(null)
                    loader.ad = null
                }
            }
            24 -> {
                val notifier = payload as WinNotifier
                // The cpm value is converted with toInt() before it is sent.
                notifier.sender.sendWinNotification(notifier.cpm.toInt())
            }
            else -> {
                val runner = payload as TaskRunner
                while (true) {
                    val task: QueuedTask?
                    synchronized(runner) {
                        // Taking the next task under the runner's monitor keeps two draining
                        // threads from taking the same task. A null task ends the drain.
                        task = runner.nextTask()
                    }
                    task ?: return
                    // Every queued task is expected to carry its queue in state. A null state
                    // throws here.
                    val queue = task.state!!
                    val loggable = TaskRunner.logger.isLoggable(Level.FINE)
                    // Timing is taken only when FINE logging is on. Otherwise startNs stays -1 and
                    // no duration is logged.
                    var startNs = -1L
                    if (loggable) {
                        startNs = System.nanoTime()
                        TaskRunner.log(task, queue, "starting")
                    }
                    try {
                        TaskRunner.runTask(runner, task)
                    } catch (e: Throwable) {
                        try {
                            (runner.backend.executor as ThreadPoolExecutor).execute(this)
                            throw e
                        } finally {
                            if (loggable) {
                                TaskRunner.log(task, queue, TaskRunner.formatDuration(System.nanoTime() - startNs) + "failed a run in ")
                            }
                        }
                    }
                    if (loggable) {
                        TaskRunner.log(task, queue, TaskRunner.formatDuration(System.nanoTime() - startNs) + "finished run in ")
                    }
                }
            }
        }
    }
}
