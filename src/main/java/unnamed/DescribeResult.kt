/*
 * Implements many unrelated callback and adapter interfaces in one class. Each instance plays one
 * role, picked by its constructor. The constructor fixes the type byte and fills two untyped
 * slots, target and extra. Each method then casts those slots to the objects its role needs, so
 * calling a method built for another role fails with a ClassCastException. The roles include a
 * MediaCodec wrapper, keyed lock release, a customer login callback, transport stream table
 * parsing, window insets dispatch and ad query setup. Only onReady, onSuccess, onError,
 * onTaskSuccess and onTaskFailure branch on type; the other methods rely only on the slot casts.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Rect
import android.media.LoudnessCodecController
import android.media.MediaCodec
import android.media.MediaFormat
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.text.TextUtils
import android.util.SparseIntArray
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Toast

import androidx.cardview.widget.CardView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat as WindowInsetsWrapper
import androidx.viewpager.widget.ViewPager as PagerLayout
import androidx.nemosofts.material.Toasty

import com.z4iptv.player.R

import java.io.ByteArrayInputStream as ByteArrayStream
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.IdentityHashMap
import java.util.Objects
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicInteger

import kotlin.coroutines.coroutineContext

import lantevik.streambox.activity.CustomerDashboardActivity
import lantevik.streambox.callback.Callback
import lantevik.streambox.interfaces.LoginListener
import lantevik.streambox.item.ItemCustomerIptv
import lantevik.streambox.item.ItemLoginServer
import lantevik.streambox.item.ItemLoginUser

@Suppress("UNCHECKED_CAST")
class DescribeResult : LoginListener, FlowSource, ResultObserver, Callback3, CodecAdapter, SectionConsumer,
    WindowInsetsListener, StreamSource, MediationLoadCallback, TaskCallback, WorkerLauncher, AdapterFactory
{
    // Set once by each constructor and never changed; among the shared callbacks, 8 and 20 choose
    // a branch and any other value takes the default branch.
    @JvmField
    val type: Byte

    // Main object of the current role, for example the MediaCodec, the Handler, the lock map or
    // the login item; buildMap replaces it with the merged attribute set.
    @JvmField
    var target: Any? = null

    // Second object of the current role, such as the LoudnessHelper, the LockPool, the owning
    // activity or a lazily created override map; it may be null.
    @JvmField
    var extra: Any? = null

    // Type 7 gets two empty SparseIntArrays, and clearEntries later empties only the first one.
    // Every other type gets the keyed lock map and a LockPool that releaseLock uses.
    constructor(b: Byte)
    {
        type = b
        when (b.toInt())
        {
            7 ->
            {
                target = SparseIntArray()
                extra = SparseIntArray()
            }
            else ->
            {
                target = HashMap<String, HeldLock>()
                extra = LockPool(14.toByte())
            }
        }
    }

    // Both slots stay null, so only methods that accept null slots or fill them later work on this
    // instance.
    constructor(b: Byte, z: Boolean)
    {
        type = b
    }

    // Generic form that stores both slots in the given order, as used for the login, task and ad
    // roles.
    constructor(o: Any?, o1: Any?, b: Byte)
    {
        type = b
        target = o
        extra = o1
    }

    // A capacity of 0 stores Collections.EMPTY_LIST, which is immutable, so addFirstItem or
    // addSecondItem on that side throws UnsupportedOperationException; pass a nonzero capacity for
    // any list that will receive items.
    constructor(firstCapacity: Int, secondCapacity: Int)
    {
        type = 24
        target = if (firstCapacity == 0) Collections.EMPTY_LIST else ArrayList<ListItem>(firstCapacity)
        extra = if (secondCapacity == 0) Collections.EMPTY_LIST else ArrayList<ListItem>(secondCapacity)
    }

    // On API 35 and above, registers the codec with the helper's loudness controller. The codec is
    // added to helper.codecs only when there is no controller or the controller accepted it.
    // releaseCodec later calls unregisterCodec under the same API check.
    constructor(codec: MediaCodec, helper: LoudnessHelper?)
    {
        type = 27
        target = codec
        extra = helper
        if (Build.VERSION.SDK_INT >= 35 && helper != null)
        {
            val controller: LoudnessCodecController? = helper.controller
            if (controller == null || controller.addMediaCodec(codec))
            {
                StateChecks.check(helper.codecs.add(codec))
            }
        }
    }

    // A listener requires a non-null handler, which is checked here. Without a listener the
    // handler is dropped, so postTask then finds no handler and posts nothing.
    constructor(handler: Handler?, listener: DispatchListener?)
    {
        type = 14
        var checkedHandler = handler
        if (listener != null)
        {
            Objects.requireNonNull(checkedHandler)
        }
        else
        {
            checkedHandler = null
        }
        target = checkedHandler
        extra = listener
    }

    // The 4-byte BitReader is a scratch buffer that consume refills for each 4-byte table entry.
    constructor(parser: TransportStreamParser?)
    {
        type = 15
        extra = parser
        target = BitReader(4, ByteArray(4))
    }

    // Type 16 starts with an empty map in target and the owner in extra.
    constructor(owner: StoreOwner?)
    {
        type = 16
        extra = owner
        target = HashMap<Any?, Any?>()
    }

    // The owner is only null-checked and not kept; onTaskSuccess of type 20 later sends s with the
    // callback to the service it receives.
    constructor(owner: RequestOwner?, s: String?, callback: ResponseCallback?)
    {
        type = 20
        target = s
        extra = callback
        Objects.requireNonNull(owner)
    }

    // The spec is stored in wrapped form, and the int array is kept beside it unchanged.
    constructor(spec: SourceSpec?, values: IntArray?)
    {
        type = 23
        target = Sources.wrap(spec)
        extra = values
    }

    // Unlike the three-argument form, o goes to extra and o1 to target.
    constructor(b: Byte, o: Any?, o1: Any?, z: Boolean)
    {
        type = b
        extra = o
        target = o1
    }

    // extra stays null until putAttribute creates the override map.
    constructor(attributes: AttributeSet?)
    {
        type = 2
        target = attributes
    }

    // The future must not be null because cancelTask cancels it without a null check.
    constructor(task: ScheduledTask?, future: ScheduledFuture<*>?)
    {
        type = 12
        target = task
        NullChecks.checkNotNull(future, "future")
        extra = future
    }

    // Same layout as the SourceSpec form but with type 9 and Items.wrap.
    constructor(spec: ItemSpec?, values: IntArray?)
    {
        type = 9
        target = Items.wrap(spec)
        extra = values
    }

    // The Rect is reused on every insets pass in onApplyWindowInsets to collect the smallest inset
    // per side.
    constructor(container: PagerLayout?)
    {
        type = 13
        extra = container
        target = Rect()
    }

    // Only extra is set, so only setShadowPadding can be used on this instance.
    constructor(cardView: CardView?)
    {
        type = 3
        extra = cardView
    }

    private fun ignoreError(e: Throwable)
    {
    }

    // ── Byte stream (target = StreamSource, extra = ByteArray prefix) ─────────

    override fun openStream(): java.io.InputStream
    {
        val counter: AtomicInteger = StreamIds.nextId
        // Bytes come from the prefix array first and then from the wrapped source's stream. The
        // wrapped stream is opened at once, before any byte is read.
        val stream = (target as StreamSource).openStream()
        val data = extra as ByteArray
        val byteStream = ByteArrayStream(data)
        return PrefixedStream(byteStream, data.size, stream)
    }

    // ── MediaCodec primary I/O (target = MediaCodec, extra = LoudnessHelper?) ─

    override fun dequeueInputIndex(): Int
    {
        // A timeout of 0 makes this return at once, with -1 when no input buffer is free.
        return (target as MediaCodec).dequeueInputBuffer(0)
    }

    override fun getInputBuffer2(index: Int): ByteBuffer?
    {
        return (target as MediaCodec).getInputBuffer(index)
    }

    override fun dequeueOutputBuffer2(info: MediaCodec.BufferInfo): Int
    {
        // -3 is MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED, which this method swallows. It polls again
        // until it gets a buffer index or another status, such as -1 for try again later or -2 for
        // a format change.
        while (true)
        {
            val dequeueOutputBuffer = (target as MediaCodec).dequeueOutputBuffer(info, 0)
            if (dequeueOutputBuffer != -3) return dequeueOutputBuffer
        }
    }

    override fun getOutputBuffer2(index: Int): ByteBuffer?
    {
        return (target as MediaCodec).getOutputBuffer(index)
    }

    override fun getOutputFormat2(): MediaFormat
    {
        return (target as MediaCodec).getOutputFormat()
    }

    // The offset is always 0, so size must count bytes from the start of the buffer.
    override fun queueInputBuffer2(index: Int, size: Int, timeUs: Long, flags: Int)
    {
        (target as MediaCodec).queueInputBuffer(index, 0, size, timeUs, flags)
    }

    override fun queueSecureInputBuffer2(index: Int, cryptoData: CryptoData, timeUs: Long, flags: Int)
    {
        ((target as MediaCodec).queueSecureInputBuffer(index, 0, cryptoData.cryptoInfo, timeUs, flags))
    }

    override fun releaseOutputBuffer2(index: Int)
    {
        (target as MediaCodec).releaseOutputBuffer(index, false)
    }

    // This overload renders the buffer to the surface at the given system time in nanoseconds,
    // whereas releaseOutputBuffer2 drops it without rendering.
    override fun releaseOutputBufferAtTime(renderTimeNs: Long, index: Int)
    {
        (target as MediaCodec).releaseOutputBuffer(index, renderTimeNs)
    }

    override fun setOutputSurface2(surface: Surface)
    {
        (target as MediaCodec).setOutputSurface(surface)
    }

    override fun flush2()
    {
        (target as MediaCodec).flush()
    }

    override fun setParameters2(bundle: Bundle)
    {
        (target as MediaCodec).setParameters(bundle)
    }

    override fun setVideoScalingMode2(mode: Int)
    {
        (target as MediaCodec).setVideoScalingMode(mode)
    }

    // ── MediaCodec lifecycle ──────────────────────────────────────────────────

    override fun releaseCodec()
    {
        val helper: LoudnessHelper? = extra as LoudnessHelper?
        val codec: MediaCodec = target as MediaCodec
        // stop runs only on API 30 through 32, since TIRAMISU is 33. The finally block unregisters
        // from the loudness helper and releases the codec even if stop throws.
        try
        {
            val sdkInt: Int = Build.VERSION.SDK_INT
            if (sdkInt >= 30 && sdkInt < Build.VERSION_CODES.TIRAMISU) codec.stop()
        }
        finally
        {
            if (Build.VERSION.SDK_INT >= 35 && helper != null) helper.unregisterCodec(codec)
            codec.release()
        }
    }

    // ── Suspend producers (target = suspend block, extra = next source) ───────

    override suspend fun collect(sink: FlowSink)
    {
        // Runs the producer block on a sink checked against the caller's coroutine context. The
        // wrapper's interception is released whether or not the block throws. The next source in
        // extra then collects into the original sink, and only when the block completed normally,
        // so the two sources emit one after the other.
        val checkedSink = CheckedSink(sink, coroutineContext)
        try
        {
            (target as suspend (FlowSink) -> Unit).invoke(checkedSink)
        }
        finally
        {
            checkedSink.releaseIntercepted()
        }
        (extra as FlowSource).collect(sink)
    }

    // ── Reactive stream passthroughs (target = ResultObserver / Callback3) ───

    override fun onReady(ft: Cancellable)
    {
        // For type 8 the handle is stored once into the reference in extra and is not forwarded;
        // other types pass it to the Callback3 in target.
        when (type.toInt())
        {
            8 -> CancellableRefs.setOnce(extra as CancellableRef, ft)
            else -> ((target as Callback3).onReady(ft))
        }
    }

    override fun onSuccess(o: Any?)
    {
        when (type.toInt())
        {
            8 -> (target as ResultObserver).onSuccess(o)
            else ->
            {
                // The consumer sees each value before the downstream observer does. If it throws,
                // fatal errors propagate, and any other error goes to onError in place of
                // onSuccess, so the observer gets exactly one of the two.
                val observer = target as Callback3
                val holder = extra as ConsumerHolder
                try
                {
                    (holder.consumer as ItemConsumer).accept(o)
                }
                catch (error: Throwable)
                {
                    FatalErrors.rethrowIfFatal(error)
                    observer.onError(error)
                    return
                }
                observer.onSuccess(o)
            }
        }
    }

    override fun onError(e: Throwable)
    {
        when (type.toInt())
        {
            8 -> (target as ResultObserver).onError(e)
            else -> ((target as Callback3).onError(e))
        }
    }

    // ── Task / map ────────────────────────────────────────────────────────────

    fun postTask(o: EventPayload?)
    {
        // target is null when the instance was built without a listener, and then no task is
        // posted.
        val handler = target as Handler?
        // DispatchListener has no callback that takes an EventPayload, so the posted task delivers
        // nothing.
        if (handler != null) handler.post { }
    }

    fun putAttribute(key: AttributeKey?, value: Any?)
    {
        // The override map is made on first use with capacity 1. Because it is an IdentityHashMap,
        // two distinct but equal keys are kept as separate entries.
        var map = extra as IdentityHashMap<AttributeKey?, Any?>?
        if (map == null)
        {
            map = IdentityHashMap(1)
            extra = map
        }
        map[key] = value
    }

    fun buildMap(): AttributeSet
    {
        // With no overrides, the stored set is returned as is. Otherwise base entries fill only
        // the keys not overridden: base {A:1, B:2} with A set to 5 gives {A:5, B:2}. The merged
        // set then becomes target and extra is cleared, so a second call returns it without
        // merging again.
        if (extra as IdentityHashMap<*, *>? != null)
        {
            val attributes = target as AttributeSet
            for (entry in attributes.data.entries)
            {
                if (!((extra as IdentityHashMap<AttributeKey?, Any?>).containsKey(entry.key)))
                    (extra as IdentityHashMap<AttributeKey?, Any?>)[entry.key as AttributeKey?] = entry.value
            }
            target = AttributeSet((extra as IdentityHashMap<AttributeKey?, Any?>?))
            extra = null
        }
        return target as AttributeSet
    }

    fun cancelTask()
    {
        (target as ScheduledTask).cancelled = true
        // cancel(false) does not interrupt a run already in progress; the cancelled flag on the
        // task is set before it.
        val scheduledFuture = extra as ScheduledFuture<*>
        scheduledFuture.cancel(false)
    }

    // ── Lock release (target = held locks by key, extra = LockPool) ───────────

    fun releaseLock(safeKey: String?)
    {
        // The count update, map removal and pooling happen under this object's monitor, but the
        // lock itself is unlocked after the monitor is left.
        val heldLock: HeldLock = synchronized(this)
        {
            val locks = target as HashMap<String?, HeldLock?>
            val held = locks[safeKey]
            ArgChecks.notNull(held, "Argument must not be null")
            // A missing key fails the null check; a count already at 0 is rejected, so each
            // release must match one earlier acquisition.
            val count = held!!.interestedThreads
            if (count < 1)
            {
                throw IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + held.interestedThreads)
            }
            // Example: a count of 2 drops to 1 and the entry stays mapped; a count of 1 drops to 0
            // and the entry is removed.
            held.interestedThreads = count - 1
            if (held.interestedThreads == 0)
            {
                // Removal must return the same object that was looked up; a different object means
                // the map changed under the key and is reported as an error.
                val removed = locks.remove(safeKey)!!
                if (removed != held)
                {
                    throw IllegalStateException("Removed the wrong lock, expected to remove: " + held
                            + ", but actually removed: " + removed + ", safeKey: " + safeKey)
                }
                // The pool queue has its own lock because the pool is shared separately from this
                // object's monitor.
                val pool = extra as LockPool
                val queue = pool.queue as ArrayDeque<HeldLock>
                synchronized(queue)
                {
                    // Keep at most ten released locks for reuse
                    if (queue.size < 10)
                    {
                        queue.offer(removed)
                    }
                }
            }
            held
        }
        heldLock.lock.unlock()
    }

    // ── Two-list builder (target, extra = item lists) ─────────────────────────

    fun addFirstItem(item: ListItem?)
    {
        (target as MutableList<ListItem?>).add(item)
    }

    fun addSecondItem(item: ListItem?)
    {
        (extra as MutableList<ListItem?>).add(item)
    }

    fun buildLists(): ItemLists
    {
        return ItemLists(target as List<ListItem?>, extra as List<ListItem?>)
    }

    // ── Card shadow (extra = CardView) ────────────────────────────────────────

    fun setShadowPadding(left: Int, top: Int, right: Int, bottom: Int)
    {
        val cardView = extra as CardView
        // CardView keeps its shadow bounds and padding setter private. Setting the content padding
        // again makes it apply its own shadow padding plus the content padding on each side.
        cardView.setContentPadding(cardView.contentPaddingLeft, cardView.contentPaddingTop, cardView.contentPaddingRight, cardView.contentPaddingBottom)
    }

    // ── Drain jobs ────────────────────────────────────────────────────────────

    override fun flushPending()
    {
        val observer = target as ResultObserver
        observer.flushPending()
    }

    // ── Surface / codec ───────────────────────────────────────────────────────

    override fun detachSurface()
    {
        (target as MediaCodec).detachOutputSurface()
    }

    // ── Misc ──────────────────────────────────────────────────────────────────

    fun clearEntries()
    {
        (target as SparseIntArray).clear()
    }

    // ── Side-effect handlers ──────────────────────────────────────────────────

    override fun onStart()
    {
        // Shows the activity's progress bar when the login task starts; onEnd hides it again
        // unless the activity is finishing.
        val customertask = extra as CustomerDashboardActivity
        customertask.progressBar.visibility = View.VISIBLE
    }

    companion object
    {
        // Shared by every instance and filled lazily by loadBannerAd under the class lock.
        @JvmField
        var queryInfoGenerator: QueryInfoService? = null

        // Counts only full batches when batchSize is at least 1. Example: count 5 and batchSize 2
        // gives 2, because the trailing single item is not counted. With batchSize 0 or less, each
        // item adds a batch and the final check adds one more, so count 3 gives 4.
        @JvmStatic
        fun countBatches(count: Int, batchSize: Int): Int
        {
            var fill = 0
            var batches = 0
            for (index in 0 until count)
            {
                fill++
                if (fill == batchSize)
                {
                    batches++
                    fill = 0
                }
                else if (fill > batchSize)
                {
                    batches++
                    fill = 1
                }
            }
            // When batchSize is at least 1, fill ends between 0 and batchSize - 1, so this extra
            // batch is added only when batchSize is 0 or less.
            return if ((fill + 1) > batchSize) batches + 1 else batches
        }
    }

    override fun onEnd(success: String?, user: ItemLoginUser?, server: ItemLoginServer?, details: String?) {
        val customertask = extra as CustomerDashboardActivity
        // A finishing activity gets no UI changes and no saved login.
        if (customertask.isFinishing) {
            return

        }

        customertask.progressBar.visibility = View.GONE
        // Only the string "1" counts as success; any other value, including null, shows the
        // invalid-login message.
        if ("1" == success) {
            try {
                val api = (target as ItemCustomerIptv).getUserType()
                val url = (target as ItemCustomerIptv).getUserName()
                val password = (target as ItemCustomerIptv).getUserPassword()
                val dnsBase = (target as ItemCustomerIptv).getDnsBase()
                // A null user still yields a saved user, with empty status and limit fields.
                val message = if (user != null) user.getMessage() else ""
                val stringStatus = if (user != null) user.getStatus() else ""
                val expDate = if (user != null) user.getExpDate() else ""
                val activeCons = if (user != null) user.getActiveCons() else ""
                val maxConnections = if (user != null) user.getMaxConnections() else ""
                val finalUser = ItemLoginUser(url, password, message, stringStatus, expDate, activeCons, maxConnections)
                var host: String
                // Both ports start at 80 with http, and only an https base switches them to 443.
                // Example: an https base with host h, port 8443 and a path gives host h, both
                // ports 8443 and protocol https.
                var port = "80"
                var httpsPort = "80"
                var protocol = "http"

                // replace removes every occurrence of the scheme text, not just the leading one. A
                // null dnsBase throws here and ends in the failure toast.
                if (dnsBase!!.startsWith("https://")) {
                    host = dnsBase.replace("https://", "")
                    port = "443"
                    httpsPort = port
                    protocol = "https"
                } else if (dnsBase.startsWith("http://")) {
                    host = dnsBase.replace("http://", "")
                } else {
                    host = dnsBase
                }

                // Everything from the first slash on is dropped, so a path after the host is
                // ignored.
                if (host.contains("/")) {
                    host = host.substring(0, host.indexOf("/"))
                }

                // An explicit port sets both port and httpsPort, even for plain http.
                if (host.contains(":")) {
                    // Trailing empty parts are dropped as String.split does in Java
                    val output = host.split(Regex(":")).dropLastWhile { it.isEmpty() }
                    host = output[0]
                    if (output.size > 1) {
                        port = output[1]
                        httpsPort = port
                    }
                }

                // Only the api value "xui" selects the one_ui login type; every other value,
                // including null, selects stream.
                val isIptvType = "xui" == api
                val finalServer = ItemLoginServer(isIptvType, host, port, httpsPort, protocol)
                // The account key combines the base and the user name, so the same user on another
                // base counts as a different account.
                val serverId = AccountKeys.build(dnsBase, url)
                // The account comparison must happen before setUserId overwrites the stored id.
                // On a switch, cached data and the three date keys are cleared first.
                val isSameServer = serverId == customertask.preferences.getUserId()
                if (!isSameServer) {
                    customertask.dataLoader.clearSession()
                    customertask.preferences.clearString("date_tv")
                    customertask.preferences.clearString("date_movies")
                    customertask.preferences.clearString("date_series")
                    Callback.resetForAccountSwitch()
                }

                // Each flag write uses its own apply, so the three flags are saved one after
                // another without waiting.
                customertask.preferences.setUserId(serverId)
                customertask.preferences.saveLogin(finalUser, finalServer)
                (customertask.preferences.editor as SharedPreferences.Editor).putBoolean("islogged", true).apply()
                (customertask.preferences.editor as SharedPreferences.Editor).putBoolean("autologin", true).apply()
                (customertask.preferences.editor as SharedPreferences.Editor).putBoolean("first_open", false).apply()
                // Saved after the login data so that both the login type and the display name
                // match the account just saved.
                customertask.preferences.setLoginType(if (isIptvType) "one_ui" else "stream")
                customertask.preferences.setAnyName(url)

                if (!isSameServer) {
                    Toasty.makeText(customertask, customertask.getString(R.string.customer_switching), 1)
                }
                // Navigation runs only after all preferences are written; the switch message is
                // queued just before it.
                Navigator.proceed(customertask, ActivityAction(customertask, 20.toByte()))

            } catch (e: Exception) {
                // Any exception thrown above, including a failure in navigation, shows this short
                // toast and leaves the login incomplete.
                Toast.makeText(customertask, "Failed to login", Toast.LENGTH_SHORT).show()
            }

        } else {
            Toasty.makeText(customertask, customertask.getString(R.string.customer_login_invalid), 0)
        }
    }

    override fun startLogin(api: String?): TaskResult
    {
        // The worker runs on its own thread and SUCCESS is returned at once, before it finishes.
        val worker = WorkerThread(extra as WorkerHost, target as Context, api)
        worker.start()
        return TaskResult.SUCCESS
    }

    override fun onTaskSuccess(o: Any?)
    {
        when (type.toInt())
        {
            // The result is used as the remote service and receives the stored string and
            // callback; a failure for type 20 is ignored in onTaskFailure.
            20 -> (o as RemoteService).sendRequest(target as String?, extra as ResponseCallback?)
            else ->
            {
                // Under the queue lock, the pending future is cleared and this request is put back
                // at the front so it runs next. Processing resumes only when the queue state is 1.
                val queue = extra as RequestQueue
                synchronized(queue)
                {
                    queue.pendingFuture = null
                    (queue.requests as ArrayDeque<IpcRequest>).addFirst(target as IpcRequest)
                    if (queue.state == 1)
                    {
                        queue.processNext()
                    }
                }
            }
        }
    }

    override fun onTaskFailure(e: Throwable)
    {
        when (type.toInt())
        {
            20 -> return
            else ->
            {
                // On failure only the pending future is cleared; the request is not put back in
                // the queue.
                val queue = extra as RequestQueue
                synchronized(queue)
                {
                    queue.pendingFuture = null
                }
            }
        }
    }

    override fun onAdFailedToLoad(adError: AdFailure) {
        try {
            // The log line combines the adapter's class name with the error code, message and
            // domain.
            val className = (extra as MediationAdapterHolder).adapter.javaClass.canonicalName
            val errorCode = adError.code
            val errorMessage = adError.description as String?
            val errorDomain = adError.domain as String?
            val logMessage = buildString {
                append(className)
                append("failed to load mediation ad: ErrorCode = ")
                append(errorCode)
                append(". ErrorMessage = ")
                append(errorMessage)
                append(". ErrorDomain = ")
                append(errorDomain)
            }
            AdLog.info(logMessage, null)

            (target as AdCallback).apply {
                onFailedWithError(adError.toParcel())
                onFailedWithCode(errorCode, errorMessage)
                onFailed(errorCode)
            }
        } catch (remoteException: RemoteException) {
            AdLog.error("", remoteException)
        }
    }

    override fun onSampleReady(q: TimeAdjuster, pf: ExtractorOutput2, ts: TrackIdSource) {
    }

    override fun consume(data: ByteArrayReader)
    {
        val parser = extra as TransportStreamParser
        val readers = parser.readers
        // Proceeds only when the first byte is 0 and the high bit of the second byte is set; any
        // other section is ignored. Skipping 6 bytes then passes the rest of the header before the
        // 4-byte entries.
        if (data.readUnsignedByte() == 0 && (data.readUnsignedByte() and 0x80) != 0)
        {
            data.skipBytes(6)
            val entryCount = data.bytesLeft() / 4
            for (index in 0 until entryCount)
            {
                val bits = target as BitReader
                data.readBytes(0, bits.data, 4)
                bits.setPosition(0)
                // Each entry holds a 16-bit number, 3 skipped bits and a 13-bit PID. Example:
                // bytes 00 01 E1 00 give number 1 and PID 256.
                val number = bits.readBits(16)
                bits.skipBits(3)
                // Entries with number 0 are passed over without adding a reader.
                if (number == 0)
                {
                    bits.skipBits(13)
                }
                else
                {
                    val pid = bits.readBits(13)
                    // A PID that already has a reader keeps it, so repeated tables do not replace
                    // readers.
                    if (readers.get(pid) == null)
                    {
                        readers.put(pid, SectionParser(ProgramTableReader(parser, pid)))
                    }
                }
            }
            // After the table is read, the reader for PID 0 is removed from the readers map.
            readers.remove(0)
        }
    }

    override fun onApplyWindowInsets(v: View, insets: WindowInsetsWrapper): WindowInsetsWrapper
    {
        val insetListener: ViewGroup = (extra as PagerLayout)
        // The view applies the insets to itself first; if that consumes them, children are not
        // visited.
        val innerInsets = ViewCompat.onApplyWindowInsets(v, insets)
        if (innerInsets.isConsumed()) return innerInsets
        // The Rect starts at the view's remaining insets. Each child then gets the same insets,
        // and the Rect keeps the smallest value per side. Example: top 48, with children returning
        // 0 and 48, gives top 0.
        val frameRect = (target as Rect)
        frameRect.left = innerInsets.systemWindowInsetLeft
        frameRect.top = innerInsets.systemWindowInsetTop
        frameRect.right = innerInsets.systemWindowInsetRight
        frameRect.bottom = innerInsets.systemWindowInsetBottom
        val childCount = insetListener.getChildCount()
        for (i in 0..<childCount)
        {
            val childInsets = ViewCompat.dispatchApplyWindowInsets(insetListener.getChildAt(i), innerInsets)
            frameRect.left = Math.min(childInsets.systemWindowInsetLeft, frameRect.left)
            frameRect.top = Math.min(childInsets.systemWindowInsetTop, frameRect.top)
            frameRect.right = Math.min(childInsets.systemWindowInsetRight, frameRect.right)
            frameRect.bottom = Math.min(childInsets.systemWindowInsetBottom, frameRect.bottom)
        }
        // With no children the insets come back unchanged; otherwise each side is reduced to what
        // the children left.
        return innerInsets.replaceSystemWindowInsets(frameRect.left, frameRect.top, frameRect.right, frameRect.bottom)
    }

    override fun createAdapter(): Any?
    {
        val version = (target as VersionInfo)
        // Builds the text major.minor, for example 3 and 1 give 3.1, as the version for the
        // partner entry paired with the WebView.
        val versionTag = "" + version.major + "." + version.minor
        if (!TextUtils.isEmpty(versionTag))
        {
            val partner = PartnerInfo("Google", versionTag, 1)
            return AdSessionSetup(partner, (extra as WebView))
        }
        else
        {
            throw IllegalArgumentException("Version is null or empty")
            return null
        }
    }

    fun loadBannerAd(xn: QueryInfoListener) {
        val currentTimeMillis = System.currentTimeMillis()
        val context = target as Context
        // The generator is created once under the class lock so concurrent calls share one
        // instance. A null result is not cached, so a later call tries again.
        val config: QueryInfoService? = synchronized(DescribeResult::class.java) {
            var cached = queryInfoGenerator
            if (cached == null) {
                val factory = AdClients.instance.factory
                val creator = AdapterCreator()
                cached = QueryInfoServiceLoader(factory, context, creator).load(context, false) as QueryInfoService?
                queryInfoGenerator = cached
            }
            cached
        }

        // Without a generator, the listener gets a failure and no query is sent.
        if (config == null) {
            xn.onFailure("Internal Error, query info generator is null.")
            return
        }

        val wrappedContext = WrappedObject(context)
        val builder = extra as AdRequestBuilder?
        val requestConfiguration: AdRequestParcel
        // A missing builder sends a default request. Otherwise the builder's request time is set
        // to the time taken on entry, before the builder is converted.
        if (builder == null) {
            requestConfiguration = AdRequestParcel()
        } else {
            builder.requestTime = currentTimeMillis
            requestConfiguration = AdRequestConverter.toParcel(context, builder)
        }
        val queryInfoMetadata = QueryInfoRequest(null, "BANNER", null, requestConfiguration, 0, null)
        // Only errors reach the listener; a successful query result is received and dropped.
        val callback = object : QueryInfoCallback {
            override fun onError(message: String) = xn.onFailure(message)
            override fun onQueryInfo(query: String, extras: Bundle, json: String) {}
        }

        // A RemoteException from the service becomes a generic failure on the listener and is not
        // rethrown.
        try {
            config.generateQueryInfo(wrappedContext, queryInfoMetadata, callback)
        } catch (e: RemoteException) {
            xn.onFailure("Internal Error.")
        }
    }
}
