/*
 * Lets one class play many unrelated roles: the integer `kind` and the untyped `delegate` together
 * decide what an instance is. Each interface method casts `delegate` to the type it needs, such as
 * a StringBuilder for building descriptions, a JSONObject of track flags, a ByteBuffer, a pool
 * deque, a cache map, or an Activity or ViewModel that receives callbacks. An instance only works
 * for the methods whose cast matches how it was built. The companion holds a shared instance and
 * the `sContext` that event tracking reads, plus static validators and content-provider helpers.
 * `trackEvent` validates an event map, builds a JSON message, adds token, id and first-occurrence
 * flags, then hands it to the dispatcher, while `computeHash` runs a list of bit operations over a
 * 40-bit state.
 */
package app.util

import adload.AdLoadCallback
import adcore.AdError
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ProviderInfo
import android.content.res.Resources
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import android.provider.Settings
import android.text.TextUtils
import audio.AudioRenderer
import audio.SinkListener
import basics.Failure
import bits.BitOp
import bits.BitVector
import cachekeys.CacheKey
import checks.CheckLog
import checks.KeyHasher
import com.baidu.oauth.sdkbqt.view.WebViewActivity
import com.bumptech.glide.RequestManager
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.calrefen.qqdtbfq.ui.activity.MusicListActivity
import com.calrefen.qqdtbfq.ui.activity.NewSplashActivity
import com.calrefen.qqdtbfq.viewmodel.IndexViewModel
import com.hlyj.http.ad.NewGroMoreFeedAdManager
import com.hlyj.http.base.tool.lib_hlyj_base.BaseApplication
import com.hlyj.http.base.tool.lib_hlyj_base.bean.BaseResult
import com.hlyj.http.base.tool.lib_hlyj_base.bean.music.MusicListBean
import com.hlyj.http.base.tool.lib_hlyj_base.net.ApiCallback
import com.hlyj.http.base.tool.lib_hlyj_base.utils.BaseModuleSpUtils
import com.hlyj.http.base.tool.lib_hlyj_base.utils.JsonUtil
import com.hnyyac.ad.mds.utils.Toolbox
import com.ok.common.api.GlobalApi
import common.ModelCache
import common.TaskRunnable
import dispatch.Sender as Dispatcher
import core.Identity
import core.Prefs
import coroutine.Resumable
import counter.SeqCounter
import describe.Describable
import describe.Description
import env.ContextFlags
import feedads.FeedAdListener
import helpers.Helpers
import holder.SessionHolder
import http.Call
import http.Callback
import http.Response
import http.ResponseFuture
import iteration.ArrayIterator
import iteration.DescribingIterator
import loaders.FactoryLoader
import loaders.LoaderFactory
import loaders.LoaderRegistry
import loaders.ModelLoader
import loaders.ModelStore
import loaders.ResourceLoader
import loaders.StoreLoader
import loaders.UriFetcherFactory
import logging.LogParams
import logging.ReportLog
import logutil.LogUtil
import com.bumptech.glide.manager.RequestManagerTreeNode
import com.bumptech.glide.manager.RequestManagerFragments
import maps.Maps
import modulebuilder.ModuleBuilder
import modules.ArglessProvider
import modules.ModuleCollector
import modules.TypedProvider
import oaid.OaidCache
import oaid.OaidCallback
import oaid.OaidException
import oaidbinder.BinderCall
import oaidbinder.BinderReader
import oauth.OAuthListener
import oauthdata.OAuthResponse
import oauthdata.OAuthResult
import params.ExtraParams
import params.ParamSource
import params.ParamsHolder
import pool.PooledItem
import reflect.types.ClassRef
import reflect.types.TypeUtils
import results.Results
import schema.Descriptor
import sender.Sender
import sender.Senders
import serial.Serializer
import sharedprefs.SharedPrefs
import splashads.SplashAdListener
import urlloaders.CachedUrlLoader
import wire.scheme.ErrorTexts
import wire.scheme.ReservedKeys
import wire.scheme.Session
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.litepal.LitePal

class ReferrerHelper : Description, OAuthListener, SplashAdListener, FeedAdListener, ApiCallback, OaidCallback,
    LoaderFactory, UriFetcherFactory, BinderReader, SinkListener, Callback, AdLoadCallback,
    RequestManagerTreeNode, ModuleCollector {

    /**
     * Selects the role; only build(), toString(), the call callbacks and the Int constructor
     * branch on it, and the other methods rely on the cast of delegate instead.
     */
    @JvmField
    var kind: Int = 0
    /**
     * The object every role forwards to; its real type depends on the constructor used or on later
     * assignment, and a method called on an instance with the wrong delegate fails with
     * ClassCastException at its cast.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * Sets only the kind and leaves delegate null until a caller assigns one, as getInstance does.
     */
    constructor(kind: Int, z: Boolean) {
        this.kind = kind
    }
    /**
     * Stores both values as given, with no check that the delegate fits the kind.
     */
    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Kinds 13, 14, 18, 25 and 28 get a fresh container; any other value is rewritten to kind 2
     * with a StringBuilder, so ReferrerHelper(7) becomes a description builder whose toString
     * returns the text built so far.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Read back by build() for kind 13, which wraps it in a StoreLoader.
            13 -> delegate = ModelStore(7)
            14 -> delegate = HashMap<Any?, Any?>()
            18 -> delegate = ModelCache(16)
            25 -> {
                // Starts with capacity 0 and grows as recycle() offers items into it.
                delegate = ArrayDeque<Any?>(0)
            }
            // getCached expects each value here to be a nested map from cache key to value.
            28 -> delegate = ConcurrentHashMap<Any?, Any?>(16)
            else -> {
                this.kind = 2
                delegate = StringBuilder()
            }
        }
    }

    /**
     * Copies into a new HashMap before wrapping, so later changes to the caller's map do not show
     * through and the stored map cannot be modified.
     */
    constructor(experiments: Map<*, *>) {
        kind = 19
        delegate = Collections.unmodifiableMap(HashMap(experiments))
    }

    /**
     * Wraps the array without copying it, in big-endian order, so readShort on bytes 0x01, 0x02
     * gives 258; a limit larger than the array makes limit() throw IllegalArgumentException.
     */
    constructor(bytes: ByteArray, limit: Int) {
        kind = 20
        delegate = (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(limit) as ByteBuffer
    }

    /**
     * Needs an Appendable delegate, as the kind 2 StringBuilder is; an IOException is rethrown
     * unchecked so the Description methods need not declare it.
     */
    fun appendChar(c: Char) {
        try {
            (delegate as Appendable).append(c)
        } catch (e: IOException) {
            throw RuntimeException("Could not write description", e)
        }
    }

    /**
     * Every check returns silently at the first failure, any exception while building the message
     * drops the event, and errors while sending are swallowed, so the caller never learns whether
     * the event went out.
     */
    fun trackEvent(key: String?, map: HashMap<String?, Any?>?, items: String?) {
        val jsonMsg = JSONObject()
        try {
            if (!isValidKey(key)) {
                ReportLog.report(ErrorTexts.INVALID_EVENT, 0, null, null)
                return
            }
            if (!checkMap(map)) {
                return
            }
            // If map was null, checkMap catches its own exception and returns true, so this !! is
            // what throws and the outer catch drops the event; 100 entries pass and 101 are
            // rejected.
            if (map!!.size > 100) {
                CheckLog.error("map size is " + map.size + ", please check")
                return
            }
            // A reserved name as event key is logged and reported, and nothing is sent.
            if (Arrays.asList(*ReservedKeys.KEYS).contains(key)) {
                CheckLog.error("key is $key, please check key, illegal")
                ReportLog.report(ErrorTexts.RESERVED_EVENT, 0, null, null)
                return
            }
            // Fixed header fields: the event key, the current time in milliseconds and a constant.
            jsonMsg.put("", key)
            jsonMsg.put("", System.currentTimeMillis())
            jsonMsg.put("", 2049)
            // One reserved property name aborts the whole event; String, Int, Long, Short, Float
            // and Double values go in directly, and any other non-array value, Boolean included,
            // aborts the event.
            for ((key1, value) in map.entries) {
                if (Arrays.asList(*ReservedKeys.KEYS).contains(key1)) {
                    ReportLog.report(ErrorTexts.RESERVED_PROPERTY, 0, null, null)
                    return
                }
                if (value !is String && value !is Int && value !is Long && value !is Short && value !is Float && value !is Double) {
                    // Primitive arrays and String arrays of at most 10 elements become JSONArrays;
                    // an 11-element array or any other array type aborts the event.
                    if (value!!.javaClass.isArray) {
                        // 尝试数组；当前只支持以上数据类型
                        if (value is IntArray) {
                            val length = value.size
                            if (length > 10) {
                                CheckLog.error("please check key or value, size overlength!")
                                return
                            }
                            val array = JSONArray()
                            for (i in 0 until length) {
                                array.put(value[i])
                            }
                            jsonMsg.put(key1, array)
                        } else if (value is DoubleArray) {
                            val length = value.size
                            if (length > 10) {
                                CheckLog.error("please check key or value, size overlength!")
                                return
                            }
                            val array = JSONArray()
                            for (i in 0 until length) {
                                array.put(value[i])
                            }
                            jsonMsg.put(key1, array)
                        } else if (value is LongArray) {
                            val length = value.size
                            if (length > 10) {
                                CheckLog.error("please check key or value, size overlength!")
                                return
                            }
                            val array = JSONArray()
                            for (i in 0 until length) {
                                array.put(value[i])
                            }
                            jsonMsg.put(key1, array)
                        } else if (value is FloatArray) {
                            val length = value.size
                            if (length > 10) {
                                CheckLog.error("please check key or value, size overlength!")
                                return
                            }
                            val array = JSONArray()
                            for (i in 0 until length) {
                                // Each float is widened to Double, and the short branch below
                                // widens to Int, so the array receives numbers of a type JSONArray
                                // accepts directly.
                                array.put(value[i].toDouble())
                            }
                            jsonMsg.put(key1, array)
                        } else if (value is ShortArray) {
                            val length = value.size
                            if (length > 10) {
                                CheckLog.error("please check key or value, size overlength!")
                                return
                            }
                            val array = JSONArray()
                            for (i in 0 until length) {
                                array.put(value[i].toInt())
                            }
                            jsonMsg.put(key1, array)
                        } else if (value is Array<*> && value.isArrayOf<String>()) {
                            val strings = value as Array<String?>
                            val length = strings.size
                            if (length > 10) {
                                CheckLog.error("please check key or value, size overlength!")
                                return
                            }
                            val array = JSONArray()
                            for (i in 0 until length) {
                                // A null item or any item over 256 bytes (see isValidValue) aborts
                                // the event.
                                if (strings[i] == null) {
                                    CheckLog.error("please check array, null item!")
                                    return
                                }
                                if (!isValidValue(strings[i])) {
                                    return
                                }
                                array.put(strings[i])
                            }
                            jsonMsg.put(key1, array)
                        } else {
                            CheckLog.error("please check key or value, illegal type!")
                            return
                        }
                    } else {
                        CheckLog.error("please check key or value, illegal type!")
                        return
                    }
                } else {
                    jsonMsg.put(key1, value)
                }
            }
            // Debuggable and release builds obtain the device token through different Session
            // calls; both prepare the session with sContext first.
            val deviceToken: String?
            if (ContextFlags.isDebuggable(sContext)) {
                deviceToken = Session.getInstance().tokenFor(
                    Session.prepare(sContext)
                )
            } else {
                val session = Session.getInstance()
                Session.prepare(sContext)
                deviceToken = session.tokenAt(
                    jsonMsg.getLong("")
                )
            }
            // A null or empty token is replaced by "-1", so the field is always present.
            jsonMsg.put(
                "",
                if (TextUtils.isEmpty(deviceToken)) "-1" else deviceToken
            )
            // Malformed items JSON is ignored, and an empty object is not attached.
            if (!TextUtils.isEmpty(items)) {
                try {
                    val itemsObj = JSONObject(items)
                    if (itemsObj.length() > 0) {
                        jsonMsg.put("", itemsObj)
                    }
                } catch (e: JSONException) {
                }
            }
            jsonMsg.put("", 0)
            // The cached id is filled only once: from the session's own context if it has one,
            // else from sContext; when sContext is null the session's context is used even if that
            // is null.
            Session.refresh(sContext)
            val session = SessionHolder.session
            val context = sContext
            if (TextUtils.isEmpty(session.cachedId)) {
                if (context != null) {
                    val appContext = session.context
                    if (appContext != null) {
                        session.cachedId = Identity.of(appContext)
                    } else {
                        session.cachedId = Identity.of(context)
                    }
                } else {
                    session.cachedId = Identity.of(session.context)
                }
            }
            jsonMsg.put("", session.cachedId)
            // loadTrackList may replace delegate with a freshly built JSONObject; when the stored
            // list is empty, delegate is left as it was and the safe cast below yields null for a
            // non-JSONObject.
            loadTrackList()
            val trackFlags = delegate as? JSONObject
            // Cannot be null here because isValidKey rejected null keys.
            val hashedKey = KeyHasher.hash(key!!)
            // Only a listed event whose flag is still false gets the marker field; the flag is
            // then set and saved, so the marker goes out on its first occurrence only.
            if (trackFlags != null && trackFlags.has(hashedKey) && !(trackFlags.get(hashedKey) as Boolean)) {
                jsonMsg.put("", 1)
                trackFlags.put(hashedKey, true)
                saveTrackList()
            }
        } catch (e: Throwable) {
            return
        }
        // Sending runs in its own try, so a failure there cannot be confused with a validation
        // failure and is simply discarded.
        val sender = Senders.DEFAULT
        try {
            val context = sContext
            Sender.init(context)
            Dispatcher.send(context, 4355, sender, jsonMsg)
        } catch (e: Throwable) {
        }
    }

    /**
     * Needs a ContentResolver delegate; Glide's StreamLocalUriFetcher opens the uri as an
     * InputStream through it.
     */
    override fun buildFetcher(uri: Uri?): com.bumptech.glide.load.data.DataFetcher<*> {
        return com.bumptech.glide.load.data.StreamLocalUriFetcher(delegate as ContentResolver, uri)
    }

    /**
     * postValue can be called from a background callback thread; the value is delivered on the
     * main thread.
     */
    override fun onFailure(errorMessage: String) {
        (delegate as IndexViewModel).errorLiveData.postValue(errorMessage)
    }

    /**
     * The result is stored in the local database with LitePal before the list is posted to
     * observers.
     */
    override fun onSuccess(bean: Any) {
        val baseResult = bean as BaseResult<*>
        val data = baseResult.data as List<MusicListBean>
        LitePal.saveAll(data)
        (delegate as IndexViewModel).musicListLiveData.postValue(baseResult.data as List<MusicListBean>?)
    }

    override fun onFinish() {
    }

    /**
     * Two-level lookup: descriptor to an inner map, then key to value; an unknown descriptor gives
     * null rather than an exception.
     */
    fun getCached(descriptor: Descriptor, key: CacheKey?): Any? {
        val map = (delegate as ConcurrentHashMap<Descriptor, Any?>).get(descriptor) as Map<CacheKey?, Any?>?
        return map?.get(key)
    }

    /**
     * remaining() is limit minus position, but getShort(offset) reads at an absolute index; with
     * limit 10 and position 0, offset 8 reads bytes 8 and 9 while offset 9 returns -1.
     */
    fun readShort(offset: Int): Short {
        val buffer = delegate as ByteBuffer
        return if (buffer.remaining() - offset >= 2) buffer.getShort(offset) else (-1).toShort()
    }

    /**
     * The error is always logged; it reaches the renderer's listeners only when the event
     * dispatcher has a handler, via a task of type 12 posted to it.
     */
    fun onAudioSinkError(e: Exception?) {
        LogUtil.error("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (delegate as AudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(TaskRunnable(12, dispatcher, e))
        }
    }

    /**
     * Synchronized on this instance so concurrent recycles do not corrupt the deque; key and value
     * are cleared so a pooled item keeps no references.
     */
    @Synchronized
    fun recycle(item: PooledItem) {
        item.key = null
        item.value = null
        (delegate as ArrayDeque<PooledItem>).offer(item)
    }

    /**
     * The show, click and close callbacks pass the stored "ocode" preference (0 when unset), while
     * onSplashLoad passes 0; each throws if the ad is null.
     */
    override fun onSplashShow(ad: CSJSplashAd?, adUnitId: String) {
        (delegate as NewSplashActivity).sendSplashAdLog(
            "", ad!!,
            adUnitId, BaseModuleSpUtils.getInstance().getInt("ocode", 0))
    }

    override fun onSplashClick(ad: CSJSplashAd?, adUnitId: String) {
        (delegate as NewSplashActivity).sendSplashAdLog(
            "", ad!!,
            adUnitId, BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        )
    }

    override fun onSplashClose(ad: CSJSplashAd?, adUnitId: String) {
        (delegate as NewSplashActivity).sendSplashAdLog(
            "", ad!!,
            adUnitId, BaseModuleSpUtils.getInstance().getInt("ocode", 0)
        )
    }

    override fun onSplashLoad(ad: CSJSplashAd?, adUnitId: String) {
        (delegate as NewSplashActivity).sendSplashAdLog(
            "", ad!!,
            adUnitId, 0)
    }

    /**
     * Hands control to the splash activity, which moves on to the main screen.
     */
    override fun onSplashFinish() {
        (delegate as NewSplashActivity).jumpToMain()
    }

    /**
     * Wraps the list in parentheses; each element must be Describable or appendIterable throws
     * ClassCastException.
     */
    override fun appendList(separator: String?, values: List<*>): Description {
        appendIterable("(", separator, ")", values.iterator())
        return this
    }

    /**
     * Keeps OaidException and RemoteException as they are and wraps anything else in
     * OaidException, so callers see only those two types; the earlier catches stop an
     * OaidException from being wrapped twice.
     */
    @Throws(RemoteException::class)
    override fun read(binder: IBinder?): String? {
        try {
            return (delegate as BinderCall).query(binder)
        } catch (e: OaidException) {
            throw e
        } catch (e: RemoteException) {
            throw e
        } catch (e: Exception) {
            throw OaidException(e)
        }
    }

    override fun appendText(text: String?): Description {
        appendString(text)
        return this
    }

    /**
     * This and the other ModuleBuilder callbacks pass straight through, always with true as the
     * last argument.
     */
    override fun polymorphic(kClass: ClassRef?, subClass: ClassRef?, tSerializer: Serializer?) {
        (delegate as ModuleBuilder).registerPolymorphic(kClass, subClass, tSerializer, true)
    }

    override fun polymorphicDefaultSerializer(kClass: ClassRef?, value: Function1<*, *>?) {
        (delegate as ModuleBuilder).registerDefaultSerializer(kClass, value, true)
    }

    /**
     * Formats by runtime type: null as the word null, strings and chars in double quotes with
     * escaping, arrays in brackets, other values in angle brackets; "a\"b" is written with its
     * inner quote backslash-escaped.
     */
    override fun appendValue(value: Any?): Description {
        if (value == null) {
            appendString("null")
        } else if (value is String) {
            appendChar('"')
            for (c in value) {
                appendEscaped(c)
            }
            appendChar('"')
        } else if (value is Char) {
            appendChar('"')
            appendEscaped(value)
            appendChar('"')
        } else if (value is Short) {
            appendChar('<')
            appendString(safeToString(value))
            appendString("")
        } else if (value is Long) {
            appendChar('<')
            appendString(safeToString(value))
            appendString("")
        } else if (value is Float) {
            appendChar('<')
            appendString(safeToString(value))
            appendString("")
        } else if (value.javaClass.isArray) {
            val arrayIterator = ArrayIterator(value)
            val iterator = DescribingIterator()
            iterator.values = arrayIterator
            appendIterable("[", ", ", "]", iterator)
        } else {
            appendChar('<')
            appendString(safeToString(value))
            appendChar('>')
        }
        return this
    }

    override fun contextual(kClass: ClassRef?, sClass: Serializer) {
        val provider = ArglessProvider(sClass)
        (delegate as ModuleBuilder).registerContextual(kClass, provider, true)
    }

    /**
     * Kind 13 serves from the ModelStore and kind 15 maps resources through the registry's
     * Uri-to-InputStream loader. Kind 16 wraps this helper itself, and every other kind expects a
     * ModelCache delegate for a CachedUrlLoader.
     */
    override fun build(registry: LoaderRegistry): ModelLoader {
        return when (kind) {
            13 -> {
                StoreLoader(delegate as ModelStore, 1)
            }

            15 -> {
                val loader = registry.build(Uri::class.java, InputStream::class.java)
                ResourceLoader(delegate as Resources, loader)
            }

            16 -> {
                FactoryLoader(this)
            }

            else -> {
                CachedUrlLoader(delegate as ModelCache)
            }
        }
    }

    override fun appendDescriptionOf(f: Describable): Description {
        f.describeTo(this)
        return this
    }

    /**
     * The source must yield at least one entry, else IllegalArgumentException; each call builds a
     * new holder with a fresh empty ExtraParams.
     */
    fun buildParams(): ParamsHolder {
        return (delegate as ParamSource).entries().let {
            val params = ExtraParams()
            val paramsHolder = ParamsHolder()
            if (it.isEmpty()) throw IllegalArgumentException()
            paramsHolder.map = it
            paramsHolder.extras = params
            paramsHolder
        }
    }

    override fun contextual(kClass: ClassRef, serializer: Function1<*, *>?) {
        val provider = TypedProvider(serializer)
        (delegate as ModuleBuilder).registerContextual(kClass, provider, true)
    }

    override fun polymorphicDefaultDeserializer(kClass: ClassRef?, value: Function1<*, *>?) {
        (delegate as ModuleBuilder).registerDefaultDeserializer(kClass, value, true)
    }

    /**
     * A null or empty OAID is treated as a failure and goes to the fallback-id path instead of
     * being cached.
     */
    override fun onOAIDGetComplete(oaid: String?) {
        if (TextUtils.isEmpty(oaid)) {
            onOAIDGetError(OaidException("OAID is empty"))
            return
        }
        OaidCache.shared.oaid = oaid
    }

    /**
     * Collects the RequestManagers of all descendant support fragments, skipping fragments that
     * have none yet; the set starts sized to the fragment count.
     */
    override fun getDescendants(): Set<RequestManager> {
        val supportFragments = RequestManagerFragments.descendantsOf(delegate as SupportRequestManagerFragment)
        val set: MutableSet<RequestManager> = HashSet<RequestManager>(supportFragments.size)
        for (supportFragment in supportFragments) {
            val requestManager: RequestManager? = (supportFragment as SupportRequestManagerFragment).requestManager
            if (requestManager != null) {
                set.add(requestManager)
            }
        }
        return set
    }

    /**
     * Acts only when ANDROID_ID is empty. It looks for a stored id in Settings.System, then the
     * first line of the guid file, then SharedPreferences, and if all are empty creates a random
     * UUID and writes it to all three.
     */
    override fun onOAIDGetError(e: Exception?) {
        val application = delegate as BaseApplication
        val androidID = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
        // The inner conditional turns null and "" into "", so this tests the same as
        // isEmpty(androidID).
        if (TextUtils.isEmpty(if (null == androidID || "" == androidID) "" else androidID)) {
            var uuid: String? = Settings.System.getString(application.contentResolver, "GUID_uuid")
            if (TextUtils.isEmpty(uuid)) {
                var pcGUID: String? = null
                val myGUIDFile: File? = Toolbox.guidFile(application)
                if (myGUIDFile != null) {
                    try {
                        // A missing or unreadable file leaves pcGUID null, which is then treated
                        // as empty.
                        BufferedReader(FileReader(myGUIDFile)).use { bufr ->
                            pcGUID = bufr.readLine()
                        }
                    } catch (ignore: Exception) {
                    }
                }
                if (TextUtils.isEmpty(pcGUID)) uuid = "" else uuid = pcGUID
            }
            // The SharedPreferences copy is consulted only when the system setting and the file
            // both gave nothing.
            if (TextUtils.isEmpty(
                    if (TextUtils.isEmpty(uuid)) application.getSharedPreferences("GUID", Context.MODE_PRIVATE).getString("uuid", "")
                    else uuid
                )
            ) {
                val uuid1 = UUID.randomUUID().toString()
                application.getSharedPreferences("GUID", Context.MODE_PRIVATE).edit().putString("uuid", uuid1).apply()
                // canWrite is true only when the user has granted the app permission to modify
                // system settings; without it the id is kept only in preferences and the file.
                if (Settings.System.canWrite(application)) {
                    try {
                        Settings.System.putString(application.contentResolver, "GUID_uuid", uuid1)
                    } catch (ignore: Exception) {
                    }
                }
                val myFile: File? = Toolbox.guidFile(application)
                if (myFile != null) {
                    try {
                        BufferedWriter(FileWriter(myFile)).use { bufw ->
                            if (!myFile.exists()) {
                                myFile.createNewFile()
                            }
                            bufw.write(uuid1)
                            bufw.flush()
                        }
                    } catch (ignore: Exception) {
                    }
                }
            }
        }
    }

    /**
     * Returns the result JSON under "extra_oauth_result_json" with RESULT_OK and closes the
     * activity; any OAuthResult other than OAuthResponse throws ClassCastException.
     */
    override fun onSuccess(result: OAuthResult?) {
        val response = result as OAuthResponse
        val intent = Intent()
        intent.putExtra("extra_oauth_result_json", response.resultJson.toString())
        val activity: Activity = delegate as WebViewActivity
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finish()
    }

    /**
     * Returns the error intent built from the response's code and message with RESULT_CANCELED,
     * then closes the activity.
     */
    override fun onFailure(result: OAuthResult?) {
        val response: OAuthResult = result as OAuthResponse
        val intent = OAuthResult.errorIntent(response.errorCode, response.errorMessage())
        val activity: Activity = delegate as WebViewActivity
        activity.setResult(Activity.RESULT_CANCELED, intent)
        activity.finish()
    }

    /**
     * Builds a splash ad error log entry with the next value of the "seq" counter, the stored
     * hardware info, the parsed error text and the time in milliseconds as a string, and sends it.
     */
    override fun onError(error: String?) {
        val pairs = arrayOf(
            Pair("type", ""),
            Pair("seq", SeqCounter.get(1, "seq")),
            Pair("hardwareinfo", BaseModuleSpUtils.getInstance().getString("hardwareinfo")),
            Pair("adformat", "splash"),
            Pair("data", JsonUtil.parseStringToJsonWithMsg(error)),
            Pair("time", System.currentTimeMillis().toString())
        )
        GlobalApi.sendLog(LogParams.toList(Maps.of(pairs)))
    }

    /**
     * Kind 23 completes a future with the error; every other kind resumes a coroutine with a
     * failure result and throws if the error is null.
     */
    override fun onCallFailure(call: Call?, e: Throwable?) {
        when (kind) {
            23 -> {
                (delegate as ResponseFuture).completeExceptionally(e)
            }

            else -> {
                val r: Failure = Results.failure(e!!)
                (delegate as Resumable).resumeWith(r)
            }
        }
    }

    /**
     * Mirrors onCallFailure, delivering the response to the future or the coroutine.
     */
    override fun onCallResponse(call: Call?, response: Response?) {
        when (kind) {
            23 -> {
                (delegate as ResponseFuture).complete(response)
            }

            else -> {
                (delegate as Resumable).resumeWith(response)
            }
        }
    }

    /**
     * Kind 2 returns the built description text, and kind 27 appends its fragment to the default
     * text.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> (delegate as StringBuilder).toString()
            27 -> super.toString() + "{fragment=" + (delegate as SupportRequestManagerFragment) + "}"
            else -> super.toString()
        }
    }

    fun appendString(text: String?) {
        try {
            (delegate as Appendable).append(text)
        } catch (e: IOException) {
            throw RuntimeException("Could not write description", e)
        }
    }

    /**
     * The separator goes only between elements, so an empty iterator gives just prefix and
     * postfix, for example "()", and one element gives "(x)".
     */
    fun appendIterable(
        prefix: String?,
        separator: String?,
        postfix: String?,
        iterator: Iterator<*>
    ) {
        appendString(prefix)
        var needsSeparator = false
        while (iterator.hasNext()) {
            if (needsSeparator) {
                appendString(separator)
            }
            val element = iterator.next() as Describable
            element.describeTo(this)
            needsSeparator = true
        }
        appendString(postfix)
    }

    /**
     * A double quote is written with a backslash before it, and ordinary characters are written
     * unchanged.
     */
    fun appendEscaped(c: Char) {
        when (c) {
            '"' -> appendString("\\\"")
            '\n' -> appendString("")
            '\r' -> appendString("")
            '\t' -> appendString("")
            else -> appendChar(c)
        }
    }

    /**
     * Never overwrites an existing key, so the first flag stored for a key wins; any failure, such
     * as a non-JSONObject delegate, is ignored.
     */
    fun putTrackFlag(key: String?, track: Boolean) {
        try {
            if ("" == key) return
            if (key == "") return
            if (key == "") return
            if (key == "") return
            if ((delegate as JSONObject).has(key)) {
            } else (delegate as JSONObject).put(key, track)
        } catch (e: Exception) {
        }
    }

    /**
     * The stored list is split on "!" with trailing empties dropped, so "a!b!" gives a and b.
     * Flags already held for listed names are kept and new names start false, and the rebuilt
     * object holds only the first 10 names before it is saved. An empty list changes nothing.
     */
    fun loadTrackList() {
        try {
            val items = Prefs.getString(sContext, "track_list", "")
            if (!TextUtils.isEmpty(items)) {
                val fieldArray: Array<String> = items.split("!".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val sOld = JSONObject()
                var hashedKey: String
                // A delegate of another type makes this cast throw, and the catch leaves the track
                // state unchanged.
                if (delegate as JSONObject? != null) {
                    for (i in fieldArray.indices) {
                        hashedKey = KeyHasher.hash(fieldArray[i])
                        if ((delegate as JSONObject).has(hashedKey)) {
                            sOld.put(hashedKey, (delegate as JSONObject).get(hashedKey))
                        }
                    }
                }
                delegate = JSONObject()
                //按照输入顺序，保留前10个
                val iCount = if (fieldArray.size >= 10) 10 else fieldArray.size
                for (i in 0 until iCount) {
                    hashedKey = KeyHasher.hash(fieldArray[i])
                    if (sOld.has(hashedKey)) putTrackFlag(
                        hashedKey, sOld.get(hashedKey) as Boolean
                    ) else putTrackFlag(hashedKey, false)
                }
                saveTrackList()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Saves only when the delegate is non-null; commit writes synchronously, and a failure is
     * ignored.
     */
    fun saveTrackList() {
        try {
            if (delegate as JSONObject? != null) {
                SharedPrefs.of(sContext).edit()
                    .putString("", (delegate as JSONObject).toString()).commit()
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * Runs each BitOp over a 40-bit state that starts as all ones and returns the final state as 5
     * bytes. The work buffer holds the original bytes, then one 5-byte slot per step plus a first
     * slot for the initial state. For 3 steps and 8 bytes its length is (3+1)*5+8 = 28.
     */
    fun computeHash(original: ByteArray): ByteArray {
        val hasher = Toolbox(1, false)
        val maximum = BitVector(40)
        hasher.value = maximum
        var bitLength = 0
        BitVector.checkRange(0, 40)
        if (maximum.wordsInUse < 1) {
            maximum.ensureCapacity(1)
            maximum.wordsInUse = 1
        }
        // Sets the low 40 bits, matching the 40-bit vector.
        maximum.words[0] = maximum.words[0] or 0xffffffffffL
        val steps = delegate as Array<BitOp>
        val len: Int = (steps.size + 1) * 5 + original.size
        // Rejects empty input after len is computed but before anything is copied.
        if (original.size == 0) {
            throw IllegalArgumentException("original array should not be null or empty")
        }
        // len can only be negative after Int overflow on very large inputs.
        if (len < 0) {
            throw IllegalArgumentException("length should be more than zero!")
        }
        val permutation = Arrays.copyOf(original, len)
        val stateBytes: ByteArray = hasher.toBytes()
        TypeUtils.copyInto(
            permutation, original.size, stateBytes
        )
        var index = 0
        while (index < steps.size) {
            val step = steps[index]
            index++
            val startPosition: Int = index * 5 + original.size
            val operand = step.compute(startPosition, permutation)
            val start = step.start
            val count = step.count
            val mode = step.mode
            var end = start + count
            val state = hasher.value as BitVector
            BitVector.checkRange(start, end)
            // bitLength becomes one past the highest set bit; for the initial 40 ones it is 40.
            var lastWord = state.wordsInUse
            if (lastWord != 0) {
                lastWord--
                bitLength = 64 - java.lang.Long.numberOfLeadingZeros(state.words[lastWord]) + lastWord * 64
            }
            // slice of the state bits between start and end
            val slice: BitVector
            // The slice is empty when the range starts at or beyond the highest set bit or has
            // zero length; otherwise end is clipped to bitLength.
            if (bitLength > start && start != end) {
                if (end > bitLength) {
                    end = bitLength
                }
                val sliceLength = end - start
                slice = BitVector(sliceLength)
                val lastTarget = (sliceLength - 1) shr 6
                val wordCount = lastTarget + 1
                // shift is start modulo 64, and JVM long shifts use only the low 6 bits of the
                // count, so shl -start equals shl (64 - shift); with start 3 each word is built
                // from ushr 3 and shl 61.
                val shift = start and 0x3f
                val aligned = shift == 0
                var target = 0
                var source = 0
                while (target < lastTarget) {
                    val words = state.words
                    slice.words[target] =
                        if (aligned) words[source] else (words[source] ushr start) or (words[source + 1] shl -start)
                    target++
                    source++
                }
                // The mask keeps bits below end within its word, so end 40 keeps the low 40 bits;
                // when end is a multiple of 64 the shift count becomes 0 and the mask is all ones.
                val mask = -1L ushr -end
                end--
                val lastValue: Long
                // When the range's last bit sits below the shift in its word, the last slice word
                // needs bits from two source words.
                if ((end and 0x3f) < shift) {
                    val words = state.words
                    val low = words[source] ushr start
                    source++
                    lastValue = low or ((words[source] and mask) shl -start)
                } else {
                    lastValue = (state.words[source] and mask) ushr start
                }
                slice.words[lastTarget] = lastValue
                slice.wordsInUse = wordCount
                slice.recalculateWordsInUse()
            } else {
                slice = BitVector(0)
            }
            // combine the slice with the step's bits
            when (mode) {
                // Mode 0 is AND, which drops slice words beyond the operand's length.
                0 -> if (slice !== operand) {
                    while (slice.wordsInUse > operand.wordsInUse) {
                        slice.wordsInUse--
                        slice.words[slice.wordsInUse] = 0L
                    }
                    for (i in 0 until slice.wordsInUse) {
                        slice.words[i] = slice.words[i] and operand.words[i]
                    }
                    slice.recalculateWordsInUse()
                }

                // Mode 1, like any unknown mode, is XOR.
                1 -> slice.xor(operand)

                2 -> {
                    // Mode 2 is AND NOT over the words both share; slice words beyond the
                    // operand's length keep their bits.
                    for (i in Math.min(slice.wordsInUse, operand.wordsInUse) - 1 downTo 0) {
                        slice.words[i] = slice.words[i] and operand.words[i].inv()
                    }
                    slice.recalculateWordsInUse()
                }

                // Mode 3 is OR, which grows the slice to the operand's length and copies the
                // operand's extra words.
                3 -> if (slice !== operand) {
                    val common = Math.min(slice.wordsInUse, operand.wordsInUse)
                    if (slice.wordsInUse < operand.wordsInUse) {
                        slice.ensureCapacity(operand.wordsInUse)
                        slice.wordsInUse = operand.wordsInUse
                    }
                    for (i in 0 until common) {
                        slice.words[i] = slice.words[i] or operand.words[i]
                    }
                    if (common < operand.wordsInUse) {
                        System.arraycopy(operand.words, common, slice.words, common, slice.wordsInUse - common)
                    }
                }

                else -> slice.xor(operand)
            }
            // write the combined bits back into the state
            for (i in 0 until count) {
                val bitIndex = start + i
                if (i < 0) {
                    throw IndexOutOfBoundsException(Helpers.concat(i, "bitIndex < 0: "))
                }
                val wordIndex = i shr 6
                if (wordIndex < slice.wordsInUse && (slice.words[wordIndex] and (1L shl i)) != 0L) {
                    if (bitIndex < 0) {
                        throw IndexOutOfBoundsException(Helpers.concat(bitIndex, "bitIndex < 0: "))
                    }
                    val targetWord = bitIndex shr 6
                    val required = targetWord + 1
                    if (state.wordsInUse < required) {
                        state.ensureCapacity(required)
                        state.wordsInUse = required
                    }
                    state.words[targetWord] = state.words[targetWord] or (1L shl bitIndex)
                } else {
                    if (bitIndex < 0) {
                        throw IndexOutOfBoundsException(Helpers.concat(bitIndex, "bitIndex < 0: "))
                    }
                    val targetWord = bitIndex shr 6
                    if (targetWord < state.wordsInUse) {
                        state.words[targetWord] = (1L shl bitIndex).inv() and state.words[targetWord]
                        state.recalculateWordsInUse()
                    }
                }
            }
            // Stores the state after this step in the step's slot, where later steps' compute
            // calls can read it.
            TypeUtils.copyInto(permutation, startPosition, hasher.toBytes())
            // Reset so the next step measures the state afresh.
            bitLength = 0
        }
        // The first 5 bytes hold the 40 state bits.
        return Arrays.copyOf(hasher.toBytes(), 5)
    }

    companion object {
        /**
         * Created lazily by getInstance.
         */
        @JvmField
        var sInstance: ReferrerHelper? = null
        /**
         * Read by trackEvent and the track-list methods.
         */
        @JvmField
        var sContext: Context? = null

        /**
         * Null counts as valid; otherwise the trimmed value may be at most 256 bytes in the
         * platform charset, so 86 Chinese characters, 258 bytes in UTF-8, are rejected.
         */
        @JvmStatic
        fun isValidValue(value: String?): Boolean {
            if (value == null) return true
            try {
                if (value.trim { it <= ' ' }.toByteArray().size <= 256) return true
            } catch (e: Exception) {
            }
            CheckLog.error("value is " + value + ", please check value, illegal")
            return false
        }

        /**
         * The trimmed key must be 1 to 128 bytes; trimming removes spaces and control characters,
         * so a key of only spaces is rejected.
         */
        @JvmStatic
        fun isValidKey(key: String?): Boolean {
            try {
                if (key != null && key.trim { it <= ' ' }.toByteArray().size > 0 && key.trim { it <= ' ' }.toByteArray().size <= 128) return true
            } catch (e: Exception) {
            }
            CheckLog.error("key is " + key + ", please check key, illegal")
            return false
        }

        /**
         * An empty map, an invalid key or a null value fails; link and url strings may reach 1024
         * bytes, other strings 256, and non-string values are not checked here. Any exception
         * during the check makes it return true.
         */
        @JvmStatic
        fun checkMap(map: HashMap<String?, Any?>?): Boolean {
            try {
                if (map!!.isEmpty()) {
                    ReportLog.report(ErrorTexts.EMPTY_MAP, 0, null, null)
                    return false
                }
                for ((key, value) in map) {
                    if (!isValidKey(key)) {
                        ReportLog.report(ErrorTexts.INVALID_KEY, 0, null, null)
                        return false
                    }
                    if (value == null) {
                        ReportLog.report(ErrorTexts.NULL_VALUE, 0, null, null)
                        return false
                    }
                    if (value is String) {
                        if ("_\$!link" == key) {
                            var withinLimit: Boolean
                            try {
                                withinLimit = value.toString().trim { it <= ' ' }.toByteArray().size <= 1024
                            } catch (e: Exception) {
                                withinLimit = false
                            }
                            if (!withinLimit) {
                                ReportLog.report(
                                    "MobclickAgent.onDeepLinkReceived方法link参数长度超过限制。|参数link长度不能超过1024字符。",
                                    0, null, null
                                )
                                return false
                            }
                        } else if ("_\$!url" == key) {
                            var withinLimit: Boolean
                            try {
                                withinLimit = value.toString().trim { it <= ' ' }.toByteArray().size <= 1024
                            } catch (e: Exception) {
                                withinLimit = false
                            }
                            if (!withinLimit) {
                                ReportLog.report(
                                    "url参数长度超过限制。|参数url长度不能超过1024字符。",
                                    0, null, null
                                )
                                return false
                            }
                        } else if (!isValidValue(
                                value.toString()
                            )
                        ) {
                            ReportLog.report(ErrorTexts.INVALID_VALUE, 0, null, null)
                            return false
                        }
                    }
                }
            } catch (e: Exception) {
            }
            return true
        }

        /**
         * Falls back to class name and hex hash code when toString throws; a null value yields
         * "null" without reaching the fallback.
         */
        @JvmStatic
        fun safeToString(value: Any?): String {
            return try {
                value.toString()
            } catch (e: Exception) {
                value!!.javaClass.name + "@" + Integer.toHexString(value.hashCode())
            }
        }

        /**
         * Synchronized so concurrent first calls create only one instance, which holds the
         * application context in a ContextHolder delegate.
         */
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): ReferrerHelper? {
            if (sInstance == null) {
                val appContext = context.applicationContext
                val helper = ReferrerHelper(0, false)
                val holder = ContextHolder()
                if (appContext != null) {
                    holder.context = appContext.applicationContext
                }
                helper.delegate = holder
                sInstance = helper
            }
            return sInstance
        }

        /**
         * Queries the provider with the app's package name; an unresolvable provider, an empty
         * bundle or any error gives null, and each non-null bundle value is copied as a string.
         */
        @JvmStatic
        fun getReferrerInfo(context: Context): JSONObject? {
            try {
                val channel = String(byteArrayOf())
                val cp_v1_uri: Uri = Uri.parse(channel)
                if (!isProviderAvailable(context, cp_v1_uri.authority)) {
                    return null
                }
                val bundle = Bundle()
                bundle.putString("package_name", context.packageName)
                val result = context.contentResolver.call(
                    cp_v1_uri, "read_channel", null, bundle
                )
                if (result == null || result.isEmpty) return null
                val obj = JSONObject()
                val keys = result.keySet()
                for (key in keys) {
                    val value = result[key]
                    value?.let { obj.put(key, value.toString()) }
                }
                return obj
            } catch (e: Throwable) {
                ReportLog.warn("[iReferrer] failed: " + e.message)
            }
            return null
        }

        /**
         * Reads only the first row and at most 20 columns, each as a string; a failing column is
         * logged and skipped, and the cursor is closed in every case.
         */
        @JvmStatic
        fun queryToJson(context: Context, uri: Uri, selectionArgs: Array<String>?): JSONObject? {
            var cur: Cursor? = null
            try {
                cur = context.contentResolver.query(uri, null, null, selectionArgs, null)
                if (cur != null && cur.moveToFirst()) {
                    val obj = JSONObject()
                    val `num` = Math.min(cur.columnCount, 20)
                    for (i in 0 until `num`) {
                        try {
                            obj.put(cur.getColumnName(i), cur.getString(i))
                        } catch (e: Throwable) {
                            ReportLog.warn("[iReferrer] failed: " + e.message)
                        }
                    }
                    return obj
                }
            } catch (e: Throwable) {
                ReportLog.warn("[iReferrer] failed: " + e.message)
            } finally {
                try {
                    cur?.close()
                } catch (e: Throwable) {
                }
            }
            return null
        }

        /**
         * Same flow as getReferrerInfo, calling the getTrackInfo method without extras.
         */
        @JvmStatic
        fun getTrackInfo(context: Context): JSONObject? {
            try {
                val channel = String(byteArrayOf())
                val cp_v1_uri: Uri = Uri.parse(channel)
                if (!isProviderAvailable(context, cp_v1_uri.authority)) {
                    return null
                }
                val result = context.contentResolver.call(
                    cp_v1_uri, "getTrackInfo", null, null
                )
                if (result == null || result.isEmpty) return null
                val obj = JSONObject()
                val keys = result.keySet()
                for (key in keys) {
                    val value = result[key]
                    value?.let { obj.put(key, value.toString()) }
                }
                return obj
            } catch (e: Throwable) {
                ReportLog.warn("[iReferrer] failed: " + e.message)
            }
            return null
        }

        /**
         * A null authority makes the !! throw, which is caught, so the result is false.
         */
        @JvmStatic
        fun isProviderAvailable(context: Context, authority: String?): Boolean {
            try {
                val pi: ProviderInfo? = context.packageManager.resolveContentProvider(
                    authority!!, 0
                )
                if (pi != null) {
                    ReportLog.debug("MobclickRT", "[iReferrer] pi: " + pi.packageName + "/" + pi.name)
                    return true
                }
            } catch (e: Throwable) {
            }
            ReportLog.debug("MobclickRT", "[iReferrer] pi: null")
            return false
        }

        /**
         * Matches brand or manufacturer ignoring case; an empty argument list gives false.
         */
        @JvmStatic
        fun isDeviceMatch(vararg brands: String): Boolean {
            val brand: String = Build.BRAND
            val manufacturer: String = Build.MANUFACTURER
            for (s in brands) {
                if (s.equals(brand, ignoreCase = true) || s.equals(
                        manufacturer, ignoreCase = true
                    )
                ) {
                    return true
                }
            }
            return false
        }
    }

    /**
     * On a load failure the activity gets a new feed ad manager bound to its banner frame, which
     * starts loading at once.
     */
    override fun onAdLoadFailed(error: AdError?) {
        val activity = delegate as MusicListActivity
        val frameLayoutBanner = activity.binding().frameLayoutBanner
        activity.feedAdManager = NewGroMoreFeedAdManager(activity, frameLayoutBanner, 22)
        activity.feedAdManager?.loadAd()
    }
}
