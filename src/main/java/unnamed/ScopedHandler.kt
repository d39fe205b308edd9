/*
 * Gathers unrelated callbacks behind one class so that a single object type can be handed to any
 * of these interfaces: ad session binding, list flinging and scrolling, cast route setup, sign-in
 * and upgrade screen replies, digest updates and flow collection. Every method casts target to the
 * type its branch expects, so an instance works only when built with a kind and target that fit
 * the methods later called on it. A mismatch surfaces as a ClassCastException at call time, not at
 * construction. Several branches lock target, or an object reached from it, before changing fields
 * other threads may also touch.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.RemoteException
import android.util.Log
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewConfigurationCompat
import androidx.nemosofts.material.Toasty
import androidx.nemosofts.utils.NetworkUtils
import androidx.recyclerview.widget.RecyclerView

import com.z4iptv.player.R

import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.coroutines.coroutineContext
import kotlin.math.max
import kotlin.math.min

import lantevik.streambox.activity.SignInCodeActivity
import lantevik.streambox.activity.UpgradeActivity
import lantevik.streambox.interfaces.BillingListener
import lantevik.streambox.interfaces.UsersListener
import lantevik.streambox.item.ItemBilling
import lantevik.streambox.item.ItemUsers

import org.json.JSONObject

// Shared callback object: [kind] selects the behaviour of each callback and [target] holds the object it works on.
class ScopedHandler(
    @JvmField var target: Any?,
    @JvmField val kind: Byte,
    ) : ValueFlow, TimestampConverter, UsersListener, MenuCallback, BillingListener, FlingTarget,
    KeyUpdater, SplitStrategy, ResultHandler, AsyncTransform, TaskCompletionListener, ItemConsumer,
    SessionBinder, ViewHandler, SignalSource, AsyncCall
{
    // Builds a kind-4 handler whose target is the preferences from prefsFor, which may already
    // have been cleared by the time this returns.
    constructor(context: Context): this(prefsFor(context), 4)

    // Passes null first because the executor needs this instance. Target is then replaced by a
    // HandlerExecutor wrapping this and the given handler, and postResponse later posts through
    // it.
    constructor(handler: Handler): this(null, 12) {
        target = HandlerExecutor(this, handler)
    }

    // Picks a fresh target per kind. Kind 15 gets an unset AtomicBoolean, 23 gets null, and 27
    // gets the two-slot IntArray that boundsOf fills. Any other kind gets a 4-byte ByteBuffer,
    // exactly the room update needs for one Int.
    constructor(kind: Byte): this(
        when (kind) {
            15.toByte() -> AtomicBoolean(false)
            23.toByte() -> null
            27.toByte() -> IntArray(2)
            else -> ByteBuffer.allocate(4)
        },
        kind,
    )

    private fun ignoreFailure(e: Throwable) {}
    private fun ignoreError(e: Throwable) {}

    // Halts any scroll in progress on the target list.
    override fun stopFling() {
        (target as RecyclerView).stopScroll()
    }

    // Kind 20 removes the video media view from the loader's view map under the binder's lock, and
    // does nothing if the loader has no binder. Every other kind clears the holder's session under
    // the holder's lock, the same lock bindSession takes, so a bind and a release on one holder do
    // not interleave.
    override fun release() {
        when (kind) {
            20.toByte() -> {
                val binder = (target as NativeAdLoader).viewBinder
                if (binder != null) {
                    synchronized(binder) {
                        binder.viewMap.removeView("_videoMediaView")
                    }
                }
            }
            else -> {
                val holder = target as AdSessionHolder
                synchronized(holder) {
                    holder.session = null
                }
            }
        }
    }

    // Kind 17 hands the target's metadata to an event listener, and kind 18 hands the target's
    // error to an error listener. Any other kind treats target as a state change and reports only
    // its state.
    override fun accept(item: Any?) {
        when (kind) {
            17.toByte() -> {
                (item as AdEventListener).onEvent(target as AdMetadata)
            }
            18.toByte() -> {
                (item as AdErrorListener).onError(target as AdError)
            }
            else -> {
                val listener = item as StateListener
                val change = target as StateChange
                val source = change.source as StateSource
                listener.onStateChange(change.state)
            }
        }
    }

    // Ignores splitter. Each call returns a new SplitIterator over sequence that uses target as
    // the separator matcher, so every call starts a fresh pass.
    override fun iterator(splitter: ClickPolicy?, sequence: CharSequence): Iterator<*> {
        return SplitIterator(sequence, target as SeparatorMatcher, 0)
    }

    // detach, reset and attach all forward to a ViewHandler target under this object's monitor, so
    // calls from different threads run one at a time. With a null target each call does nothing.
    @Synchronized
    override fun detach() {
        (target as ViewHandler?)?.detach()
    }

    // Starts the initializer at most once. Under its lock, state 1 or 3 either returns the
    // existing future if already started, or records the key data, starts the stopwatch and
    // attaches an InitListener before returning that same future. Any other state yields a failed
    // future carrying CacheError(2).
    override fun transform(input: CacheHit): DeferredResult {
        val initializer = (target as SdkStarter).initializer as SdkInitializer
        val start = input.keyData
        synchronized(initializer.lock) {
            val state = initializer.state
            if (state == 1.toByte() || state == 3.toByte()) {
                if (initializer.started) {
                    return initializer.initFuture
                }
                // Moving to state 3 keeps later callers passing the state check, but they then
                // return at the started test, so all callers share one future.
                initializer.state = 3
                initializer.started = true
                initializer.startArg = start
                initializer.stopwatch.start()
                val future = initializer.initFuture
                future.addListener(InitListener(initializer, 0), Constants.immediate)
                return future
            }
            return ResultFutures.failed(CacheError(2))
        }
    }

    // Converts microseconds to a sample index clamped to [0, totalSamples - 1]. For example, at a
    // sampleRate of 44100, 500000 us gives 22050, and with totalSamples 10000 that is clamped to
    // 9999. Multiplying before dividing keeps sub-second precision.
    override fun clampPosition(timeUs: Long): Long {
        with(target as StreamInfo) {
            val scaled = timeUs * sampleRate
            return max(0L, min(scaled / 1000000L, totalSamples + -1L))
        }
    }

    @Synchronized
    override fun reset() {
        (target as ViewHandler?)?.reset()
    }

    // Returns false for every item, so no selection is consumed here.
    override fun onMenuItemSelected(menu: MenuModel, item: MenuItem) = false

    // Adds the key bytes, then the Int as four big-endian bytes, so 258 contributes 00 00 01 02. A
    // null value returns before the digest is touched. The buffer lock keeps callers sharing one
    // target from overwriting each other's bytes.
    override fun update(keyBytes: ByteArray, value: Any?, digest: MessageDigest) {
        val i = value as Int? ?: return

        digest.update(keyBytes)

        (target as ByteBuffer).let {
            synchronized(it) {
                // putInt advances the position, so without rewinding, a second call on the same
                // four-byte buffer would overflow.
                it.position(0)
                digest.update(it.putInt(i).array())
            }
        }
    }

    // Kind 16 resolves the ad's click URLs, with result as an extra string, and pings them, using
    // mode 2 when the network is available and 1 otherwise. Any other kind marks result as a
    // completed AdLoadState and notifies the tracker's listener.
    override fun onSuccess(result: Any?) {
        when (kind) {
            16.toByte() -> {
                val task = target as ClickPingTask
                val list = task.urlResolver.resolveUrls(task.adResponse, task.adInfo, false, "", result as String?, task.adInfo.clickUrls, null, null)
                val mode = when (AdRuntime.INSTANCE.network.isAvailable(task.context)) {
                    true -> 2
                    else -> 1
                }
                task.pinger.ping(mode, list)
            }
            else -> {
                (result as AdLoadState).completed = true
                (target as AdLoadTracker).listener.onLoaded()
            }
        }
    }

    override fun onMenuModeChange(menu: MenuModel) {
        val toolbar = target as Toolbar
        // While the overflow menu is showing, the menu providers are not asked to prepare. The
        // toolbar keeps its providers private, so its menu is rebuilt through them.
        if (!toolbar.isOverflowMenuShowing) toolbar.invalidateMenu()
    }

    override fun getSignals(): JSONObject? = null

    override fun startFling(velocity: Float): Boolean {
        var xVelocity = 0
        var yVelocity = 0
        with(target as RecyclerView) {
            // The velocity goes to yVelocity when it scrolls vertically, or else to xVelocity when it
            // scrolls horizontally, never to both. If both stay zero, nothing happens and false is returned.
            if (layoutManager!!.canScrollVertically()) {
                // toInt truncates toward zero, so a velocity of 0.9 becomes 0, and since the other
                // axis also stays 0, no fling happens.
                yVelocity = velocity.toInt()
            } else if (layoutManager!!.canScrollHorizontally()) {
                xVelocity = velocity.toInt()
            }
            if (xVelocity != 0 || yVelocity != 0) {
                // Any scroll in progress is stopped before the new fling, and fling's own result
                // is returned.
                stopScroll()
                return fling(xVelocity, yVelocity)
            }
        }
        return false
    }

    // Kind 14 reads the output switcher flag from the task's bundle, builds router params from the
    // cast options, and installs them on the global media router, adding or removing the transfer
    // route provider to match. Any other kind counts down the target latch so a waiting thread can
    // go on.
    override fun onComplete(task: TaskOutcome) {
        when (kind) {
            14.toByte() -> {
                val controller = target as CastRouterController
                val log = CastRouterController.LOG
                val mediaTransfer = controller.mediaTransferEnabled
                // A failed task, or a bundle without the flag, keeps the controller's earlier
                // outputSwitcherFlag.
                if (task.succeeded()) {
                    val bundle = task.result() as Bundle?
                    val i = if (bundle != null && bundle.containsKey("com.google.android.gms.cast.FLAG_OUTPUT_SWITCHER_ENABLED")) 1 else 0
                    log.debug("The module-to-client output switcher flag %s", if (1 != i) "not existed" else "existed")
                    if (i != 0) { controller.outputSwitcherFlag = bundle!!.getBoolean("com.google.android.gms.cast.FLAG_OUTPUT_SWITCHER_ENABLED") }
                }
                val outputSwitcherFlag = controller.outputSwitcherFlag
                // Without a media router and cast options nothing is configured, though the flag
                // read above is already stored.
                if (controller.mediaRouter != null) {
                    val options = controller.castOptions
                    if (options != null) {
                        val transferToLocal = options.transferToLocal
                        val outputSwitcher = options.outputSwitcher
                        // Session transfer needs both the stored flag and the option. For example,
                        // an option of true with a flag of false leaves session transfer off.
                        val sessionTransfer = outputSwitcherFlag && options.sessionTransfer
                        val builder = RouterParamsBuilder()
                        val sdk = Build.VERSION.SDK_INT
                        builder.sessionTransfer = sdk >= 30
                        // The transfer fields are copied into the builder only on API 30 or newer.
                        if (sdk >= 30) {
                            builder.sessionTransfer = sessionTransfer
                            builder.transferToLocal = transferToLocal
                            builder.outputSwitcher = outputSwitcher
                        }
                        val remoteToLocal = options.remoteToLocal
                        if (sdk >= 30) {
                            builder.remoteToLocal = remoteToLocal
                        }
                        val params = RouterParams(builder)
                        // Checks the calling thread before the global router is read and changed.
                        MediaRouting.checkCallingThread()
                        val router = MediaRouting.getGlobalRouter()
                        val previous = router.routerParams
                        val callbacks = router.callbackHandler
                        // previous is captured before the new params are set, so a change in
                        // transferToLocal can be detected further down.
                        router.routerParams = params
                        val enabled = router.isTransferEnabled()
                        val provider = router.transferProvider
                        if (enabled) {
                            // A missing provider is created, registered and followed by a
                            // discovery update, so the lines below can rely on
                            // router.transferProvider being set.
                            if (provider == null) {
                                val created = TransferRouteProvider(router.context, RouterCallbacks(router, 17))
                                router.transferProvider = created
                                router.addProvider(created, true)
                                router.updateDiscovery()
                            }
                            val current = router.transferProvider
                            val remote = params.remoteToLocal
                            current.remoteToLocal = remote
                            current.refreshRoutes()
                            val sync = router.providerSync
                            sync.remoteToLocal = remote
                            (sync.handler as Handler).post(sync.updateTask as ProviderSyncTask)
                            // A null previous counts as transferToLocal false. The message is
                            // queued only when no discovery update is already pending, so repeated
                            // changes do not stack messages.
                            if ((previous != null && previous.transferToLocal) != params.transferToLocal) {
                                val routeProvider = router.transferProvider
                                routeProvider.discoveryRequest = router.discoveryRequest
                                if (!routeProvider.pendingDiscoveryUpdate) {
                                    routeProvider.pendingDiscoveryUpdate = true
                                    routeProvider.handler.sendEmptyMessage(2)
                                }
                            }
                        } else if (provider != null) {
                            // With transfer disabled, the existing provider loses its callback and
                            // descriptor, and its record is updated, announced and removed before
                            // the router's provider field is cleared.
                            val record = router.findProviderRecord(provider)
                            if (record != null) {
                                MediaRouting.checkCallingThread()
                                provider.callback = null
                                provider.setDescriptor(null)
                                router.updateProviderContents(record, null)
                                callbacks.post(514, record)
                                router.providerRecords.remove(record)
                            }
                            router.transferProvider = null
                            val sync = router.providerSync
                            (sync.handler as Handler).post(sync.updateTask as ProviderSyncTask)
                        }
                        // The new params are posted in both branches, after the provider changes
                        // have been made.
                        callbacks.post(769, params)
                        Log.i(log.tag, log.format("media transfer = %b, session transfer = %b, transfer to local = %b, in-app output switcher = %b", mediaTransfer, sessionTransfer, transferToLocal, outputSwitcher))
                        // The transfer state is enabled only when both media transfer and session
                        // transfer are on, and a metric is recorded for each enabled feature.
                        controller.transferState?.let {
                            it.enabled = mediaTransfer && sessionTransfer
                        }
                        if (mediaTransfer && sessionTransfer) { CastMetrics.record(CastFeature.CAST_OUTPUT_SWITCHER_ENABLED) }
                        if (transferToLocal) { CastMetrics.record(CastFeature.CAST_TRANSFER_TO_LOCAL_ENABLED) }
                    }
                }
            }
            else -> {
                (target as CountDownLatch).countDown()
            }
        }
    }

    // Does nothing once the activity is finishing; otherwise it dismisses the dialog. Status "1"
    // with an empty list shows the incorrect-code message. A non-empty list sends a request for
    // the first user, built from that user's dnsBase and credentials, but only when connected. Any
    // other status shows the server error.
    override fun onEnd(status: String?, message: String?, detail: String?, list: ArrayList<*>) {
        val activity = target as SignInCodeActivity
        if (activity.isFinishing) return
        activity.progressDialog.dismiss()
        if ("1" == status) {
            if (list.isEmpty()) {
                Toasty.makeText(
                    activity,
                    activity.getString(R.string.err_activation_code_incorrect),
                    0
                )
                return
            }
            val item = list[0] as ItemUsers
            if (NetworkUtils.isConnected(activity)) {
                RequestTask(TaskHolder(item, activity, 0.toByte()), item.dnsBase, StreamUtils.buildCredentialsForm(item.userName, item.userPassword)).execute()
            } else {
                Toast.makeText(activity, activity.getString(R.string.err_internet_not_connected), Toast.LENGTH_SHORT).show()
            }
        } else {
            Toasty.makeText(activity, activity.getString(R.string.err_server_not_connected), 0)
        }
    }

    // Kind 2 shows the sign-in dialog. Every other kind shows the upgrade progress bar, which the
    // JSON onEnd hides again.
    override fun onStart() {
        when (kind) {
            2.toByte() -> (target as SignInCodeActivity).progressDialog.show()
            else -> (target as UpgradeActivity).progressBar.visibility = View.VISIBLE
        }
    }

    @Synchronized
    override fun attach(view: View) {
        (target as ViewHandler?)?.attach(view)
    }

    // Wraps collector together with the caller's coroutine context and runs target as a suspend
    // block with that wrapper. The finally block releases the wrapper even when the block throws
    // or is cancelled.
    override suspend fun collect(collector: ValueCollector) {
        val checkedCollector = ContextCheckedCollector(collector, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            (target as suspend (ContextCheckedCollector) -> Unit)(checkedCollector)
        } finally {
            checkedCollector.releaseIntercepted()
        }
    }

    // A null view yields an all-zero rectangle. Otherwise the shared two-slot target array
    // receives the view's screen x and y, paired with its size; for example, a 100 by 50 view at
    // (20, 300) gives RectJson.create(20, 300, 100, 50).
    fun boundsOf(view: View?): JSONObject? {
        if (view == null) {
            return RectJson.create(0, 0, 0, 0)
        }

        val location = target as IntArray

        val width = view.width
        val height = view.height
        view.getLocationOnScreen(location)

        return RectJson.create(location[0], location[1], width, height)
    }

    override fun onFailure(error: Throwable) {}

    // Does nothing when the holder has no delegate or type is null. A RemoteException from the
    // delegate is logged, not thrown.
    fun setMediaViewImageScaleType(type: ImageView.ScaleType?) {
        val delegate = (target as AdViewHolder).delegate ?: return
        type ?: return
        try {
            delegate.setMediaViewImageScaleType(ObjectWrapper(type))
        } catch (e: RemoteException) {
            AdLogger.logError("Unable to call setMediaViewImageScaleType on delegate", e)
        }
    }

    // Marks the response delivered under the request's own lock before posting. The
    // DeliveryRunnable then runs on the handler wrapped by the HandlerExecutor target that the
    // Handler constructor sets up.
    fun postResponse(request: QueuedRequest, response: ParsedResponse, callback: PostDeliveryTask) {
        synchronized(request.lock) {
            request.responseDelivered = true
        }
        request.addMarker("post-response")
        (target as HandlerExecutor).handler.post(DeliveryRunnable(request, response, callback, 14))
    }

    override fun onTouch(event: MotionEvent) {}

    override fun getScrollFactor(): Float {
        var factor = 0f
        with(target as RecyclerView) {
            // Vertical scrolling takes precedence over horizontal. The layout manager must be set,
            // or !! throws.
            if (layoutManager!!.canScrollVertically()) {
                factor = ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(context), context)
            } else if (layoutManager!!.canScrollHorizontally()) {
                factor = ViewConfigurationCompat.getScaledHorizontalScrollFactor(ViewConfiguration.get(context), context)
            } else {
                return 0f
            }
            // The scroll factor is returned negated. If it scrolls neither way, the result
            // is 0.
            return -factor
        }
    }

    // Stores and starts the session under the holder's lock. The holder's source is copied into
    // the session config only when the sessionConfig flag is true.
    override fun bindSession(session: AdSession) {
        val holder = target as AdSessionHolder
        (session as BoundSession).let {
            synchronized(holder) {
                holder.session = it
                if (AdFlags.instance.store.get(FlagKeys.sessionConfig) as Boolean) {
                    it.config.source = holder.source
                }
                holder.session!!.start()
            }
        }
    }

    override fun getExtraSignals(): JSONObject? {
        return null
    }

    // Requests banner signals for the source's context with an empty Bundle, and returns the
    // resulting future.
    override fun call(): DeferredResult {
        val source = target as BannerSignalSource
        return source.requestSignals(source.context, null, "BANNER", null, null, 0, null, Bundle(), null).result.future() as DeferredResult
    }

    // Leaves a finishing activity alone; otherwise it hides the progress bar. Status "1" with an
    // object replaces billing from that JSON. Failing that, a server error is shown only if the
    // current billing is not enabled. refreshOrderState runs on every path past the finishing
    // check.
    override fun onEnd(status: String?, message: String?, obj: JSONObject?) {
        val activity = target as UpgradeActivity
        if (activity.isFinishing) return
        activity.progressBar.visibility = View.GONE
        if ("1" == status && obj != null) {
            activity.apply { billing = ItemBilling.fromJson(obj) }
        } else if (!activity.billing.isEnabled) {
            Toast.makeText(activity, activity.getString(R.string.err_server_not_connected), Toast.LENGTH_SHORT).show()
        }
        activity.refreshOrderState()
    }

    companion object {
        // Clears the stored state when the app was restored from a backup onto a new install.
        private fun prefsFor(context: Context): SharedPreferences {
            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("com.google.android.gms.appid", 0)
            val file = File(context.noBackupFilesDir, "com.google.android.gms.appid-no-backup")
            try {
                // createNewFile returns true only when it makes the marker now, so clearing can
                // happen only the first time on an install. Any preferences present at that point
                // were not written since the marker went missing.
                if (!file.exists() && file.createNewFile()) {
                    if (!sharedPreferences.all.isEmpty()) {
                        Log.i("FirebaseMessaging", "App restored, clearing state")
                        // commit writes synchronously, so the cleared state is stored before the
                        // preferences are returned.
                        sharedPreferences.edit().clear().commit()
                    }
                }
            } catch (e: IOException) {
                // A failure to create the marker leaves the preferences as they are, and is logged
                // only when debug logging is enabled for the tag.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.message)
                }
            }
            return sharedPreferences
        }
    }
}
