/*
 * Static helpers in one abstract class: MPEG audio frame sizing from a 32-bit header via the rate
 * tables, HTTP cache-header parsing into a CacheEntry using parseHttpDate, bit and range checks on
 * doubles and decimal strings, reading a serialized URI set, resolving content and document URIs
 * to paths through getDataColumn, integer code conversions, device-type checks, and text search
 * where normalizeText prepares a title for matchScore. The device checks share static Boolean
 * fields that stay null until a first call fills them; later calls return the cached answer
 * whatever Context or Resources they receive.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.UserManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public abstract class GeneralUtils {
    public static UserManager userManager;
    public static volatile boolean initialized;

    /**
     * Five separate instances that differ only in the name string passed; all use the same byte
     * argument.
     */
    public static final CompletionState COMPLETING_ALREADY = new CompletionState("COMPLETING_ALREADY", (byte) 3);
    public static final CompletionState COMPLETING_WAITING_CHILDREN = new CompletionState("COMPLETING_WAITING_CHILDREN", (byte) 3);
    public static final CompletionState COMPLETING_RETRY = new CompletionState("COMPLETING_RETRY", (byte) 3);
    public static final CompletionState TOO_LATE_TO_CANCEL = new CompletionState("TOO_LATE_TO_CANCEL", (byte) 3);
    public static final CompletionState SEALED = new CompletionState("SEALED", (byte) 3);
    public static final BooleanOption FALSE_FLAG = new BooleanOption(false);
    public static final BooleanOption TRUE_FLAG = new BooleanOption(true);

    public static final String[] MPEG_MIME_TYPES = {
            "audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"
    };

    /**
     * MPEG-1 sample rates in Hz, indexed by the header's 2-bit sample-rate field (value 3 is
     * rejected before lookup); getMpegFrameSize halves them for version field 2 and quarters them
     * for version field 0.
     */
    public static final int[] SAMPLE_RATES = {44100, 48000, 32000};

    /**
     * Each bitrate table holds 14 rates in bits per second for header bitrate indexes 1 to 14, so
     * lookups subtract one; indexes 0 and 15 are rejected before any lookup.
     */
    public static final int[] BITRATES_MPEG1_LAYER1 = {
            32000, 64000, 96000, 128000, 160000, 192000, 224000,
            256000, 288000, 320000, 352000, 384000, 416000, 448000
    };

    public static final int[] BITRATES_MPEG2_LAYER3 = {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            144000, 160000, 176000, 192000, 224000, 256000
    };

    public static final int[] BITRATES_MPEG1_LAYER2 = {
            32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000,
            160000, 192000, 224000, 256000, 320000, 384000
    };

    public static final int[] BITRATES_MPEG1_LAYER3 = {
            32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000,
            128000, 160000, 192000, 224000, 256000, 320000
    };

    public static final int[] BITRATES_MPEG2_LAYER2 = {
            8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000,
            80000, 96000, 112000, 128000, 144000, 160000
    };

    public static final ErrorCode DEFAULT_ERROR_CODE = new ErrorCode((byte) 19);

    public static Boolean isWatch;
    /**
     * Null until a check computes them; isAutomotiveDevice, isTabletResources,
     * isLargeScreenContext and isTelevisionDevice fill the four they use on their first call and
     * return the stored value after that.
     */
    public static Boolean isLargeScreen, isLargeScreenLayout, isTablet, isPhone, isAutomotive, isTelevision;

    /**
     * Maps the ordinal StringUtils.ordinal gives for issue, 0 to 5, onto the same number; zero
     * input is rejected by throwing null, which raises NullPointerException, and any other ordinal
     * raises ConversionException.
     */
    public static final int toResultType(int issue) {
        if (issue == 0) {
            throw null;
        } else {
            switch (StringUtils.ordinal(issue)) {
                case 0:
                    return 0;
                case 1:
                    return 1;
                case 2:
                    return 2;
                case 3:
                    return 3;
                case 4:
                    return 4;
                case 5:
                    return 5;
                default:
                    throw new ConversionException((byte) 7);
            }
        }
    }

    /**
     * Returns the value field of a ValueWrapper, or the argument itself for anything else,
     * including null since instanceof is false for null.
     */
    public static final Object unwrapValue(Object value) {
        ValueWrapper wrapper;
        if (value instanceof ValueWrapper) {
            wrapper = (ValueWrapper) value;
        } else {
            wrapper = null;
        }

        return wrapper != null ? wrapper.value : value;
    }

    // Frame size in bytes for an MPEG audio frame header, or -1 if the header is invalid.
    public static int getMpegFrameSize(int header) {
        // The top 11 bits are the frame sync and must all be set; for example 0xFFFB9064 passes.
        if ((header & 0xFFE00000) != 0xFFE00000) return -1;
        // Version field: 3 is MPEG-1, 2 is MPEG-2, 0 is MPEG-2.5, and 1 is reserved, hence
        // rejected.
        int version = (header >>> 19) & 0x3;
        if (version == 1) return -1;
        // Layer field: 3 is Layer I, 2 is Layer II, 1 is Layer III, and 0 is reserved.
        int layer = (header >>> 17) & 0x3;
        if (layer == 0) return -1;
        int bitrateIndex = (header >>> 12) & 0xF;
        // Index 0 (free format) and 15 (invalid) have no table entry.
        if (bitrateIndex == 0 || bitrateIndex == 15) return -1;
        int sampleRateIndex = (header >>> 10) & 0x3;
        if (sampleRateIndex == 3) return -1;

        int sampleRate = SAMPLE_RATES[sampleRateIndex];
        if (version == 2) {
            sampleRate /= 2;
        } else if (version == 0) {
            sampleRate /= 4;
        }
        int paddingBit = (header >>> 9) & 0x1;

        if (layer == 3) {
            int bitrate;
            if (version == 3) {
                bitrate = BITRATES_MPEG1_LAYER1[bitrateIndex - 1];
            } else {
                bitrate = BITRATES_MPEG2_LAYER3[bitrateIndex - 1];
            }
            return (12 * bitrate / sampleRate + paddingBit) * 4;
        } else {
            int bitrate;
            // Only MPEG-1 chooses a table by layer here; MPEG-2 and 2.5 use one table for Layers
            // II and III.
            if (version == 3) {
                if (layer == 2) {
                    bitrate = BITRATES_MPEG1_LAYER2[bitrateIndex - 1];
                } else {
                    bitrate = BITRATES_MPEG1_LAYER3[bitrateIndex - 1];
                }
            } else {
                bitrate = BITRATES_MPEG2_LAYER2[bitrateIndex - 1];
            }
            if (version == 3) {
                // Example: 0xFFFB9064 is MPEG-1 Layer III, bitrate index 9 (128000), 44100 Hz, no
                // padding, giving 144 × 128000 / 44100 = 417 bytes after integer division.
                return 144 * bitrate / sampleRate + paddingBit;
            } else {
                // For MPEG-2 and 2.5 the Layer III factor is 72, half of Layer II's 144, since
                // those frames carry half as many samples.
                int factor = (layer == 1) ? 72 : 144;
                return factor * bitrate / sampleRate + paddingBit;
            }
        }
    }

    /**
     * Rejects strings over 10000 characters before BigDecimal parses them, then rejects results
     * whose scale magnitude is 10000 or more, such as "1e-10000" with scale 10000.
     */
    public static BigDecimal parseBigDecimal(String string) {
        checkNumberLength(string);
        BigDecimal value = new BigDecimal(string);
        // Widening to long before Math.abs keeps Integer.MIN_VALUE from staying negative and
        // slipping under the limit.
        if (Math.abs((long) value.scale()) >= 10000L) {
            throw new NumberFormatException("Number has unsupported scale: " + string);
        }
        return value;
    }

    /**
     * Builds a CacheEntry from the response headers, or returns null when there is no header map
     * or Cache-Control contains no-cache or no-store. Soft and hard expiry are absolute times in
     * milliseconds based on the local clock at entry, not on the server Date.
     */
    public static CacheEntry parseCacheHeaders(NetworkResponse response) {
        // Read once so soft and hard expiry share the same base.
        long now = System.currentTimeMillis();

        Map headers = response.headers;
        if (headers == null) return null;

        long serverDate = 0;
        long serverExpires = 0;
        long softExpire = 0;
        long finalExpire = 0;
        long maxAge = 0;
        long staleWhileRevalidate = 0;
        boolean hasRevalidateDirective = false;
        boolean hasCacheControl = false;

        String headerValue = (String) headers.get("Date");
        if (headerValue != null) {
            serverDate = parseHttpDate(headerValue);
        }

        headerValue = (String) headers.get("Cache-Control");
        if (headerValue != null) {
            hasCacheControl = true;
            // Directives are comma-separated and trimmed, so "max-age=60, must-revalidate" yields
            // both; an unparsable number leaves the variable at 0 or at an earlier directive's
            // value.
            String[] tokens = headerValue.split(",", 0);
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i].trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        // 8 is the length of "max-age=", so only the seconds are parsed.
                        maxAge = Long.parseLong(token.substring(8));
                    } catch (Exception e) {
                        // A malformed value is ignored.
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        // 23 is the length of "stale-while-revalidate=".
                        staleWhileRevalidate = Long.parseLong(token.substring(23));
                    } catch (Exception e) {
                        // A malformed value is ignored.
                    }
                } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
                    hasRevalidateDirective = true;
                }
            }
        }

        headerValue = (String) headers.get("Expires");
        if (headerValue != null) {
            serverExpires = parseHttpDate(headerValue);
        }

        long lastModified = 0;
        headerValue = (String) headers.get("Last-Modified");
        if (headerValue != null) {
            lastModified = parseHttpDate(headerValue);
        }

        String etag = (String) headers.get("ETag");

        // Cache-Control wins over Expires: max-age=60 with stale-while-revalidate=30 gives soft =
        // now + 60000 and hard = now + 90000, while a revalidate directive drops the stale window
        // so both are now + 60000. Cache-Control without max-age leaves maxAge 0, so soft expiry
        // is now.
        if (hasCacheControl) {
            softExpire = now + maxAge * 1000L;
            finalExpire = hasRevalidateDirective ? softExpire : softExpire + staleWhileRevalidate * 1000L;
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            softExpire = now + (serverExpires - serverDate);
            finalExpire = softExpire;
        }

        CacheEntry entry = new CacheEntry();
        entry.data = response.data;
        entry.etag = etag;
        entry.softTtl = softExpire;
        entry.ttl = finalExpire;
        entry.serverDate = serverDate;
        entry.lastModified = lastModified;
        entry.responseHeaders = headers;
        entry.allResponseHeaders = response.allHeaders;
        return entry;
    }

    /**
     * Parses a date in day-name, day, month-name, year, time and zone form into epoch
     * milliseconds, returning 0 when parsing fails.
     */
    public static long parseHttpDate(String dateStr) {
        try {
            // A new formatter per call avoids sharing a SimpleDateFormat across threads, which
            // that class does not support; Locale.US keeps English day and month names whatever
            // the device locale.
            DateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            return format.parse(dateStr).getTime();
        } catch (ParseException e) {
            // "0" and "-1" go to VolleyLog.a without a stack trace; any other unparsable text is
            // logged as an error with the exception.
            if (!"0".equals(dateStr) && !"-1".equals(dateStr)) {
                Log.e("Volley", VolleyLog.d("Unable to parse dateStr: %s, falling back to 0", dateStr), e);
            } else {
                VolleyLog.a("Unable to parse dateStr: %s, falling back to 0", dateStr);
            }
            return 0;
        }
    }

    /**
     * True for positive finite values whose significand from DoubleUtils.getSignificand has a
     * single set bit, e.g. 0.25 or 8.0; m & (m - 1) clears the lowest set bit, so it is zero only
     * when no other bit is set.
     */
    public static boolean isPowerOfTwo(double x) {
        if (x <= 0.0 || !DoubleUtils.isFinite(x)) return false;
        long mantissa = DoubleUtils.getSignificand(x);
        return (mantissa & (mantissa - 1L)) == 0;
    }

    /**
     * Returns the ceiling of log2(x) for positive finite x: mode is fixed to CEILING, so 3.0, with
     * exponent 1 and not a power of two, gives 2, while 4.0 gives exactly 2.
     */
    public static int log2Ceiling(double x) {
        RoundingMode mode = RoundingMode.CEILING;
        boolean isPositiveAndFinite = x > 0.0 && DoubleUtils.isFinite(x);
        // Zero, negatives, NaN and infinities are rejected here before any bit work.
        Checks.checkArgument("x must be positive and finite", isPositiveAndFinite);

        int exponent = Math.getExponent(x);
        // Subnormal values are scaled by 2^52 first.
        if (Math.getExponent(x) < -1022) {
            double correction = x * (double) (1L << 52);
            exponent = log2Ceiling(correction);
            return exponent - 52;
        }

        boolean roundUp = false;

        switch (mode) {
            case UNNECESSARY:
                Assertions.check(isPowerOfTwo(x));
                roundUp = false;
                break;
            case FLOOR:
                roundUp = false;
                break;
            case CEILING:
                // Rounds up exactly when x lies strictly between two powers of two.
                roundUp = !isPowerOfTwo(x);
                break;
            case DOWN:
                roundUp = exponent < 0;
                roundUp = roundUp & !isPowerOfTwo(x);
                break;
            case UP:
                roundUp = exponent >= 0;
                roundUp = roundUp & !isPowerOfTwo(x);
                break;
            case HALF_EVEN:
                // fall through
            case HALF_UP:
                // fall through
            case HALF_DOWN: {
                // These cases rebuild the significand as a double in [1, 2) and round up when its
                // square exceeds 2, i.e. when it is above sqrt(2), the point where log2 crosses
                // the half.
                long bits = Double.doubleToRawLongBits(x);
                long fraction = bits & 0x000fffffffffffffL;
                long normalizedBits = 0x3ff0000000000000L | fraction;
                double mantissa = Double.longBitsToDouble(normalizedBits);

                double squared = mantissa * mantissa;
                roundUp = squared > 2.0;
                break;
            }
            default:
                Unreachable.fail();
                return 0;
        }

        return roundUp ? exponent + 1 : exponent;
    }

    /**
     * Throws when the string exceeds 10000 characters; the message shows only the first 30, which
     * exist since the string is longer than that.
     */
    public static void checkNumberLength(String string) {
        if (string.length() > 10000) {
            throw new NumberFormatException("Number string too large: " + string.substring(0, 30) + "...");
        }
    }

    /**
     * True for finite values with no fractional part; zero is integral. 52 minus the trailing
     * zeros of the significand counts the binary places below the leading bit, and the value is
     * integral only if the exponent covers them: 2.5 is 1.01b × 2^1, needing 2 places with
     * exponent 1, so false, while 3.0 is 1.1b × 2^1, needing 1, so true.
     */
    public static boolean isIntegral(double d) {
        if (!DoubleUtils.isFinite(d)) {
            return false;
        }
        if (d != 0.0) {
            long mantissa = DoubleUtils.getSignificand(d);
            int trailingZeros = Long.numberOfTrailingZeros(mantissa);
            int exponent = Math.getExponent(d);
            if (52 - trailingZeros > exponent) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads an int count, then that many pairs of a UTF string and a boolean, each becoming a
     * UriEntry; the LinkedHashSet keeps read order and drops entries equal by UriEntry.equals. An
     * empty array returns an empty set without opening a stream, a negative count reads nothing,
     * and an IOException while reading is printed and the entries read so far are returned.
     */
    public static final LinkedHashSet deserializeUris(byte[] serializedData) {
        LinkedHashSet<UriEntry> result = new LinkedHashSet<>();
        if (serializedData.length == 0) {
            return result;
        }
        ByteArrayInputStream byteStream = new ByteArrayInputStream(serializedData);
        try {
            try {
                ObjectInputStream objectInput = new ObjectInputStream(byteStream);
                try {
                    int entryCount = objectInput.readInt();
                    int index = 0;
                    while (index < entryCount) {
                        String uriString = objectInput.readUTF();
                        boolean isSpecial = objectInput.readBoolean();
                        Uri uri = Uri.parse(uriString);
                        UriEntry entry = new UriEntry(Objects.requireNonNull(uri), isSpecial);
                        result.add(entry);
                        index++;
                    }
                } catch (Throwable t) {
                    // Any failure hands the error to Closeables.closeFinally with the stream
                    // before rethrowing, so an IOException reaches the catch below and anything
                    // else leaves the method.
                    Closeables.closeFinally(objectInput, t);
                    throw t;
                }
                objectInput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Throwable t) {
            Closeables.closeFinally(byteStream, t);
            throw t;
        }
        try {
            byteStream.close();
        } catch (IOException e) {
            // sneakyThrow rethrows the checked IOException without this method declaring it.
            throw sneakyThrow(e);
        }
        return result;
    }

    /**
     * Returns null and logs when applicationId is null; otherwise returns the result of
     * ApplicationIdValidator.validate.
     */
    public static String validateApplicationId(String applicationId) {
        if (applicationId != null) {
            ApplicationIdValidator validator = new ApplicationIdValidator(applicationId, null, (byte) 29);
            return validator.validate();
        } else {
            Logger2.error("applicationId cannot be null");
            return null;
        }
    }

    /**
     * Removes only the ASCII space, not tabs or other whitespace; null gives "" and a string
     * without spaces is returned as is, skipping replace.
     */
    public static String removeSpaces(String text) {
        if (text == null) return "";
        if (text.indexOf(' ') < 0) return text;
        return text.replace(" ", "");
    }

    /**
     * ':' and 'g'/'G' are the characters right after '9' and 'f'/'F', so these are the inclusive
     * digit ranges; e.g. 'C' gives 12.
     */
    public static final int hexDigitValue(char c) {
        if ('0' <= c && c < ':') {
            return c - '0';
        } else if ('a' <= c && c < 'g') {
            return c - 'a' + 10;
        } else if ('A' <= c && c < 'G') {
            return c - 'A' + 10;
        } else {
            throw new IllegalArgumentException("Unexpected hex digit: " + c);
        }
    }

    /**
     * Formats seconds as minutes:seconds, truncating both parts toward zero and padding seconds to
     * two digits; e.g. 125.7 gives "2:05", and minutes are not capped, so 3725 gives "62:05".
     */
    public static final String formatDuration(float durationSeconds) {
        int minutes = (int) (durationSeconds / 60);
        String formatted = String.format("%d:%02d", Arrays.copyOf(new Object[]{
                minutes,
                (int) (durationSeconds % 60)
        }, 2));

        return formatted;
    }

    /**
     * Queries only the "_data" column and returns the first row's value, or null when the resolver
     * returns no cursor or no rows. The cursor is closed in finally on every path, including when
     * getColumnIndexOrThrow throws because the column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = "_data";
        String[] projection = {column};
        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor == null) {
                return null;
            }

            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndexOrThrow(column);
                String path = cursor.getString(index);
                return path;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns the result of a future that must already be done, failing through checkState
     * otherwise; get is retried on each InterruptedException and the interrupt flag is restored in
     * finally so callers still see it. ExecutionException from a failed future and
     * CancellationException from a cancelled one pass through.
     */
    public static Object getUninterruptibly(Future future) throws ExecutionException {
        com.google.common.base.Preconditions.checkState(future.isDone(), "Future was expected to be done: %s", future);

        boolean wasInterrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    wasInterrupted = true;
                }
            }
        } finally {
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    public static final Class getRawClass(TypeReference typeReference) {
        Class clazz = typeReference.getJavaClass();
        return clazz;
    }

    /**
     * Swaps a primitive class for its wrapper by primitive name, e.g. int to Integer.class and
     * void to Void.class; non-primitive classes are returned unchanged.
     */
    public static final java.lang.Class toBoxedClass(u72 kClassifier) {
        v10 classReference = (v10) kClassifier;
        java.lang.Class clazz = classReference.a();

        if (clazz.isPrimitive()) {
            String name = clazz.getName();

            switch (name) {
                case "boolean":
                    return Boolean.class;
                case "char":
                    return Character.class;
                case "byte":
                    return Byte.class;
                case "short":
                    return Short.class;
                case "int":
                    return Integer.class;
                case "float":
                    return Float.class;
                case "long":
                    return Long.class;
                case "double":
                    return Double.class;
                case "void":
                    return Void.class;
            }
        }

        return clazz;
    }

    /**
     * Resolves a URI to a file-system path, or null when no branch applies. Non-document content
     * URIs read the "_data" column and file URIs return their path; document URIs are dispatched
     * on authority to external storage, downloads or media handling.
     */
    public static String getFilePath(Context context, Uri uri) {
        String str = null;
        boolean isDocument = DocumentsContract.isDocumentUri(context, uri);

        if (!isDocument) {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                String column = getDataColumn(context, uri, null, null);
                return column;
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        } else {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                // An ID such as "primary:Music/a.mp3" maps to the external storage directory plus
                // "/Music/a.mp3"; other volumes give null.
                if ("primary".equalsIgnoreCase(type)) {
                    String relativePath = split[1];
                    str = Environment.getExternalStorageDirectory() + "/" + relativePath;
                }

                return str;
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                // The downloads document ID is parsed as a number and appended to the public
                // downloads URI; a non-numeric ID throws NumberFormatException.
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                Uri mediaUri = null;
                // A media ID such as "image:42" selects the MediaStore images table and queries
                // the row with _id 42.
                if ("image".equals(type)) {
                    mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    mediaUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    mediaUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                String selection = "_id=?";
                String[] selectionArgs = {split[1]};
                return getDataColumn(context, mediaUri, selection, selectionArgs);
            }
        }

        return str;
    }

    public static CustomCommandTask wrapValue(Object value) {
        return new CustomCommandTask(value);
    }

    /**
     * Maps 0 to 1 and 1 to 2; any other value is logged and returns 0.
     */
    public static final int toBackoffPolicy(int src) {
        switch (src) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                Logger2.error("Could not convert " + src + " to BackoffPolicy");
                return 0;
        }
    }

    /**
     * Maps 0 to 4 onto 1 to 5; 5 maps to 6 only from API 30, and below that it falls through to
     * the error path like any unknown value, returning 0.
     */
    public static final int toNetworkType(int src) {
        switch (src) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                if (Build.VERSION.SDK_INT >= 30) {
                    return 6;
                }
                // fall through
            default:
                Logger2.error("Could not convert " + src + " to NetworkType");
                return 0;
        }
    }

    /**
     * Maps 0 to 1 and 1 to 2; any other value is logged and returns 0.
     */
    public static final int toOutOfQuotaPolicy(int src) {
        switch (src) {
            case 0:
                return 1;
            case 1:
                return 2;
            default:
                Logger2.error("Could not convert " + src + " to OutOfQuotaPolicy");
                return 0;
        }
    }

    /**
     * Maps 0 to 5 onto 1 to 6; the default branch logs and falls out of the switch to return 0.
     */
    public static final int toWorkState(int src) {
        switch (src) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            default:
                Logger2.error("Could not convert " + src + " to State");
        }

        return 0;
    }

    /**
     * API 26 is Android 8.0.
     */
    public static boolean isAtLeastOreo() {
        return Build.VERSION.SDK_INT >= 26;
    }

    /**
     * API 30 is Android 11.
     */
    public static boolean isAtLeastR() {
        return Build.VERSION.SDK_INT >= 30;
    }

    /**
     * The feature is queried only from API 26, and earlier versions are stored as false; the
     * package manager is fetched on every call even when the cached answer is used.
     */
    public static boolean isAutomotiveDevice(Context context) {
        PackageManager manager = context.getPackageManager();

        if (isAutomotive == null) {
            if (Build.VERSION.SDK_INT >= 26) {
                isAutomotive = manager.hasSystemFeature("android.hardware.type.automotive");
            } else {
                isAutomotive = false;
            }
        }

        return isAutomotive;
    }

    /**
     * Null resources return false without filling the cache. Tablet here means a size class up to
     * large (3; xlarge is 4) and a smallest width of at least 600 dp, so large with 600 dp is true
     * while xlarge is false here and counts only in isLargeScreenContext.
     */
    public static boolean isTabletResources(Resources resources) {
        if (resources == null) {
            return false;
        }
        if (isTablet == null) {
            Configuration configuration = resources.getConfiguration();
            boolean isSmallLayout = (configuration.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) <= 3;
            boolean isWideEnough = configuration.smallestScreenWidthDp >= 600;
            isTablet = isSmallLayout && isWideEnough;
        }
        return isTablet;
    }

    public static boolean isLargeScreenContext(Context context) {
        Resources resources = context.getResources();
        if (resources == null) {
            return false;
        }
        if (isLargeScreen == null) {
            // Xlarge layouts qualify directly; otherwise the tablet check decides, which may fill
            // isTablet as well.
            isLargeScreen = ((resources.getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > 3) || isTabletResources(resources);
        }
        return isLargeScreen;
    }

    /**
     * True if any of the three features is present; cached after the first call.
     */
    public static boolean isTelevisionDevice(Context context) {
        PackageManager manager = context.getPackageManager();
        if (isTelevision == null) {
            isTelevision = manager.hasSystemFeature("com.google.android.tv")
                    || manager.hasSystemFeature(PackageManager.FEATURE_TELEVISION)
                    || manager.hasSystemFeature(PackageManager.FEATURE_LEANBACK);
        }
        return isTelevision;
    }

    /**
     * An empty query matches everything; otherwise the input is normalized and any score from 0 to
     * 3 counts as a match.
     */
    public static boolean matchesSearch(ChannelQuery query, String input) {
        if (query.isEmpty()) {
            return true;
        }
        String normalizedInput = normalizeText(input);
        return matchScore(normalizedInput, null, query) >= 0;
    }

    /**
     * Checks the video ID by prefix first, against videoIdDumb when non-empty and then against the
     * query's compactQuery, before scoring the normalized title; a null title with no ID match is
     * false. The ID is compared as given, without normalization.
     */
    public static boolean matchesAnyField(String title, String videoId, ChannelQuery query, String videoIdDumb) {
        if (query.isEmpty()) return true;
        if (videoId != null && !videoId.isEmpty()) {
            if (videoIdDumb != null && !videoIdDumb.isEmpty() && videoId.startsWith(videoIdDumb)) {
                return true;
            }
            String alphaNumericQuery = (String) query.compactQuery;
            if (videoId.startsWith(alphaNumericQuery)) return true;
        }
        return title != null && matchScore(normalizeText(title), null, query) >= 0;
    }

    /**
     * Builds a search form of the text by mapping each char to a string, where " " means separator
     * and "" means drop. Chars below U+0700 go through ArabicNormalizer.charMap; U+FB50 to U+FEFF
     * through presentationFormMap or a space; U+2019 and the zero-width and direction marks are
     * dropped; U+2000 to U+2BFF and surrogate halves, so anything outside the BMP, become spaces;
     * everything else is lowercased with Locale.ROOT.
     */
    public static String normalizeText(CharSequence text) {
        if (text == null) return "";

        String[] charMap = ArabicNormalizer.charMap;
        StringBuilder result = new StringBuilder(text.length());
        // Starting true drops leading separators; after that a separator is appended only after
        // non-space output, so any run of them becomes one space.
        boolean isPrevSpace = true;

        for (int i = 0, len = text.length(); i < len; i++) {
            char c = text.charAt(i);
            String replacement;

            if (c < 0x0700) {
                replacement = charMap[c];
            } else if (c >= 0xfb50 && c <= 0xfeff) {
                if (c >= 0xfe80 && c <= 0xfefc) {
                    int idx = c - 0xfe80;
                    String[] presentationForms = ArabicNormalizer.presentationFormMap;
                    if (idx < presentationForms.length && presentationForms[idx] != null) {
                        replacement = presentationForms[idx];
                    } else if (c >= 0xfef5) {
                        // U+FEF5 to U+FEFC are lam-alef ligatures, so one without a table entry
                        // expands to the two letters.
                        replacement = "لا";
                    } else {
                        replacement = " ";
                    }
                } else {
                    replacement = " ";
                }
            } else if (c == '\u2019' || c == '\u200C' || c == '\u200D' || c == '\u200F' || c == '\u200E') {
                replacement = "";
            } else if ((c >= '\u2000' && c <= '\u2BFF') || (c >= '\uD800' && c <= '\uDFFF')) {
                replacement = " ";
            } else {
                replacement = String.valueOf(c).toLowerCase(Locale.ROOT);
            }

            if (" ".equals(replacement)) {
                if (!isPrevSpace) {
                    result.append(' ');
                    isPrevSpace = true;
                }
            } else if (!replacement.isEmpty()) {
                result.append(replacement);
                isPrevSpace = false;
            }
        }

        // A true flag with output means the last thing appended was a separator, so that single
        // trailing space is removed.
        if (isPrevSpace && result.length() > 0) {
            result.setLength(result.length() - 1);
        }

        return result.toString();
    }

    /**
     * Null input builds a query from the empty string.
     */
    public static ChannelQuery createSearchQuery(CharSequence input) {
        String raw = input == null ? "" : input.toString();
        return new ChannelQuery(raw);
    }

    // 0: prefix match, 1: word-start match, 2: all words contained, 3: compact match, -1: no match.
    public static int matchScore(String title, String spaceTitle, ChannelQuery query) {
        // Every query word must occur in the title as a substring. If one is missing, the
        // space-stripped title is searched for compactQuery when that is longer than 2 chars,
        // giving 3. With words red and car and normalizedQuery "red car", "red cars" scores 0,
        // "big red car" scores 1 through " red", and "carred" scores 2.
        if (query.isEmpty()) return 0;
        String compact = (String) query.compactQuery;
        String stopWord = (String) query.normalizedQuery;
        String[] words = (String[]) query.words;

        String target;
        if (title == null) {
            target = "";
        } else {
            target = title;
        }

        for (String word : words) {
            if (!target.contains(word)) {
                boolean shouldCheckCompact = (compact.length() > 2);
                if (shouldCheckCompact) {
                    // A caller may pass a precomputed space-free title; null makes it computed
                    // here, once and only when needed.
                    if (spaceTitle == null) {
                        spaceTitle = removeSpaces(target);
                    }
                    if (spaceTitle.contains(compact)) {
                        return 3;
                    }
                }
                return -1;
            }
        }

        if (target.startsWith(stopWord)) return 0;
        if (target.contains(" " + words[0])) return 1;
        return 2;
    }

    /**
     * The cast to T is erased at run time, so any Throwable, checked or not, is thrown as is; the
     * RuntimeException return type lets callers write throw sneakyThrow(e) so the compiler sees
     * that path end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
