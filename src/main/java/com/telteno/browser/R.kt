/*
 * Collects unrelated helpers under one holder: a Volley retry policy and a cache that stores
 * nothing, Apollo call tracking and an interceptor chain, startup logging setup, WebView creation
 * with mostly empty browser callbacks, a one-shot bitmap cache, data-URI parsing and file
 * extraction, tab, hash and JSON helpers, and a file chooser flow. The nested classes share no
 * instance state; shared state sits in static fields such as the Koin application slots and
 * BitmapCache.instance. Several flows need calls in a set order: CallTracker.finish must follow
 * register for the same call, and FileChooserHelper needs callback set and createCameraIntent run
 * before onResult reads the photo path.
 */
package com.telteno.browser

import android.app.Activity
import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Environment
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Toast
import com.android.volley.VolleyError
import com.telteno.ufo.util.skeletonapk.SkeletonApkException
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.MalformedURLException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.core.AppSettings
import app.core.BrowserTab
import com.android.volley.Cache as CacheStore
import com.apollographql.apollo.interceptor.ApolloInterceptorChain as Dispatcher
import com.apollographql.apollo.interceptor.ApolloInterceptor as Fetcher
import app.core.FileEntry
import app.core.FileLogger
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.ApolloMutationCall as MutationRequest
import com.apollographql.apollo.api.OperationName
import app.core.PipelineLog
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.ApolloCall as QueryCall
import com.apollographql.apollo.ApolloQueryCall as QueryRequest
import app.core.Record
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.android.volley.RetryPolicy
import app.core.SkeletonApkBuilder
import app.core.SkeletonCache
import app.core.Startup
import app.core.TabController
import app.core.TabList
import app.core.TokenCipherProvider
import app.core.WebTab
import app.core.WebViewCallbacks
import app.core.WebViewProvider

/**
 * The private constructor means R itself is never created; callers use only its nested classes as
 * R.Name.
 */
class R private constructor() {

    /**
     * Lets a request time out and retry at most maxNumRetries times, growing the timeout after
     * each failure by backoffMultiplier. With the defaults (2500 ms, 1 retry, 1.0): the first
     * retry gives count 1 and timeout 5000 and the request is sent again; the second gives count
     * 2, which is over 1, so the error is rethrown.
     */
    class DefaultRetryPolicy : RetryPolicy {
        /**
         * Timeout for the next attempt; it starts at the initial value and only grows.
         */
        private var currentTimeoutMs: Int = 0
        private var currentRetryCount: Int = 0
        /**
         * Count of retries allowed; zero means the first failure is rethrown right away.
         */
        private var maxNumRetries: Int = 0
        /**
         * Fraction of the current timeout added on each retry, so 0 keeps the timeout unchanged.
         */
        private var backoffMultiplier: Float = 0.toFloat()

        /**
         * Uses the companion defaults: 2500 ms timeout, one retry, multiplier 1.0.
         */
        constructor() : this(DEFAULT_TIMEOUT_MS, DEFAULT_MAX_RETRIES, DEFAULT_BACKOFF_MULT)

        constructor(initialTimeoutMs: Int, maxNumRetries: Int, backoffMultiplier: Float) {
            this.currentTimeoutMs = initialTimeoutMs
            this.maxNumRetries = maxNumRetries
            this.backoffMultiplier = backoffMultiplier
        }

        override fun getCurrentTimeout(): Int {
            return this.currentTimeoutMs
        }

        override fun getCurrentRetryCount(): Int {
            return this.currentRetryCount
        }

        /**
         * Called by Volley after a failed attempt; returning normally means try again, and
         * throwing ends the request with that error.
         */
        @Throws(VolleyError::class)
        override fun retry(error: VolleyError) {
            // The count and the timeout are both raised before the check, so even the failure that
            // is rethrown leaves them advanced.
            ++this.currentRetryCount
            // The increase is truncated to Int: 2500 with a multiplier of 0.5 adds 1250 to give
            // 3750, and with 1.0 the timeout doubles to 5000.
            this.currentTimeoutMs += (this.currentTimeoutMs.toFloat() * this.backoffMultiplier).toInt()
            if (this.currentRetryCount > this.maxNumRetries) {
                throw error
            }
        }

        companion object {
            val DEFAULT_TIMEOUT_MS = 2500
            val DEFAULT_MAX_RETRIES = 1
            val DEFAULT_BACKOFF_MULT = 1.0f
        }
    }

    /**
     * Cache that keeps nothing: get always misses, so every request goes to the network, and put,
     * invalidate, remove and clear have no effect.
     */
    class NoOpListener : CacheStore {
        constructor() {}

        override fun get(key: String): CacheStore.Entry? {
            return null
        }

        override fun put(key: String, entry: CacheStore.Entry) {
        }

        override fun initialize() {
        }

        override fun invalidate(key: String, fullExpire: Boolean) {
        }

        override fun remove(key: String) {
        }

        override fun clear() {
        }
    }

    class EmptyHolder

    /**
     * Keeps one Record per key. The first record for a key is stored and an empty set is returned;
     * a later record with the same key is not put into the map, and the result comes from the
     * stored record's changedKeys for it.
     */
    class CallRegistry {
        /**
         * LinkedHashMap, so iteration follows the order in which keys were first registered.
         */
        val records = LinkedHashMap<String, Record>()

        fun register(record: Record): Set<String> {
            val existing = this.records[record.key]
            return if (existing == null) {
                this.records[record.key] = record
                Collections.emptySet()
            } else {
                // On a duplicate key the map entry stays the first record; only the returned set
                // reflects the new one.
                existing.changedKeys(record)
            }
        }
    }

    /**
     * Counts in-flight Apollo calls grouped by operation name. register adds a call to the given
     * map and bumps runningCount; finish picks the query or mutation map from the operation type
     * and removes the call, lowering the count. A call must be registered in the map that finish
     * will choose for it, or unregister throws.
     */
    class CallTracker {
        init {
            HashMap<Any, Any>()
        }

        /**
         * Query calls in flight, keyed by operation name; every set held here is non-empty.
         */
        val queryCalls = HashMap<OperationName, MutableSet<QueryRequest<*>>>()
        val mutationCalls = HashMap<OperationName, MutableSet<MutationRequest<*>>>()
        val allCalls = HashMap<OperationName, MutableSet<Any>>()
        /**
         * Running total over all maps, changed outside the map locks, so it can briefly differ
         * from the map contents.
         */
        private val runningCount = AtomicInteger()

        /**
         * Locks the map itself, the same monitor that unregister and snapshot use, so the set
         * lookup, creation and add happen as one step. Adding the same call twice leaves one entry
         * in the set but raises the count twice.
         */
        fun <CALL> register(map: MutableMap<OperationName, MutableSet<CALL>>, operationName: OperationName, call: CALL) {
            synchronized(map) {
                var calls = map[operationName]
                if (calls == null) {
                    calls = HashSet<CALL>()
                    map.put(operationName, calls)
                }
                calls.add(call)
            }
            runningCount.incrementAndGet()
        }

        /**
         * Throws AssertionError if the call is not in the set for that name, so each finish must
         * match exactly one earlier register.
         */
        private fun <CALL> unregister(map: MutableMap<OperationName, MutableSet<CALL>>, operationName: OperationName, call: CALL) {
            synchronized(map) {
                val calls = map[operationName]
                if (calls == null || !calls.remove(call)) {
                    throw AssertionError("Call wasn't registered before")
                }
                // Names with no calls left are removed, so a key exists only while it has at least
                // one running call.
                if (calls.isEmpty()) {
                    map.remove(operationName)
                }
            }
            runningCount.decrementAndGet()
        }

        /**
         * Routes by the operation's type: a Query goes to queryCalls and a Mutation to
         * mutationCalls; any other operation throws IllegalArgumentException and nothing is
         * removed.
         */
        fun finish(call: QueryCall<*>) {
            val operation = call.operation()
            if (operation is Query<*, *, *>) {
                val query = call as QueryRequest<*>
                finishQuery(query)
            } else if (operation is Mutation<*, *, *>) {
                val mutationCall = call as MutationRequest<*>
                finishMutation(mutationCall)
            } else {
                throw IllegalArgumentException("Unknown call type")
            }
        }

        /**
         * Null is rejected with a named NullPointerException before the map is touched.
         */
        private fun finishMutation(mutationCall: MutationRequest<*>?) {
            if (mutationCall == null) {
                throw NullPointerException("apolloMutationCall == null")
            }
            val operationName = mutationCall.operation().name()
            this.unregister(this.mutationCalls, operationName, mutationCall)
        }

        private fun finishQuery(queryCall: QueryRequest<*>?) {
            if (queryCall == null) {
                throw NullPointerException("apolloQueryCall == null")
            }
            val operationName = queryCall.operation().name()
            this.unregister(this.queryCalls, operationName, queryCall)
        }

        companion object {
            @JvmStatic
            fun <CALL> snapshot(map: MutableMap<OperationName, MutableSet<CALL>>, operationName: OperationName?): Set<CALL> {
                if (operationName == null) {
                    throw NullPointerException("operationName == null")
                } else {
                    var result: Set<CALL>
                    synchronized(map) {
                        val calls = map[operationName]
                        result = if (calls == null) Collections.emptySet<CALL>() else HashSet(calls)
                    }

                    return result
                }
            }
        }
    }

    class ServiceRegistry {
        /**
         * Mappers keyed by class, in a concurrent map so lookups and inserts from several threads
         * need no extra lock.
         */
        val responseMappers = ConcurrentHashMap<Class<*>, ResponseFieldMapper<*>>()
    }

    /**
     * Runs interceptors in list order: each proceedAsync hands interceptor[index] a new chain
     * starting at index + 1, and that interceptor decides whether to call proceedAsync on it. With
     * three interceptors, chain 0 calls interceptor 0 with chain 1, and so on; proceedAsync on
     * chain 3 throws IllegalStateException.
     */
    class InterceptorChain : Dispatcher {
        private var index: Int = 0
        lateinit private var interceptors: MutableList<Fetcher>

        /**
         * Public entry point; chains at later positions are only made internally by proceedAsync.
         */
        constructor(interceptors: List<Fetcher>) : this(interceptors, 0) {}

        /**
         * An index equal to the list size is allowed and makes an end chain that throws when
         * proceedAsync is called; anything larger is rejected.
         */
        private constructor(interceptors: List<Fetcher>, index: Int) {
            if (index > interceptors.size) {
                throw IllegalArgumentException()
            } else if (interceptors == null) {
                throw NullPointerException("interceptors == null")
            } else {
                // The list is copied, so later changes to the caller's list do not reach chains
                // already built.
                this.interceptors = ArrayList(interceptors)
                this.index = index
            }
        }

        constructor() {}

        override fun proceedAsync(request: Fetcher.InterceptorRequest, dispatcher: Executor, callBack: Fetcher.CallBack) {
            if (this.index >= this.interceptors.size) {
                throw IllegalStateException()
            } else {
                val interceptor = this.interceptors[this.index]
                // The next chain is built before the call, so an interceptor may keep it and
                // proceed later on another thread.
                val next = InterceptorChain(this.interceptors, this.index + 1)
                interceptor.interceptAsync(request, next, dispatcher, callBack)
            }
        }

        /**
         * Disposes every interceptor in the list, whatever position this chain is at.
         */
        override fun dispose() {
            for (interceptor in this.interceptors) {
                interceptor.dispose()
            }
        }

        companion object {
            @JvmStatic
            fun userAgent(context: Context): String {
                val packageName = context.packageName
                var appVersion = "na"
                try {
                    val packageInfo = context.packageManager.getPackageInfo(packageName, 0)
                    // The version name is encoded as ISO-8859-1 and decoded with the platform
                    // default charset, then each space becomes an underscore, so "2.1 beta" turns
                    // into "2.1_beta".
                    appVersion = String(packageInfo.versionName.toByteArray(charset("ISO-8859-1"))).replace(" ", "_")
                } catch (e: PackageManager.NameNotFoundException) {
                } catch (e: UnsupportedEncodingException) {
                }

                return String.format("%s/%s (%s) %s/%s Android/%s", "Ultralight-SDK", "1.6.270600", "Standard", packageName, appVersion, Build.VERSION.RELEASE)
            }
        }
    }

    /**
     * Prepares FileLogger at startup and tells whether this process is the app's main one; context
     * must be set, through the one-argument constructor or the property, before either method
     * runs.
     */
    open class AppInitializer : Startup.SettingsStore {
        lateinit var context: Context

        constructor(context: Context) {
            this.context = context
        }

        constructor() {}

        /**
         * Sets the FileLogger static state in order: the directories come before updateLogPath,
         * and the flags and version come before any version line is written.
         */
        open fun configure(externalFilesDir: String, internalFilesDir: String, debug: Boolean, logTag: String, buildType: String, buildVersion: String, customizationName: String) {
            val context = this.context
            FileLogger.externalDir = externalFilesDir
            FileLogger.logDirectory = internalFilesDir
            FileLogger.updateLogPath()
            FileLogger.verbose = debug
            // Logging is forced only when buildType equals "release" exactly; the token cipher
            // below is created only in that case.
            FileLogger.alwaysLog = buildType == "release"
            FileLogger.appVersion = buildVersion
            FileLogger.buildTag = customizationName
            // Debug builds skip the cipher, so tokenCipher stays at whatever value it had before.
            if (FileLogger.alwaysLog) {
                FileLogger.tokenCipher = TokenCipherProvider.create(context, "LOG_ENCRYPTION_KEY_PLACEHOLDER")
            }

            // rotate the first log file once it reaches 5 MB
            if (File(String.format(Locale.US, FileLogger.logPathPattern, 1)).length() >= 5242880L) {
                FileLogger.rotateLogs()
                FileLogger.writeVersionLine()
            }

            // Runs on every configure, whether or not rotation happened above.
            FileLogger.writeVersionLine()
        }

        /**
         * Finds this process by pid and compares its name with the package name; the default
         * process takes the package name, while a secondary process such as "pkg:remote" gives
         * false.
         */
        open fun isMainProcess(): Boolean {
            val pid = android.os.Process.myPid()
            val manager = this.context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (info in manager.getRunningAppProcesses()) {
                if (info.pid == pid) {
                    return this.context.getPackageName() == info.processName
                }
            }
            // If no running process matches the pid, the call counts as the main process.
            return true
        }

        companion object {

            @JvmField
            var config: Any? = null

            // The started Koin (set by MainApplication), as the workers read it.
            @JvmField
            var koinApp: org.koin.core.KoinApplication? = null

            @JvmField
            var koinContext: org.koin.core.KoinApplication? = null

            @JvmField
            var instance: org.koin.core.KoinApplication? = null
        }
    }

    /** The started Koin (set by MainApplication). */
    object KoinHolder {
        @JvmField
        var koinApplication: org.koin.core.KoinApplication? = null
    }

    /** The started Koin (set by MainApplication). */
    object GlobalContainer {
        @JvmField
        var application: org.koin.core.KoinApplication? = null
    }

    /** The started Koin (set by MainApplication). */
    object GlobalKoin {
        @JvmField
        var application: org.koin.core.KoinApplication? = null
    }

    /**
     * Display state of one tab: icon, title, and whether it is selected or loading.
     */
    class TabItem {
        var icon: BitmapDrawable? = null
        var title: CharSequence? = null
        var selected: Boolean = false
        var loading: Boolean = false
    }

    /**
     * Builds a WebTab for a tab, either private or normal. Defaults are set first and AppSettings
     * is applied afterwards, so stored settings win where both touch the same option.
     */
    class WebViewFactory : WebViewProvider {
        lateinit private var context: Context

        constructor(context: Context) {
            this.context = context
        }

        constructor() {}

        override fun createWebView(isPrivate: Boolean): WebView {
            val we = WebTab(this.context, null, 16842885, isPrivate)
            we.setScrollbarFadingEnabled(true)
            we.setScrollBarStyle(33554432)
            we.setMapTrackballToArrowKeys(false)
            we.getSettings().setBuiltInZoomControls(true)
            val pm = this.context.getPackageManager()
            // The zoom buttons are hidden when either multitouch feature is reported, because
            // pinch zoom is then available; otherwise they stay visible.
            val isMt = pm.hasSystemFeature("android.hardware.touchscreen.multitouch") || pm.hasSystemFeature("android.hardware.faketouch.multitouch.distinct")
            we.getSettings().setDisplayZoomControls(!isMt)
            AppSettings.instance().applyTo(we.getSettings())
            val cookieManager = CookieManager.getInstance()
            // Third-party cookies for this view follow the global cookie setting: accepted only if
            // cookies are accepted at all.
            cookieManager.setAcceptThirdPartyCookies(we, cookieManager.acceptCookie())
            return we
        }
    }

    /**
     * Holds bitmaps under the key namespace + url, with a null namespace treated as empty. Entries
     * are one-shot: put("a.com", "ns", bmp) stores under "nsa.com", take("a.com", "ns") returns
     * bmp and removes it, and a second take returns null.
     */
    class BitmapCache {
        /**
         * Synchronized wrapper: each single get, put or remove is atomic, but take's get followed
         * by remove is two separate calls.
         */
        lateinit private var cache: MutableMap<Any, Any>

        constructor() {
            this.cache = Collections.synchronizedMap(HashMap<Any, Any>())
        }

        /**
         * Removes the entry even when it is not a Bitmap, and in that case returns null.
         */
        fun take(url: String?, namespace: String?): Bitmap? {
            var namespace = namespace
            if (namespace == null) {
                namespace = ""
            }

            val icon = this.cache[namespace + url]
            var b: Bitmap? = null
            if (icon is Bitmap) {
                b = icon
            }

            this.cache.remove(namespace + url)
            return b
        }

        fun put(url: String, namespace: String?, icon: Bitmap?) {
            var namespace = namespace
            if (namespace == null) {
                namespace = ""
            }

            // A null icon deletes the entry rather than storing null.
            if (icon == null) {
                this.cache.remove(namespace + url)
            } else {
                this.cache.put(namespace + url, icon)
            }

        }

        companion object {

            /**
             * Shared instance slot; nothing here assigns it, so it is null until some caller sets
             * it.
             */
            @JvmField
            var instance: BitmapCache? = null
        }
    }

    /**
     * Parses "data:<meta>,<payload>" into bytes and a MIME type. "data:text/plain,hello" gives the
     * bytes of "hello" and "text/plain"; a meta part that contains ";base64" makes the payload
     * base64-decoded first.
     */
    class DataUri {
        lateinit var data: ByteArray
        lateinit var mimeType: String

        @Throws(MalformedURLException::class)
        constructor(uri: String) {
            var cm: Int
            var comma: Int
            // A URI without the "data:" prefix, or without a comma after it, throws
            // MalformedURLException, so a successful construction always sets both fields.
            if (uri.startsWith("data:")) {
                // The search starts just after the prefix, so the first comma ends the meta part
                // and any later commas stay in the payload.
                cm = uri.indexOf(',', "data:".length)
                if (cm < 0) {
                    throw MalformedURLException("Comma expected in data URI")
                }

                val meta = uri.substring("data:".length, cm)
                comma = 1 + cm
                // The payload is taken as raw text bytes with no percent-decoding.
                this.data = uri.substring(comma).toByteArray()
                // ";base64" is matched anywhere in meta, and Base64.decode with flag 0 throws
                // IllegalArgumentException on invalid input.
                if (meta.contains(";base64")) {
                    this.data = Base64.decode(this.data, 0)
                }

                // The MIME type is the text before the first ';'. With "data:;base64,..." the ';'
                // is at index 0, which fails the > 0 test, so mimeType is the whole meta string
                // ";base64".
                cm = meta.indexOf(';')
                if (cm > 0) {
                    this.mimeType = meta.substring(0, cm)
                } else {
                    this.mimeType = meta
                }

            } else {
                throw MalformedURLException("Not a data URI")
            }
        }

        /**
         * Leaves data and mimeType unset; reading either before assignment throws
         * UninitializedPropertyAccessException.
         */
        constructor() {}

        companion object {

            @JvmStatic
            fun extract(entry: FileEntry, defaultFileName: String): File? {
                var outputStream: BufferedOutputStream? = null
                var extracted: File? = null

                try {
                    val builder = SkeletonApkBuilder(File(entry.path()), defaultFileName)
                    if (builder.initStatus != SkeletonApkBuilder.InitStatus.NONE) {
                        throw IllegalStateException("not initialized!")
                    }

                    val istream = builder.inputStream
                    val cache = SkeletonCache.getInstance()
                    val fileName = entry.fileName()
                    cache.ensureCacheDir()
                    // The cache directory and file name are joined as plain strings, so the result
                    // depends on how cacheDir ends.
                    extracted = File(cache.cacheDir + fileName)
                    extracted.absolutePath
                    extracted.exists()
                    // cleanup is given the target file before the new output stream is opened on
                    // it.
                    cache.cleanup(extracted)
                    outputStream = BufferedOutputStream(FileOutputStream(extracted))
                    // Each read asks for at most 4096 bytes, although the buffer holds 8192.
                    val buffSize = 4096
                    val dataBuffer = ByteArray(buffSize * 2)

                    while (true) {
                        val readBytes = istream.read(dataBuffer, 0, buffSize)
                        // Stops on -1 (end of stream) and also on a read of 0 bytes.
                        if (readBytes <= 0) {
                            break
                        }
                        outputStream.write(dataBuffer, 0, readBytes)
                    }

                    outputStream.close()
                    return extracted
                } catch (e: SkeletonApkException) {
                    if (outputStream != null) {
                        try {
                            outputStream.close()
                        } catch (ignored: IOException) {
                        }

                    }

                    extracted = null
                } catch (e: IOException) {
                    if (outputStream != null) {
                        try {
                            outputStream.close()
                        } catch (ignored: IOException) {
                        }

                    }

                    extracted = null
                } finally {
                    if (outputStream != null) {
                        try {
                            outputStream.close()
                        } catch (ignored: IOException) {
                        }

                    }

                }

                // Reached only after a caught exception, so it returns null.
                return extracted
            }
        }
    }

    /**
     * Browser callbacks that do almost nothing: lookups return null or false and tab events are
     * ignored. The only effects are clearing history in onPageStarted and resetHistory, and
     * handing out the application context.
     */
    class BrowserClient : WebViewCallbacks {
        lateinit private var context: Context

        constructor(context: Context) {
            // The application context is kept rather than the given one, so this client does not
            // keep an activity alive.
            this.context = context.getApplicationContext()
        }

        constructor() {}

        override fun tabList(): TabList? {
            return null
        }

        override fun defaultIcon(): Bitmap? {
            return null
        }

        override fun newTab(url: String, openUserForeground: Boolean, isPrivate: Boolean, openerWasTargetBlank: Boolean): BrowserTab? {
            return null
        }

        override fun onTabAdded(tab: BrowserTab?) {}

        override fun onTabMoved(tab: BrowserTab?) {}

        override fun onTabUpdated(tab: BrowserTab?) {}

        override fun onTabFocused(tab: BrowserTab?) {}

        override fun onTabActivated(tab: BrowserTab?) {}

        override fun onTabHidden(tab: BrowserTab?) {}

        override fun onTabOpened(tab: BrowserTab?) {}

        override fun onTabClosed(tab: BrowserTab?) {}

        override fun onPageStarted(tab: BrowserTab?, view: WebView?, icon: Bitmap?) {
            // History is cleared each time a page starts, so the WebView keeps no back entries,
            // which matches isBackAllowed always returning false.
            view?.clearHistory()
        }

        override fun onDownloadStart(tab: BrowserTab?, url: String, userAgent: String?, contentDisposition: String, mimetype: String, contentLength: String) {}

        override fun onTabViewAttached(tab: BrowserTab, view: WebView) {}

        override fun onHttpAuthRequest(tab: BrowserTab?, view: WebView?, httpAuthHandler: HttpAuthHandler?, str: String?, str2: String?) {}

        override fun activity(): Activity? {
            return null
        }

        override fun appContext(): Context {
            return this.context
        }

        override fun onSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        }

        override fun onReceivedSslError(error: SslError?) {
        }

        /**
         * Returning false lets the WebView load every URL itself.
         */
        override fun shouldOverrideUrl(tab: BrowserTab?, webView: WebView?, url: String?): Boolean {
            return false
        }

        override fun onShowFileChooser(filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) {
        }

        override fun onTabDestroyed(tab: BrowserTab?) {}

        override fun onTabRestored(tab: BrowserTab?) {}

        override fun isLoading(): Boolean {
            return false
        }

        override fun onTabSelected(tab: BrowserTab?) {}

        override fun onTabUrlChanged(tab: BrowserTab?, url: String?) {}

        override fun onShowCustomView(tab: BrowserTab?, view: View?, currentOrientation: Int, requestOrientationCallBack: WebChromeClient.CustomViewCallback?) {}

        override fun onHideCustomView() {}

        override fun isFullscreen(): Boolean {
            return false
        }

        override fun customView(): View? {
            return null
        }

        override fun isBackAllowed(currentTab: BrowserTab?): Boolean {
            return false
        }

        override fun resetHistory(tab: BrowserTab?) {
            // Does nothing when the tab or its webView is null.
            tab?.webView?.clearHistory()
        }

        override fun onPause() {
        }

        override fun onReceivedIcon(tab: BrowserTab?, view: WebView?, icon: Bitmap?) {
        }

        override fun onKeyDown(event: KeyEvent?): Boolean {
            return false
        }

        override fun onKeyUp(event: KeyEvent?): Boolean {
            return false
        }

        override fun onPermissionRequest(request: ValueCallback<Array<String>>?) {
        }

        override fun sslErrorFor(url: String): SslError? {
            return null
        }

        override fun findTab(url: String, openerTab: BrowserTab?, openUserForeground: Boolean): BrowserTab? {
            return null
        }
    }

    class TabHelper {
        lateinit var tab: BrowserTab

        constructor(tab: BrowserTab) {
            this.tab = tab
        }

        internal constructor() {}

        fun navigateIfChanged(url: String, additionalHeaders: Map<String, String>) {
            var currentUrl: String? = this.tab.currentUrl()
            // An empty or null current URL is compared as it is, so any non-empty url then
            // triggers a load.
            if (!TextUtils.isEmpty(currentUrl)) {
                try {
                    // If rebuilding the URI throws, the unstripped current URL is used for the
                    // comparison.
                    currentUrl = Uri.parse(currentUrl).buildUpon().fragment(null as String?).build().toString()
                } catch (e: UnsupportedOperationException) {
                }

            }

            // TextUtils.equals treats two nulls as equal and a null against text as unequal.
            if (!TextUtils.equals(url, currentUrl)) {
                this.tab.loadUrl(url, additionalHeaders)
            }
        }

        companion object {

            @JvmStatic
            fun sha256Of(namespace: String, content: String): String {
                val stringBuilder = StringBuilder(namespace).append(content)
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("SHA-256")
                } catch (e: NoSuchAlgorithmException) {
                    PipelineLog.error("Upstream.Util", e.toString())
                    PipelineLog.error("Upstream.Util", Log.getStackTraceString(e))
                    return ""
                }

                digest.update(stringBuilder.toString().toByteArray())
                val hash = digest.digest()
                val hex = StringBuilder()
                for (b in hash) {
                    // Masking with 255 turns a signed byte into 0 to 255, so byte -1 prints as
                    // "ff" rather than a negative value.
                    hex.append(String.format(Locale.US, "%02x", 255 and b.toInt()))
                }

                return hex.toString()
            }

            @JvmStatic
            @Throws(JSONException::class)
            fun jsonEquals(o1: Any?, o2: Any?): Boolean {
                if (o1 != null && o2 != null) {
                    if (o1.javaClass != o2.javaClass) {
                        return false
                    } else {
                        if (o1 is JSONObject) {
                            val json2 = o2 as JSONObject
                            if (o1.length() != json2.length()) {
                                return false
                            } else {
                                val keys = o1.keys()

                                var key: String
                                // The loop goes on while each key exists in the second object with
                                // an equal value; running out of keys returns true, and the first
                                // missing or unequal key falls through to false.
                                do {
                                    if (!keys.hasNext()) {
                                        return true
                                    }

                                    key = keys.next()
                                } while (json2.has(key) && jsonEquals(o1.get(key), json2.get(key)))

                                return false
                            }
                        } else if (o1 is JSONArray) {
                            // The class check above guarantees o2 is also a JSONArray here.
                            val array1 = o2 as JSONArray
                            if (o1.length() != array1.length()) {
                                return false
                            } else {
                                for (i in 0 until o1.length()) {
                                    if (!jsonEquals(o1.get(i), array1.get(i))) {
                                        return false
                                    }
                                }

                                return true
                            }
                        } else {
                            return o1 == o2
                        }
                    }
                } else {
                    return o1 === o2
                }
            }

            @JvmStatic
            @Throws(JSONException::class)
            fun mergeJson(newObj: JSONObject, target: JSONObject, overwrite: Boolean): Boolean {
                var result = false
                val keys = newObj.keys()

                // The outer loop runs once: the inner loop walks every key, and then the method
                // returns.
                while (true) {
                    while (keys.hasNext()) {
                        val key = keys.next()
                        val newVal = newObj.get(key)
                        if (!target.has(key)) {
                            target.put(key, newVal)
                            result = true
                        } else if (newVal is JSONObject) {
                            // The recursive call comes before "|| result", so the nested merge
                            // always runs even when result is already true; getJSONObject throws
                            // JSONException if the target's value at that key is not an object.
                            result = mergeJson(newVal, target.getJSONObject(key), overwrite) || result
                        } else if (overwrite) {
                            target.put(key, newVal)
                            result = true
                        }
                    }

                    return result
                }
            }
        }
    }

    /**
     * Runs a file picker for a WebView. The caller sets callback and calls launch with request
     * code 4; if no app handles the intent, a content chooser is started instead and
     * fallbackLaunched is set. onResult turns the returned data into URIs, hands them to callback
     * once, and clears it.
     */
    class FileChooserHelper {

        /**
         * Set true only after a result has been delivered to the callback.
         */
        var handled: Boolean = false
        lateinit private var tabController: TabController
        /**
         * Written by each createCameraIntent call and read by onResult when a camera shot returns
         * no data, so only the newest camera intent's photo is found.
         */
        var cameraFilePath: String? = null
        var callback: ValueCallback<Array<Uri>>? = null
        /**
         * Marks that launch fell back to the content chooser; a cancel in that state only resets
         * the flag.
         */
        private var fallbackLaunched: Boolean = false

        constructor(tabController: TabController) {
            this.tabController = tabController
            this.fallbackLaunched = false
        }

        constructor() {
            this.fallbackLaunched = false
        }

        /**
         * Creates DCIM/browser-photos if it is missing and names the photo by the current time in
         * milliseconds, such as "1700000000000.jpg".
         */
        fun createCameraIntent(): Intent {
            val camera = Intent("android.media.action.IMAGE_CAPTURE")
            val picsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)
            val path = StringBuilder()
            path.append(picsFolder.absolutePath).append(File.separator).append("browser-photos")
            val folder = File(path.toString())
            folder.mkdirs()
            this.cameraFilePath = StringBuilder().append(folder.absolutePath).append(File.separator)
                    .append(System.currentTimeMillis()).append(".jpg").toString()
            val photo = File(this.cameraFilePath)
            // "output" is the MediaStore extra telling the camera app where to write the full-size
            // image.
            camera.putExtra("output", Uri.fromFile(photo))
            return camera
        }

        /**
         * The given intents are offered as extra choices next to the main intent; the title reads
         * tabController.activity, which throws if that is null.
         */
        fun createChooser(vararg intents: Intent): Intent {
            val chooser = Intent("android.intent.action.CHOOSER")
            // The intents are packed as an Array of Intent, the type this chooser extra expects.
            chooser.putExtra("android.intent.extra.INITIAL_INTENTS", intents)
            chooser.putExtra("android.intent.extra.TITLE", this.tabController.activity!!.getResources().getString(2131886649))
            return chooser
        }

        /**
         * Builds a chooser over GET_CONTENT for any openable type, with camera, video and audio
         * capture as extra options; multiple selection is requested only when allowMultiselect is
         * true.
         */
        fun createContentIntent(allowMultiselect: Boolean): Intent {
            val content = Intent("android.intent.action.GET_CONTENT")
            if (allowMultiselect) {
                content.putExtra("android.intent.extra.ALLOW_MULTIPLE", true)
            }

            content.addCategory("android.intent.category.OPENABLE")
            content.setType("*/*")
            // Building the camera option also resets cameraFilePath to a new file.
            val camera = this.createCameraIntent()
            val videoCapture = Intent("android.media.action.VIDEO_CAPTURE")
            val audioCapture = Intent("android.provider.MediaStore.RECORD_SOUND")
            val chooser = this.createChooser(camera, videoCapture, audioCapture)
            // INTENT is the chooser's main intent; the capture intents from createChooser are only
            // added options.
            chooser.putExtra("android.intent.extra.INTENT", content)
            return chooser
        }

        /**
         * resultCode 0 is cancel and -1 is OK. The callback gets null on cancel or when nothing
         * can be read, one URI for a single pick, and all ClipData URIs for a multiple pick.
         */
        fun onResult(resultCode: Int, data: Intent?) {
            var results: Array<Uri>? = null
            // A cancel after the fallback chooser resets only the flag and leaves callback in
            // place, not called.
            if (resultCode == 0 && this.fallbackLaunched) {
                this.fallbackLaunched = false
            } else {
                if (data != null && resultCode == -1) {
                    // ClipData is checked first because multiple picks arrive there, and data.data
                    // can hold just one of them.
                    val clipData = data.getClipData()
                    if (clipData != null) {
                        results = Array(clipData.getItemCount()) {
                            clipData.getItemAt(it).uri
                        }
                    } else if (data.data != null) {
                        results = arrayOf(data.data)
                    }
                }

                // a camera capture returns no data; pick up the photo from the prepared path
                if (results == null && data == null && resultCode == -1) {
                    val file = File(this.cameraFilePath)
                    if (file.exists()) {
                        results = arrayOf(Uri.fromFile(file))
                        this.tabController.activity!!.sendBroadcast(Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", results[0]))
                    }
                }

                // The callback must have been set before the result arrives; otherwise !! throws.
                this.callback!!.onReceiveValue(results)

                // Cleared after delivery so a later result cannot reach the same WebView callback
                // twice.
                this.callback = null
                this.handled = true
                this.fallbackLaunched = false
            }
        }

        /**
         * Starts the picker with request code 4, which the activity result path must pass back to
         * onResult.
         */
        fun launch(intent: Intent) {
            try {
                this.tabController.activity!!.startActivityForResult(intent, 4)
            } catch (e: ActivityNotFoundException) {
                try {
                    // The flag is set before the fallback starts, so a cancel from the fallback is
                    // seen in onResult; if no app handles that either, a toast is shown and the
                    // flag stays set.
                    this.fallbackLaunched = true
                    this.tabController.activity!!.startActivityForResult(this.createContentIntent(false), 4)
                } catch (e2: ActivityNotFoundException) {
                    Toast.makeText(this.tabController.activity, 2131887438, Toast.LENGTH_LONG).show()
                }

            }

        }
    }
}
