/*
 * Robolectric tests that build SwitchTask from a target object and a kind number, run it, and
 * check what that kind does to the target: service timers, player callbacks, foreground tracking,
 * startup network calls, identifier storage, ad loaders and task queues. Sender's static queue and
 * sent lists are shared by every test and emptied before each one, so asserted message codes come
 * only from the current test. Config's static flags set here are never reset by this class.
 */
package app.task

import ads.*
import analytics.AppContext
import android.app.Notification
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.view.View
import android.webkit.WebView
import android.widget.RemoteViews
import org.robolectric.RuntimeEnvironment
import bidding.WinNotifier
import client.ClientRegistry
import com.calrefen.qqdtbfq.service.AntiAddictionService
import com.lzx.starrysky.service.MusicService
import com.lzx.starrysky.utils.TimerTaskManager
import com.sun.net.httpserver.HttpServer
import config.Config
import dispatch.Sender
import identifier.IdentifierCache
import notification.NotificationHelper
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

import org.robolectric.shadows.ShadowToast
import ref.TrackedRef
import slot.AdSlotGroup
import com.bumptech.glide.manager.Lifecycle
import com.bumptech.glide.manager.LifecycleListener
import tasks.LifecycleRequest
import tasks.QueuedTask
import tasks.TaskQueue
import tasks.TaskRunner
import web.ViewHolder
import wire.scheme.ActivityCounter
import wire.scheme.ClientConfig
import wire.scheme.ForegroundTracker
import wire.scheme.ReferenceCleaner
import java.lang.ref.ReferenceQueue
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeUnit.MINUTES

@RunWith(RobolectricTestRunner::class)
class SwitchTaskTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun clear() {
        Sender.queue.clear()
        Sender.sent.clear()
    }

    /**
     * Robolectric is also told to instrument the app and service packages. After the start intent,
     * 39 idle minutes on the main looper show no toast; one more minute shows the expected text
     * and leaves the service stopped by itself, so the limit fires at 40 minutes.
     */
    @Test
    @org.robolectric.annotation.Config(instrumentedPackages = ["app.task", "com.calrefen.qqdtbfq.service"])
    fun antiAddictionToastsAndStopsAfterFortyMinutes() {
        val controller = Robolectric.buildService(AntiAddictionService::class.java).create()
        val service = controller.get()
        controller.withIntent(Intent().putExtra("start", true)).startCommand(0, 1)
        shadowOf(Looper.getMainLooper()).idleFor(39, MINUTES)
        assertNull(ShadowToast.getLatestToast())
        shadowOf(Looper.getMainLooper()).idleFor(1, MINUTES)
        assertEquals("到了时间了", ShadowToast.getTextOfLatestToast())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun playerKindsReportProgressAndFireTheSleepTimer() {
        val got = ArrayList<Long>()
        // MusicManager's activities map is a shared singleton, so the test listener is removed
        // right after the run; kind 0 hands it 0 for both position and duration.
        val players = player.MusicManager.getInstance().activities
        players["t"] = object : player.ProgressListener {
            override fun onProgress(position: Long, duration: Long) { got += listOf(position, duration) }
        }
        SwitchTask(ProgressTracker, 0).run()
        players.remove("t")
        assertEquals(listOf(0L, 0L), got)

        val service = Robolectric.buildService(MusicService::class.java).get()
        service.timerTaskManager = TimerTaskManager()
        service.timedOffDuration = 3000L
        // Kind 2 counts the sleep timer down by 1000 per run: 3000 becomes 2000, then 1000, and
        // the third run, which would reach 0, leaves -1.
        val timer = SwitchTask(service, 2)
        timer.run(); timer.run()
        assertEquals(1000L, service.timedOffDuration)
        timer.run()
        assertEquals(-1L, service.timedOffDuration)

        var ran = false
        // Kind 3 starts the manager and posts its progress task to the main looper, so the looper
        // is idled before checking that the task ran.
        val manager = TimerTaskManager().apply { updateProgressTask = Runnable { ran = true } }
        SwitchTask(manager, 3).run()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(manager.isRunning && ran)

        val helper = NotificationHelper(service)
        helper.notification = Notification()
        helper.remoteViews = RemoteViews(context.packageName, android.R.layout.simple_list_item_1)
        // Kind 1 publishes the helper's notification, which the shadow manager then holds under id
        // 412.
        SwitchTask(helper, 1).run()
        assertNotNull(shadowOf(helper.notificationManager).getNotification(412))
    }

    @Test
    fun switchesAndLoopsRunTheirBranches() {
        val counter = ActivityCounter()
        val calls = ArrayList<String>()
        // Listener a throws in both callbacks, yet b is still called each time, so kind 6 keeps
        // going past a failing listener.
        for (name in listOf("a", "b")) counter.listeners += object : ActivityCounter.Listener {
            override fun onForeground() { calls += name; if (name == "a") error("x") }
            override fun onBackground() { calls += "$name bg"; if (name == "a") error("x") }
        }
        // With count 1, two runs notify foreground only once; with count 0, two runs notify
        // background only once, so listeners hear only a change of state.
        counter.count = 1
        SwitchTask(counter, 6).run()
        SwitchTask(counter, 6).run()
        assertEquals(listOf("a", "b"), calls)
        counter.count = 0
        SwitchTask(counter, 6).run()
        SwitchTask(counter, 6).run()
        assertFalse(counter.isForeground)
        assertEquals(listOf("a", "b", "a bg", "b bg"), calls)

        // Kind 8 moves the tracker out of the foreground. With Config initialized and the
        // send-on-exit switch on, it adds a code-8210 message after the pre-queued code-1 message;
        // codes are read across both the sent and queue lists.
        val tracker = ForegroundTracker().apply { inForeground = true; hasStarted = true; sessionListeners += AppContext() }
        Config.initialized = true
        Config.switches += "header_ekv_send_on_exit"
        Sender.send(context, 1, null, "pending")
        SwitchTask(tracker, 8).run()
        assertFalse(tracker.inForeground)
        assertEquals(listOf(1, 8210), (Sender.sent + Sender.queue).map { it.code })

        val registry = ClientRegistry(Handler(Looper.getMainLooper()))
        registry.registered.addAll(listOf("c1", "c2"))
        // Kind 13 empties the registered set and then posts the same task object to the registry's
        // handler, which hasCallbacks confirms.
        val unregister = SwitchTask(registry, 13)
        unregister.run()
        assertTrue(registry.registered.isEmpty())
        assertTrue(registry.handler.hasCallbacks(unregister))

        val cleaner = ReferenceCleaner()
        val ref = TrackedRef(Any(), cleaner.queue as ReferenceQueue<Any>, "k")
        cleaner.refs += ref
        // Kind 12 runs a loop on its own daemon thread that removes enqueued refs from refs. The
        // poll waits up to 200 times 10 ms; interrupting then ends the loop, so the thread exits
        // within the 2-second join.
        val cleaning = Thread(SwitchTask(cleaner, 12)).apply { isDaemon = true; start() }
        ref.enqueue()
        var waited = 0
        while (cleaner.refs.isNotEmpty() && waited++ < 200) Thread.sleep(10)
        assertTrue(cleaner.refs.isEmpty())
        cleaning.interrupt(); cleaning.join(2000)
        assertFalse(cleaning.isAlive)

        var priority = 0
        // Kind 11 sets the running thread's priority to 10, Process.THREAD_PRIORITY_BACKGROUND,
        // before running the wrapped task.
        val t = Thread(SwitchTask(Runnable { priority = Process.getThreadPriority(Process.myTid()) }, 11))
        t.start(); t.join()
        assertEquals(10, priority)
    }

    @Test
    fun theAppStartGivesPushActivationClientConfigAndTheIdProviderTheirContext() {
        // A local server on a free port (0) records each request's path and body; the first reply
        // is valid JSON and later replies are not.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val paths = ArrayList<String>()
        server.createContext("/") { ex ->
            paths += ex.requestURI.path + " " + ex.requestBody.readBytes().decodeToString()
            val body = if (paths.size == 1) """{"on":1}""" else "not json"
            ex.sendResponseHeaders(200, body.length.toLong()); ex.responseBody.use { it.write(body.toByteArray()) }
        }
        server.start()
        try {
            // The base-URL system property points the startup requests at this server; finally
            // clears it and stops the server even when a run throws.
            System.setProperty("umeng.base", "http://127.0.0.1:" + server.address.port)
            // A non-empty JSON object is posted as the body of /push_cloud_activation, as paths[0]
            // shows; an empty one is run as well.
            SwitchTask(JSONObject().put("k", "v")).run()
            SwitchTask(JSONObject()).run()
        } finally {
            System.clearProperty("umeng.base")
            server.stop(0)
        }
        assertEquals("/push_cloud_activation {\"k\":\"v\"}", paths[0])
        // Both runs queue a code-102 message: the parsed reply wrapped under "config", and null
        // data for the reply that did not parse.
        assertEquals(listOf(102, 102), Sender.queue.map { it.code })
        assertEquals("{\"config\":{\"on\":1}}", Sender.queue[0].data.toString())
        assertNull(Sender.queue[1].data)

        // The same start also builds ClientConfig's client with the app's files directory as its
        // data path.
        assertEquals(context.filesDir.path, ClientConfig.client.options.dataPath)

        // Kind 14 inserts one row through the content resolver: oaid is the package name then
        // 1,0,0,0 and vaid the package name then 0,0,0,2, so each static value lands in the first
        // or last slot. Both statics are reset to 0 afterwards.
        IdentifierCache.oaidA = 1; IdentifierCache.vaidValue = 2
        SwitchTask(IdentifierCache(context), 14).run()
        val insert = shadowOf(context.contentResolver).insertStatements.single()
        assertEquals("${context.packageName},1,0,0,0", insert.contentValues.getAsString("oaid"))
        assertEquals("${context.packageName},0,0,0,2", insert.contentValues.getAsString("vaid"))
        assertEquals(0, IdentifierCache.oaidA + IdentifierCache.vaidValue)
    }

    @Test
    fun slotAndViewKindsReleaseTheirTargets() {
        val group = AdSlotGroup(AdSlotGroup.Host())
        val removed = ArrayList<String>()
        val slot = AdSlotGroup.Slot("s1").apply { tracker = AdSlotGroup.Tracker { removed += it }; pending = 1 }
        group.slots += slot
        var released = false
        group.host.player = media.MediaPlayerHandle { released = true }
        group.host.session = "s"
        // Kind 5 disposes each slot, passes its id to the slot's tracker and releases the host's
        // player, then clears tracker, pending, player and session.
        SwitchTask(group, 5).run()
        assertTrue(slot.disposed && released)
        assertEquals(listOf("s1"), removed)
        assertNull(slot.tracker ?: slot.pending ?: group.host.player ?: group.host.session)

        val view = View(context)
        // Kind 4 hides the holder's view by setting it INVISIBLE.
        SwitchTask(ViewHolder(view, ViewHolder.Controller(WebView(context))), 4).run()
        assertEquals(View.INVISIBLE, view.visibility)
    }

    @Test
    fun adKindsRenderDestroyAndReportTheWin() {
        // The container is laid out at 300 by 200, so kind 16 has a measured size; it records that
        // size and creates the draw view.
        val container = View(context).apply { layout(0, 0, 300, 200) }
        val draw = NativeDrawLoader(java.lang.ref.WeakReference(context), container, NativeDrawLoader.DrawAd())
        SwitchTask(draw, 16).run()
        assertEquals(300 to 200, draw.renderSize)
        assertNotNull(draw.drawView)

        val full = KsFullVideoLoader().apply { ad = KsAd().apply { listener = 1 } }
        val inter = KsInterstitialLoader().apply { ad = KsAd() }
        val reward = KsRewardVideoLoader().apply { ad = KsAd() }
        val ksAd = full.ad!!
        // Kinds 20, 22 and 23 drop each loader's ad reference; on the full-video loader the ad's
        // listener is cleared as well.
        listOf(full to 20, inter to 22, reward to 23).forEach { (loader, kind) -> SwitchTask(loader, kind).run() }
        assertNull(ksAd.listener)
        assertNull(full.ad ?: inter.ad ?: reward.ad)

        var price = 0
        // Kind 24 reports the win price as an int: 12.9 arrives as 12, truncated rather than
        // rounded.
        SwitchTask(WinNotifier({ price = it }, 12.9), 24).run()
        assertEquals(12, price)
    }

    @Test
    fun glideKindsDrainTheQueueAndJoinTheLifecycle() {
        // One worker thread with an unbounded queue; after shutdown the test waits for it, so ran
        // is complete before the asserts.
        val executor = ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, LinkedBlockingQueue())
        val runner = TaskRunner(TaskRunner.Backend(executor))
        val queue = TaskQueue(runner, "q")
        val ran = ArrayList<String>()
        runner.queue += QueuedTask("t1", queue) { ran += "t1" }
        runner.queue += QueuedTask("t2", queue) { error("boom") }
        runner.queue += QueuedTask("t3", queue) { ran += "t3" }
        // Kind 99 drains the runner's queue: t2's exception surfaces from run with message "boom",
        // yet t1 and t3 both execute and the queue ends empty.
        val ex = runCatching { SwitchTask(runner, 99).run() }.exceptionOrNull()
        assertEquals("boom", ex?.message)
        executor.shutdown()
        executor.awaitTermination(5, TimeUnit.SECONDS)
        assertEquals(listOf("t1", "t3"), ran)
        assertTrue(runner.queue.isEmpty())

        val added = ArrayList<Any>()
        val request = object : LifecycleRequest {
            override val lifecycle = object : Lifecycle {
                override fun addListener(l: LifecycleListener) { added += l }
                override fun removeListener(l: LifecycleListener) {}
            }
            override fun onStart() {}
            override fun onStop() {}
            override fun onDestroy() {}
        }
        // Kind 15 registers the request itself as a listener on its lifecycle, exactly once.
        SwitchTask(request, 15).run()
        assertEquals(listOf<Any>(request), added)
    }
}
