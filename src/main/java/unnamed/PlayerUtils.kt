/*
 * Shared helpers for the media player: binary readers for unsigned and fixed-point numbers, XMP
 * container parsing, playback-error classification with retry delays and user messages, coroutine
 * timeout wrappers, dialog sizing and lock-guarded logging. The error helpers build on each other:
 * getCauseErrorCode digs an HTTP status out of a DecoderInfo cause chain, and isRetryable,
 * isRecoverable and getErrorMessage check that status before the error's own code. withTimeout and
 * withTimeoutOrNull both create a TimeoutJob and hand it to runWithTimeout, which arms the timer
 * and decides whether a finished or failed block returns, rethrows or suspends. Every logging
 * method takes LOCK, as does appendStackTrace, and they format the text through appendStackTrace.
 */
package unnamed

import android.adservices.topics.GetTopicsResponse
import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.ViewGroup
import androidx.media3.common.util.XmlPullParserUtil as XmlParserUtil
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException as HttpStatusException
import com.z4iptv.player.R
import java.lang.reflect.Modifier
import java.net.UnknownHostException
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.xmlpull.v1.XmlPullParser

object PlayerUtils {

    /**
     * Monitor shared by every log call and by appendStackTrace, so entries are formatted and
     * written one at a time; the lock is reentrant, so the nested take inside appendStackTrace
     * does not block.
     */
    val LOCK: Any = Any()

    @Volatile
    var instance: CachedComponent? = null

    const val MOTION_PHOTO_PRESENTATION_TIMESTAMP_US = "MotionPhotoPresentationTimestampUs"
    const val OLD_MOTION_PHOTO_PRESENTATION_TIMESTAMP_US = "MicroVideoPresentationTimestampUs"
    const val MOTION_PHOTO_VIDEO_OFFSET = "MicroVideoOffset"
    const val CAMERA_PREFIX = "Camera"
    const val GOOGLE_CAMERA_PREFIX = "GCamera"
    /**
     * Qualified XMP names built from each of the two prefixes with each property name; the
     * timestamp and offset arrays below follow the same prefix-by-property pattern.
     */
    val MOTION_PHOTO_KEYS =
        arrayOf(
            "$CAMERA_PREFIX:MotionPhoto",
            "$GOOGLE_CAMERA_PREFIX:MotionPhoto",
            "$CAMERA_PREFIX:MicroVideo",
            "$GOOGLE_CAMERA_PREFIX:MicroVideo")
    val MOTION_PHOTO_TIMESTAMP_KEYS =
        arrayOf(
            "$CAMERA_PREFIX:$MOTION_PHOTO_PRESENTATION_TIMESTAMP_US",
            "$GOOGLE_CAMERA_PREFIX:$MOTION_PHOTO_PRESENTATION_TIMESTAMP_US",
            "$CAMERA_PREFIX:$OLD_MOTION_PHOTO_PRESENTATION_TIMESTAMP_US",
            "$GOOGLE_CAMERA_PREFIX:$OLD_MOTION_PHOTO_PRESENTATION_TIMESTAMP_US",
        )
    val MICRO_VIDEO_OFFSET_KEYS =
        arrayOf("$CAMERA_PREFIX:$MOTION_PHOTO_VIDEO_OFFSET", "$GOOGLE_CAMERA_PREFIX:$MOTION_PHOTO_VIDEO_OFFSET")


    val FILLER = ErrorCode(20.toByte())


    /**
     * Returns the 53-bit significand as an integer. For a normal value the implicit leading bit is
     * added back: 1.0 has stored fraction 0, so the result is 0x10000000000000 (2^52).
     * Math.getExponent reports -1023 for subnormals and zero; they have no implicit bit, so the
     * fraction is shifted left one place instead.
     */
    fun getMantissa(d: Double): Long {
        Checks.checkArgument("not a normal value", isNormalValue(d))
        val exp = Math.getExponent(d)
        val longBits: Long = d.toRawBits() and 0xfffffffffffffL
        @Suppress("NAME_SHADOWING") val mantissa: Long = if (exp == -1023) { // Subnormal value.
            longBits shl 1
        } else { // Normal value.
            longBits or 0x10000000000000L
        }
        return mantissa
    }

    /**
     * Math.getExponent gives 1024 only for NaN and the infinities, so this is false just for
     * non-finite input; zero and subnormals pass.
     */
    fun isNormalValue(d: Double): Boolean {
        val exp = Math.getExponent(d)
        return exp <= 1023
    }

    /**
     * Reads four bytes at the buffer's position, in its byte order, and widens them to 0..2^32-1.
     * Example: bytes FF FF FF FF read as Int -1, and adding 2^32 gives 4294967295.
     */
    fun readUnsignedInt(byteBuffer: ByteBuffer): Long {
        val signed = byteBuffer.int
        if (signed < 0) {
            return signed + (1L shl 32)
        }
        return signed.toLong()
    }

    /**
     * Combines a high and a low unsigned 32-bit word. If the high word is 2^31 or more, shifting
     * it left by 32 sets the sign bit, so the method logs and returns 0 because the value does not
     * fit in a signed Long.
     */
    fun readUnsignedLong(byteBuffer: ByteBuffer): Long {
        val firstPart = readUnsignedInt(byteBuffer) shl Integer.SIZE
        if (firstPart < 0L) {
            LogUtils.i("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt")
            return 0L
        }
        val secondPart = readUnsignedInt(byteBuffer)
        return firstPart + secondPart
    }

    /**
     * Decodes a signed 16.16 fixed-point number from four big-endian bytes. Example: 00 01 80 00
     * is 98304, and 98304 / 65536 = 1.5. The first term keeps the top byte's sign; each later byte
     * is masked to 8 bits so sign extension cannot spill into higher bits.
     */
    fun readFixed1616(byteBuffer : ByteBuffer) : Double {
        val bytes = ByteArray(4)
        byteBuffer.get(bytes)
        val bipIntegerPart =
            ((bytes[0].toInt() shl 24) and 0xffffff.inv()) or
                    ((bytes[1].toInt() shl 16) and (255 shl 16)) or
                    ((bytes[2].toInt() shl 8) and (255 shl 8)) or
                    (bytes[3].toInt() and 255)
        val diff = (1 shl 16).toDouble()
        return bipIntegerPart / diff
    }

    /**
     * Same byte assembly as readFixed1616 but for 2.30 fixed point: 40 00 00 00 is 2^30, which
     * divides to 1.0.
     */
    fun readFixed230(byteBuffer : ByteBuffer) : Double {
        val bytes = ByteArray(4)
        byteBuffer.get(bytes)
        val bipIntegerPart =
            ((bytes[0].toInt() shl 24) and 0xffffff.inv()) or
                    ((bytes[1].toInt() shl 16) and (255 shl 16)) or
                    ((bytes[2].toInt() shl 8) and (255 shl 8)) or
                    (bytes[3].toInt() and 255)
        val diff = (1 shl 30).toDouble()
        return bipIntegerPart / diff
    }


    /**
     * Created lazily by getSharedPrefs and then reused for the life of the process.
     */
    var sharedPrefs: SharedPreferences? = null

    @Throws(Exception::class)
    fun getSharedPrefs(context: Context): SharedPreferences {
        // The class object serves as the lock, so concurrent first calls create the preferences
        // only once.
        synchronized(SharedPreferences::class.java) {
            if (sharedPrefs == null) {
                sharedPrefs = Preconditions.compute(ContextCallable(context, 1.toByte())) as SharedPreferences
            }
            return sharedPrefs!!
        }
    }


    //=========================================================
    // Read the current block of items in a container
    fun parseContainerItems(parser : XmlPullParser, prefix : String, specPrefix : String) : vz1 {
        // Reads Item start tags until the matching Directory end tag and collects each item's
        // length, padding and MIME type. A missing Mime or Semantic attribute stops parsing at
        // once and returns vz1.w in place of a partial list. Length and Padding default to 0 when
        // absent; a non-numeric value throws NumberFormatException from toLong.
        Preconditions.checkNonnegative(4, "initialCapacity")
        var items = arrayOfNulls<Any>(4)
        var count = 0

        // Iterate over every item or Directory
        do {
            // Advances before checking, so the event that was current on entry is never examined
            // as an item.
            parser.next()

            // Add item to list
            val itemTag = "$prefix:Item"
            if (XmlParserUtil.isStartTag(parser, itemTag)) {
                // Attribute names of the item
                val itemSpecPrefix = "$specPrefix:Mime"
                val itemSpecPrefix2 = "$specPrefix:Semantic"
                val itemSpecPrefix3 = "$specPrefix:Length"
                val itemSpecPrefix4 = "$specPrefix:Padding"

                // Read the item's attributes
                val mime = XmlParserUtil.getAttributeValue(parser, itemSpecPrefix)
                val semantic = XmlParserUtil.getAttributeValue(parser, itemSpecPrefix2)
                val length = XmlParserUtil.getAttributeValue(parser, itemSpecPrefix3)
                val padding = XmlParserUtil.getAttributeValue(parser, itemSpecPrefix4)

                if (mime == null || semantic == null) {
                    return vz1.w
                }

                val itemLen = length?.toLong() ?: 0L


                val itemPadding = padding?.toLong() ?: 0L

                val item = ContainerItem(itemLen, itemPadding, mime)
                // Grow the backing array when it is full
                val capacity = items.size
                val newCount = count + 1
                // Works like a growable list: the array is reallocated only when the new count
                // exceeds the current capacity, and the slots past count stay null.
                val newCapacity = CapacityUtil.expandedCapacity(capacity, newCount)
                if (newCapacity > capacity) {
                    items = items.copyOf(newCapacity)
                }
                items[count] = item
                count = newCount
            }
            // Check for end of directory
        } while (!XmlParserUtil.isEndTag(parser, "${prefix}:Directory"))

        return tz1(items, count)

    }

    /**
     * Copies each plain topic and each encrypted topic into the app's own entry types. Both lists
     * keep the response's order, and an empty response gives two empty lists.
     */
    fun toTopicsData(response: GetTopicsResponse): TopicsResult {
        val topics = ArrayList<TopicEntry>()
        val encryptedTopics = ArrayList<EncryptedTopicEntry>()
        for (topic in response.topics) {
            val taxonomyVersion = topic.taxonomyVersion
            val modelVersion = topic.modelVersion
            val topicID = topic.topicId
            topics.add(TopicEntry(topicID, taxonomyVersion, modelVersion))
        }
        for (encryptedTopic in response.encryptedTopics) {
            val topic = encryptedTopic.encryptedTopic
            val keyIdentifier = encryptedTopic.keyIdentifier
            val encapsulatedKey = encryptedTopic.encapsulatedKey
            encryptedTopics.add(EncryptedTopicEntry(topic, keyIdentifier, encapsulatedKey))

        }
        return TopicsResult(topics, encryptedTopics)
    }

    /**
     * Instantiates a class through its no-argument constructor. A missing constructor or a
     * reflective failure is reported and yields null. A non-public constructor throws
     * RuntimeException, and a result that is not a Renderer throws ClassCastException; neither is
     * caught here, so both reach the caller.
     */
    fun createInstance(clazz: Class<*>): Renderer? {
        return try {
            val constructor = clazz.getDeclaredConstructor()
            if (!Modifier.isPublic(constructor.modifiers)) {
                throw RuntimeException("Cannot create an instance of $clazz")
            }
            constructor.newInstance() as Renderer
        } catch (e: NoSuchMethodException) {
            InsetsListener3.reportCreationFailure("Cannot create an instance of ", clazz, e)
            null
        } catch (e: InstantiationException) {
            InsetsListener3.reportCreationFailure("Cannot create an instance of ", clazz, e)
            null
        } catch (e: IllegalAccessException) {
            InsetsListener3.reportCreationFailure("Cannot create an instance of ", clazz, e)
            null
        }
    }


    // Looks at most 8 levels down the cause chain for an HTTP response code
    @JvmStatic
    fun getCauseErrorCode(error: DecoderInfo): Int {
        // Checks the error itself at depth 0, then up to seven causes. Returns -1 when the chain
        // ends or reaches that cap without an HTTP status exception.
        var throwable: Throwable? = error
        var depth = 0
        while (true) {
            if (throwable == null || depth >= 8) {
                return -1
            }
            if (throwable is HttpStatusException) {
                return throwable.responseCode
            }
            throwable = throwable.cause
            depth++
        }
    }

    @JvmStatic
    fun isRetryable(error: DecoderInfo): Boolean {

        // An HTTP status in the listed set rules out a retry before the error code is consulted.
        // Example: a 404 cause gives false even for a network code; a 2001 error with no HTTP
        // cause (-1) gives true; any code from 6000 to 6999 gives false.
        return when (getCauseErrorCode(error)) {
            401,
            403,
            404,
            410,
            429,
            458 -> false
            else -> when (error.errorCode) {
                4001,
                4004,
                4005 -> false
                else -> if (error.errorCode >= 6000 && error.errorCode < 7000) {
                    false
                } else {
                    true
                }
            }
        }
    }

    @JvmStatic
    fun isRecoverable(error: DecoderInfo): Boolean {
        // For code 2004 the answer depends on the HTTP status: the listed statuses are final, and
        // any other status, or none (-1), counts as recoverable.
        if (error.errorCode == 2004) {
            val cause = getCauseErrorCode(error)
            if (cause == 401 || cause == 403 || cause == 429 || cause == 458) {
                return false
            }
            return true
        }
        if (error.errorCode == 2003 || error.errorCode == 3002 || error.errorCode == 3003) {
            return true
        }
        return false
    }

    @JvmStatic
    fun getErrorMessage(context: Context, error: DecoderInfo): String {
        // HTTP status is checked first and wins over the error code. Example: a 503 cause gives
        // the server message with 503, whatever the error code is.
        val cause = getCauseErrorCode(error)
        when (cause) {
            401, 403 -> return context.getString(R.string.pb_err_refused)
            404, 410 -> return context.getString(R.string.pb_err_not_found)
            429, 458 -> return context.getString(R.string.pb_err_refused)
            in 500..599 -> return context.getString(R.string.pb_err_server, cause)
        }
        when (error.errorCode) {
            1002 -> return context.getString(R.string.pb_err_stream_lost)
            1003 -> return context.getString(R.string.pb_err_network)
            2001, 2002 -> return context.getString(R.string.pb_err_network)
            2003 -> return context.getString(R.string.pb_err_damaged)
            // Reached only when the status matched none of the cases above, such as 400, which is
            // shown in the HTTP message; with no status (-1) the stream-lost text is used.
            2004 -> return if (cause > 0) context.getString(R.string.pb_err_http, cause) else context.getString(R.string.pb_err_stream_lost)
            2005 -> return context.getString(R.string.pb_err_not_found)
            3001, 3002 -> return context.getString(R.string.pb_err_damaged)
            3003, 3004 -> return context.getString(R.string.pb_err_format)
        }
        // The range checks run only after the specific codes above, so listed codes such as 3003
        // are never reached here.
        if (error.errorCode >= 4000 && error.errorCode < 5000) {
            return context.getString(R.string.pb_err_format)
        }
        if (error.errorCode >= 5000 && error.errorCode < 6000) {
            return context.getString(R.string.pb_err_audio)
        }
        if (error.errorCode >= 6000 && error.errorCode < 7000) {
            return context.getString(R.string.pb_err_drm)
        }
        return if (error.errorCode >= 2000 && error.errorCode < 3000) {
            context.getString(R.string.pb_err_network)
        } else context.getString(R.string.pb_err_generic, error.describe())
    }

    /**
     * Commits only when the cursor starts with prefix and, after skipping length characters, the
     * token also matches; otherwise it returns false without commit.
     */
    fun consumeIfMatches(cursor: TextCursor, token: String, prefix: String, length: Int): Boolean {
        if (cursor.startsWith(prefix)) {
            cursor.skip(length)
            if (cursor.consume(token)) {
                cursor.commit()
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun getRetryDelayMs(attempt: Int): Long {
        // Backoff by attempt number: 1 or lower gives 600 ms, 2 gives 1500, 3 gives 3000, and
        // every later attempt stays at 6000.
        return if (attempt <= 1) {
            600
        } else if (attempt == 2)
            1500L
        else if (attempt == 3)
            3000L
        else
            6000L

    }

    /**
     * Arms the timeout on the time source found in the continuation's context and registers
     * disposal of the timer handle when the job completes. The block then runs directly in the
     * job's scope, and anything it throws becomes a CompletedFailure. If the block suspends, or
     * the job must wait for children, COROUTINE_SUSPENDED is returned. A failure that is not this
     * job's own timeout is rethrown, and so is a failure of the block itself. Otherwise the result
     * is returned, unwrapped from the completion state when that state is not a failure.
     */
    fun runWithTimeout(coroutine: TimeoutJob, block: ScopeBlock?): Any? {
        val handle = JsonParser.timeSourceOf(coroutine.continuation.context)
            .scheduleTimeout(coroutine.timeMillis, coroutine, coroutine.context)
        ThemeUtils.invokeOnCompletion(coroutine, true, DisposeOnCompletion(handle))
        var result: Any? = try {
            if (block == null) {
                VolumeUtils.startUndispatched(block, coroutine, coroutine)
            } else {
                RequestValidator.checkArity(2, block)
                block.invoke(coroutine, coroutine)
            }
        } catch (e2: Throwable) {
            CompletedFailure(e2, false)
        }
        var outcome: Any? = COROUTINE_SUSPENDED
        if (result !== outcome) {
            val state = coroutine.makeCompleting(result)
            if (state !== GeneralUtils.COMPLETING_WAITING_CHILDREN) {
                if (state is CompletedFailure) {
                    val cause = state.cause
                    if (cause !is TimeoutCancellation || cause.coroutine !== coroutine) {
                        throw cause
                    }
                    if (result is CompletedFailure) {
                        throw result.cause
                    }
                } else {
                    result = GeneralUtils.unwrapValue(state)
                }
                outcome = result
            }
        }
        return outcome
    }

    fun withTimeout(timeMillis: Long, block: ScopeBlock?, continuation: ContinuationBase): Any? {
        // A zero or negative time fails at once, before a job is built or a timer is scheduled.
        if (timeMillis <= 0L) throw TimeoutCancellation("Timed out immediately", null)
        return runWithTimeout(TimeoutJob(timeMillis, continuation), block)
    }


    /**
     * Chooses the minor fixed-width resource when the screen is taller than it is wide, and the
     * major one otherwise. A dimension resource is converted to pixels; a fraction is taken of the
     * screen width, so 0.8 on a 1000 px screen gives 800. Any other resource type falls back to
     * WRAP_CONTENT.
     */
    fun getDialogFixedWidth(context: Context): Int {
        val displayMetrics = context.resources.displayMetrics

        val displayDimension: Int

        val isPortrait = displayMetrics.widthPixels < displayMetrics.heightPixels

        val dimensionRes : Int
        if (isPortrait) {
            dimensionRes = R.dimen.mr_dialog_fixed_width_minor
        }
        else {
            dimensionRes = R.dimen.mr_dialog_fixed_width_major
        }

        val value = TypedValue()
        context.resources.getValue(dimensionRes, value, true)

        if (value.type == TypedValue.TYPE_DIMENSION) {
            val px = value.getDimension(displayMetrics)
            displayDimension = px.toInt()
        } else if (value.type == TypedValue.TYPE_FRACTION) {
            val pw = value.getFraction(displayMetrics.widthPixels.toFloat(), displayMetrics.widthPixels.toFloat())
            displayDimension = pw.toInt()
        }
        else {
            return ViewGroup.LayoutParams.WRAP_CONTENT
        }

        return displayDimension
    }

    /**
     * Casts a non-sentinel value to SegmentNode; the CLOSED sentinel goes to throwIllegalState
     * instead.
     */
    fun asSegment(value: Any?): SegmentNode? {
        if (value !== ConfigSource.CLOSED) {
            return value as SegmentNode?
        }
        TaggedDispatcher.throwIllegalState("Does not contain segment")
        return null
    }

    fun isClosedSegment(value: Any?): Boolean {
        return value === ConfigSource.CLOSED
    }

    /**
     * Returns the message with the throwable's stack trace appended on indented lines. If any
     * cause in the chain is an UnknownHostException, a one-line note replaces the full trace.
     * Trailing whitespace and control characters are trimmed, tabs become four spaces, and each
     * line is indented by two spaces. With a null throwable the message comes back unchanged.
     */
    fun appendStackTrace(logMessage: String, throwable: Throwable?) : String {
        var stackTrace: String? = null

        if (throwable != null) {
            synchronized(LOCK) {
                var thisThrowable = throwable
                while (thisThrowable != null) {
                    if (thisThrowable is UnknownHostException) {
                        stackTrace = "UnknownHostException (no network)"
                        break
                    }
                    thisThrowable = thisThrowable.cause
                }

                if (stackTrace == null) {
                    stackTrace = Log.getStackTraceString(throwable).trim { it <= ' ' }.replace("\t", "    ")
                }
            }
        }

        var message = logMessage
        if (!TextUtils.isEmpty(stackTrace)) {
            message += "\n  " + stackTrace!!.replace("\n", "\n  ") + "\n"
        }
        return message
    }

    fun logError(tag: String, message: String) {
        synchronized(LOCK) {
            Log.e(tag, appendStackTrace(message, null))
        }
    }

    fun logInfo(tag: String, message: String) {
        synchronized(LOCK) {
            Log.i(tag, appendStackTrace(message, null))
        }
    }

    @JvmStatic
    fun logWarning(tag: String, message: String) {
        synchronized(LOCK) {
            Log.w(tag, appendStackTrace(message, null))
        }
    }

    @JvmStatic
    fun logErrorWithThrowable(tag: String, message: String, throwable: Throwable?) {
        synchronized(LOCK) {
            Log.e(tag, appendStackTrace(message, throwable))
        }
    }

    @JvmStatic
    fun logWarningWithThrowable(tag: String, message: String, throwable: Throwable?) {
        synchronized(LOCK) {
            Log.w(tag, appendStackTrace(message, throwable))
        }
    }

    fun logDebug(tag: String, message: String) {
        synchronized(LOCK) {
            Log.d(tag, appendStackTrace(message, null))
        }
    }

    /**
     * Unlike withTimeout, a zero or negative time returns null without running the block. The job
     * is stored outside the lambda so the catch can tell this call's own timeout from a timeout of
     * an enclosing or nested call.
     */
    suspend fun withTimeoutOrNull(timeMillis: Long, block: ScopeBlock?): Any? {
        if (timeMillis <= 0L) return null
        var coroutine: TimeoutJob? = null
        return try {
            suspendCoroutineUninterceptedOrReturn { uCont ->
                val timeoutJob = TimeoutJob(timeMillis, uCont)
                coroutine = timeoutJob
                runWithTimeout(timeoutJob, block)
            }
        } catch (e: TimeoutCancellation) {
            // Only the timeout of this call yields null; others propagate
            if (e.coroutine === coroutine) null else throw e
        }
    }

    /**
     * Maps token codes 1 to 9 to their names; every other code, including 0 and negatives, is
     * reported as END_DOCUMENT.
     */
    fun jsonTokenName(tokenCode: Int): String = when (tokenCode) {
        1 -> "BEGIN_ARRAY"
        2 -> "END_ARRAY"
        3 -> "BEGIN_OBJECT"
        4 -> "END_OBJECT"
        5 -> "NAME"
        6 -> "STRING"
        7 -> "NUMBER"
        8 -> "BOOLEAN"
        9 -> "NULL"
        else -> "END_DOCUMENT"
    }

    fun isStartTag(parser : XmlPullParser, tag : String) : Boolean {
        return parser.eventType == XmlPullParser.START_TAG && parser.name.equals(tag)
    }

    fun isEndTag(parser : XmlPullParser, tag : String) : Boolean {
        return parser.eventType == XmlPullParser.END_TAG && parser.name.equals(tag)
    }

    /**
     * Compares attribute names exactly, namespace prefix included, and returns the first match or
     * null.
     */
    fun findAttribute(parser : XmlPullParser, tag: String) : String? {
        val attributeCount = parser.attributeCount
        for (i in 0 until attributeCount) {
            if (parser.getAttributeName(i).equals(tag)) {
                return parser.getAttributeValue(i)
            }
        }
        return null
    }

    /**
     * Turns the task's final state into a success or a failure and resumes the delegate with it.
     * When the coroutine scheduler is in use, the delegate's thread-context elements are installed
     * for the duration of the resume. The finally block restores them unless the
     * undispatched-completion state says it will clear them itself.
     */
    fun resumeWithResult(task: ResultTask, delegate: Continuation<Any?>, useCoroutinesScheduler: Boolean) {
        val stateResult = task.takeState()
        var result: Throwable? = task.exceptionalResult(stateResult)
        var outcome: Result<Any?> = when (result) {
            null -> Result.success(task.successfulResult(stateResult))
            else -> Result.failure(result)
        }
        if(useCoroutinesScheduler) {
            val dispatchedContinuation = delegate as ScopedContinuation<Any?>
            val continuation = dispatchedContinuation.continuation
            val countOrElement = dispatchedContinuation.countOrElement
            val context = continuation.context
            val oldValue = ActivityHelper.updateThreadContext(context, countOrElement)
            val updateState = if (oldValue !== ActivityHelper.NO_THREAD_ELEMENTS) RequestValidator.updateUndispatchedCompletion(continuation, context, oldValue) else null
            try {
                continuation.resumeWith(outcome)
            } finally {
                if (updateState == null || updateState.clearThreadContext()) {
                    ActivityHelper.restoreThreadContext(context, oldValue)
                }
            }
        } else {
            delegate.resumeWith(outcome)
        }
    }

    // Binary search for offset + 1; returns the match or the insertion point
    fun indexOfOffset(table : OffsetTable, offsetUs : Int) : Int {
        // Searches the sorted offsets for offsetUs + 1 over the first entries.size slots. Example:
        // offsets [0, 10, 20] with offsetUs 9 finds 10 at index 1; offsetUs 14 looks for 15 and
        // returns the insertion point 2.
        val offsets = table.offsets
        val key = offsetUs + 1
        var low = 0
        var high = table.entries.size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            val midVal = offsets[mid]
            when {
                midVal < key -> low = mid + 1
                midVal > key -> high = mid - 1
                else -> return mid // key found
            }
        }
        return low // key not found
    }

}
