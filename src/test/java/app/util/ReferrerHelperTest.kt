/*
 * Robolectric tests for ReferrerHelper, whose behaviour depends on the constructor arguments and
 * kind number: description builder, event tracker, API callback, hash routine, loader factory,
 * cache, buffer, pool, future callback, OAuth result handler and OAID listener. setUp gives the
 * static sContext the application and clears Sender's shared queue, so sends find a context and
 * each test sees only its own messages.
 */
package app.util

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import bits.BitOp
import cachekeys.CacheKey
import checks.KeyHasher
import com.baidu.oauth.sdkbqt.view.WebViewActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.data.StreamLocalUriFetcher
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.calrefen.qqdtbfq.viewmodel.IndexViewModel
import com.hlyj.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean
import coroutine.Resumable
import describe.Describable
import dispatch.Sender
import http.ResponseFuture
import loaders.*
import oaid.OaidCache
import org.litepal.LitePal
import oauthdata.OAuthResponse
import oauthdata.OAuthResult
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import pool.PooledItem
import schema.Descriptor
import sharedprefs.SharedPrefs
import urlloaders.CachedUrlLoader
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutionException

@RunWith(RobolectricTestRunner::class)
class ReferrerHelperTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        ReferrerHelper.sContext = app
        Sender.queue.clear()
    }

    @Test
    fun describesTextValuesArraysAndLists() {
        // Kind 2 appends descriptions: strings and chars are quoted with inner quotes escaped,
        // null is bare, the long 5 is "<5" with no closing bracket, int arrays print as [<1>,
        // <2>], the int 3 as "<3>", lists use the separator inside parentheses, and the float
        // prints as "<1.5".
        val d = ReferrerHelper(2)
        d.appendText("vals ").appendValue("a\"b").appendValue(null).appendValue('c').appendValue(5L)
            .appendValue(intArrayOf(1, 2)).appendValue(3)
        d.appendList(", ", listOf(Describable { it.appendText("x") }, Describable { it.appendText("y") }))
        d.appendDescriptionOf { it.appendValue(1.5f) }
        assertEquals("vals \"a\\\"b\"null\"c\"<5[<1>, <2>]<3>(x, y)<1.5", d.toString())
    }

    @Test
    fun trackEventChecksKeysAndValuesBeforeSending() {
        // An event named "id", or one whose array holds a null, queues nothing; a valid play event
        // queues one message with code 4355 whose data holds each value, an int array becoming a
        // JSON array.
        val tracker = ReferrerHelper(null, 0)
        tracker.trackEvent("id", hashMapOf("k" to "v"), null)
        tracker.trackEvent("play", hashMapOf("n" to arrayOf("a", null)), null)
        assertTrue(Sender.queue.isEmpty())
        tracker.trackEvent("play", hashMapOf("song" to "s", "n" to intArrayOf(1, 2)), """{"i":1}""")
        val sent = Sender.queue.single()
        assertEquals(4355, sent.code)
        assertEquals("s", (sent.data as JSONObject).getString("song"))
        assertEquals(JSONArray("[1,2]").toString(), (sent.data as JSONObject).getJSONArray("n").toString())
        // getInstance(app) returns a helper that sends through the same queue.
        ReferrerHelper.getInstance(app)!!.trackEvent("play", hashMapOf("song" to "t"), null)
        assertEquals("t", (Sender.queue.last().data as JSONObject).getString("song"))

        // checkMap rejects an empty map or a null value; the "_$!link" key allows values up to
        // 1024 characters, while another key fails at 257. isValidKey rejects blank and
        // 129-character keys, and isValidValue accepts null.
        assertFalse(ReferrerHelper.checkMap(hashMapOf()))
        assertFalse(ReferrerHelper.checkMap(hashMapOf("k" to null)))
        assertFalse(ReferrerHelper.checkMap(hashMapOf("_\$!link" to "x".repeat(1025))))
        assertTrue(ReferrerHelper.checkMap(hashMapOf("_\$!link" to "x".repeat(1024), "n" to 1)))
        assertFalse(ReferrerHelper.checkMap(hashMapOf("k" to "x".repeat(257))))
        assertFalse(ReferrerHelper.isValidKey(" "))
        assertFalse(ReferrerHelper.isValidKey("k".repeat(129)))
        assertTrue(ReferrerHelper.isValidValue(null))
    }

    @Test
    fun apiCallbackSavesAndPostsTheListOrTheError() {
        val vm = IndexViewModel()
        val list = listOf(MusicListBean().apply { name = "a" })
        // Kind 5 on the view model: success posts the list to musicListLiveData and stores it with
        // LitePal, failure posts the message to errorLiveData; the main looper is idled so the
        // posted values arrive.
        ReferrerHelper(vm, 5).onSuccess(BaseResult(0, "", list))
        ReferrerHelper(vm, 5).onFailure("down")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(list, vm.musicListLiveData.value)
        assertEquals("down", vm.errorLiveData.value)
        assertEquals(listOf("a"), LitePal.findAll(MusicListBean::class.java).map { it.name })
    }

    @Test
    fun trackListKeepsKnownFlagsAndSavesTheRest() {
        // "a!b" lists names separated by '!'. Loading keeps a's existing true flag under its hash,
        // adds b's hash as false, drops "old" because it is not in the list, and writes the result
        // back to SharedPrefs.
        SharedPrefs.of(app).edit().putString("track_list", "a!b").commit()
        val helper = ReferrerHelper(JSONObject().put(KeyHasher.hash("a"), true).put("old", true), 0)
        helper.loadTrackList()
        val expected = JSONObject().put(KeyHasher.hash("a"), true).put(KeyHasher.hash("b"), false).toString()
        assertEquals(expected, helper.delegate.toString())
        assertEquals(expected, SharedPrefs.of(app).getString("", null))
    }

    @Test
    fun computeHashRunsEachBitOperationOverTheState() {
        // Output has five bytes for both one- and three-byte inputs, and an empty input throws
        // IllegalArgumentException.
        assertArrayEquals(byteArrayOf(-2, -1, -1, -1, -1), ReferrerHelper(arrayOf(BitOp(0, 8, 1, 0)), 0).computeHash(byteArrayOf(1)))
        val ops = arrayOf(BitOp(0, 8, 1, 0), BitOp(4, 12, 0, 1), BitOp(30, 20, 2, 2), BitOp(2, 70, 3, 0))
        assertArrayEquals(byteArrayOf(77, -13, -1, -1, -1), ReferrerHelper(ops, 0).computeHash(byteArrayOf(0x12, 0x34, 0x56)))
        assertThrows(IllegalArgumentException::class.java) { ReferrerHelper(ops, 0).computeHash(ByteArray(0)) }
    }

    @Test
    fun loaderFactoriesBuildByKind() {
        val registry = LoaderRegistry()
        val uriLoader = object : ModelLoader {}
        registry.factories[Uri::class.java to InputStream::class.java] = LoaderFactory { uriLoader }
        // Kind 13 builds a StoreLoader whose store has kind 7; kind 15 with resources wraps the
        // registry's Uri-to-InputStream loader; kind 16 with a content resolver builds a
        // FactoryLoader around the helper itself, which also makes a StreamLocalUriFetcher for
        // content Uris; kind 18 builds a CachedUrlLoader.
        assertEquals(7, (ReferrerHelper(13).build(registry) as StoreLoader).store.kind)
        assertSame(uriLoader, (ReferrerHelper(app.resources, 15).build(registry) as ResourceLoader).uriLoader)
        val local = ReferrerHelper(app.contentResolver, 16)
        assertSame(local, (local.build(registry) as FactoryLoader).factory)
        assertTrue(local.buildFetcher(Uri.parse("content://x/1")) is StreamLocalUriFetcher)
        assertTrue(ReferrerHelper(18).build(registry) is CachedUrlLoader)
    }

    @Test
    fun cachesBuffersAndPoolsHoldTheirValues() {
        // Kind 28 keeps a ConcurrentHashMap from descriptor to a key map; getCached looks up both
        // levels and yields null for an unknown descriptor.
        val cache = ReferrerHelper(28)
        val d = Descriptor("d")
        val k = CacheKey("k")
        (cache.delegate as ConcurrentHashMap<Any, Any>)[d] = mapOf(k to "v")
        assertEquals("v", cache.getCached(d, k))
        assertNull(cache.getCached(Descriptor("e"), k))

        // Kind 3 over four bytes reads big-endian shorts at byte offsets: offset 0 gives 0x0102 =
        // 258, offset 1 gives 0x0203 = 515, and offset 2 gives -1 here.
        val buffer = ReferrerHelper(byteArrayOf(1, 2, 3, 4), 3)
        assertEquals(listOf<Short>(258, 515, -1), (0..2).map { buffer.readShort(it) })

        // Kind 25 clears an item's key and value on recycle and pushes it onto the head of its
        // deque.
        val pool = ReferrerHelper(25)
        val item = PooledItem().apply { key = 1; value = 2 }
        pool.recycle(item)
        assertNull(item.key ?: item.value)
        assertSame(item, (pool.delegate as ArrayDeque<*>).peek())
        // Kind 0 with a ParamSource builds params that hold the source's map.
        assertEquals(mapOf("k" to 1), ReferrerHelper(params.ParamSource { mapOf("k" to 1) }, 0).buildParams().map)
    }

    @Test
    fun callbacksCompleteFuturesAndResume() {
        val future = ResponseFuture()
        val response = http.Response(200, "ok")
        // Kind 23 completes a ResponseFuture: a response becomes get()'s result, and a failure
        // makes get() throw ExecutionException. Kind 24 resumes with the response, or with a
        // basics.Failure carrying the exception.
        ReferrerHelper(future, 23).onCallResponse(null, response)
        assertSame(response, future.get())
        val failed = ResponseFuture()
        ReferrerHelper(failed, 23).onCallFailure(null, IllegalStateException("x"))
        assertTrue(runCatching { failed.get() }.exceptionOrNull() is ExecutionException)
        val resumed = ArrayList<Any?>()
        ReferrerHelper(Resumable { resumed += it }, 24).onCallResponse(null, response)
        ReferrerHelper(Resumable { resumed += it }, 24).onCallFailure(null, IllegalStateException("x"))
        assertSame(response, resumed[0])
        assertEquals("x", (resumed[1] as basics.Failure).exception.message)
    }

    @Test
    fun oauthResultsFinishTheWebPageWithTheirResult() {
        val ok = Robolectric.buildActivity(WebViewActivity::class.java).get()
        // Kind 10 finishes the web page: success sets result -1 (RESULT_OK) with the token JSON
        // under extra_oauth_result_json, failure sets 0 (RESULT_CANCELED) with the error text
        // under extra_oauth_error_msg.
        ReferrerHelper(ok, 10).onSuccess(OAuthResponse(JSONObject().put("token", "t")) as OAuthResult?)
        assertEquals(-1, shadowOf(ok).resultCode)
        assertEquals("{\"token\":\"t\"}", shadowOf(ok).resultIntent.getStringExtra("extra_oauth_result_json"))
        val bad = Robolectric.buildActivity(WebViewActivity::class.java).get()
        ReferrerHelper(bad, 10).onFailure(OAuthResponse(JSONObject(), 5, "denied"))
        assertEquals(0, shadowOf(bad).resultCode)
        assertEquals("denied", shadowOf(bad).resultIntent.getStringExtra("extra_oauth_error_msg"))
        assertTrue(ok.isFinishing && bad.isFinishing)
    }

    @Test
    fun requestManagerTreeListsTheChildFragmentsManagers() {
        // After the looper idles, the root request-manager fragment is found under Glide's tag,
        // and kind 27 lists the child fragment's manager as its only descendant.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val child = Fragment()
        activity.supportFragmentManager.beginTransaction().add(child, "child").commitNow()
        val childManager = Glide.with(child)
        shadowOf(Looper.getMainLooper()).idle()
        val root = activity.supportFragmentManager.findFragmentByTag("com.bumptech.glide.manager") as SupportRequestManagerFragment
        val tree = ReferrerHelper(root, 27)
        assertEquals(setOf(childManager), tree.descendants)
        assertTrue(tree.toString().endsWith("{fragment=$root}"))
    }

    /**
     * Returns a single row whose channel column echoes the first selection argument and whose n
     * column is "1"; the other operations do nothing.
     */
    class RowProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(u: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("channel", "n")).apply { addRow(arrayOf(a?.get(0), "1")) }
        override fun getType(u: Uri) = null
        override fun insert(u: Uri, v: ContentValues?) = null
        override fun delete(u: Uri, s: String?, a: Array<String>?) = 0
        override fun update(u: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun providerQueriesAndDeviceMatch() {
        Robolectric.setupContentProvider(RowProvider::class.java, "ref.test")
        // queryToJson turns the row into JSON keyed by column name; the "store" argument reaches
        // the provider as its selection argument.
        val row = ReferrerHelper.queryToJson(app, Uri.parse("content://ref.test/x"), arrayOf("store"))
        assertEquals("{\"channel\":\"store\",\"n\":\"1\"}", row.toString())
        // With only the ref.test provider registered, both lookups return null.
        assertNull(ReferrerHelper.getReferrerInfo(app))
        assertNull(ReferrerHelper.getTrackInfo(app))
        // The faked brand matches its upper-case spelling among several names, so the comparison
        // ignores case; a list without that name fails.
        ShadowBuild.setBrand("vivo")
        assertTrue(ReferrerHelper.isDeviceMatch("oppo", "VIVO"))
        assertFalse(ReferrerHelper.isDeviceMatch("oppo"))
    }

    @Test
    fun oaidIsKeptOrAFallbackIdIsStoredAndReadBack() {
        // Kind 3 caches a non-empty OAID in OaidCache.shared; an empty one makes it store a
        // 36-character UUID in the GUID prefs and the guid file, and a later error keeps that same
        // UUID.
        ReferrerHelper(app, 3).onOAIDGetComplete("oa-1")
        assertEquals("oa-1", OaidCache.shared.oaid)
        ReferrerHelper(app, 3).onOAIDGetComplete("")
        val uuid = app.getSharedPreferences("GUID", 0).getString("uuid", "")!!
        assertEquals(36, uuid.length)
        assertEquals(uuid, com.hnyyac.ad.mds.utils.Toolbox.guidFile(app)!!.readText())
        ReferrerHelper(app, 3).onOAIDGetError(null)
        assertEquals(uuid, app.getSharedPreferences("GUID", 0).getString("uuid", ""))
    }
}
