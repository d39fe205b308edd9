/*
 * Collects crash and exit reports as JSON files in the app's crash directory and later posts them.
 * saveReport writes one file per report built by buildReport and keeps the directory small.
 * sendPendingCrashes reads the crash_report setting. On API 30 and above it also turns new ANR and
 * native crash exit records into stored reports. It then posts the stored files, at most five per
 * day. Exception text and frames pass through redact and truncate, and the exit_seen, day and
 * count preferences carry state between runs.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.nemosofts.utils.DeviceUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Pattern;

public abstract class CrashLogger {
    public static volatile String lastReportId = "";
    public static volatile boolean reportingEnabled;
    public static volatile boolean installed;
    public static final String reportTag = "app-crash-report";
    /**
     * These limits cover frames per report, bytes read from a stored file, characters kept from an
     * ANR trace, and the length of exception and frame text. Several methods repeat 40, 160 and
     * 200 as literals, so changing a limit means changing those too.
     */
    private static final int MAX_STACK_FRAMES = 40;
    private static final int MAX_LOG_BYTES = 65536;
    private static final int MAX_TRACE_BYTES = 131072;
    private static final int MAX_EXCEPTION_CHARS = 200;
    private static final int MAX_FRAME_CHARS = 160;
    /**
     * saveReport trims the directory only once it holds more than this many files.
     */
    private static final int MAX_STORED_REPORTS = 10;
    private static final String REPORT_KIND_CRASH = "crash";
    private static final String REPORT_KIND_NATIVE = "native";
    /**
     * Enforced through the day and count preferences; files past the cap are deleted without being
     * sent.
     */
    private static final int MAX_SEND_PER_DAY = 5;
    private static final String PREFS_NAME = "z4_crash";
    private static final String CRASH_DIR = "crash";
    public static final Pattern URL_PATTERN = Pattern.compile("");
    /**
     * This matches, case-insensitively, user, username, pass, password, pwd, token, auth,
     * auth_token or key, then an equals sign and a value. The value ends at an ampersand,
     * whitespace or a quote.
     */
    public static final Pattern CREDENTIAL_PATTERN = Pattern.compile("(?i)\\b(user(?:name)?|pass(?:word)?|pwd|token|auth(?:_token)?|key)=([^&\\s\"']+)");
    /**
     * In /live/a/b/123.ts the match is /live/a/b/, which covers the type segment and the next two
     * path segments.
     */
    public static final Pattern STREAM_PATH_PATTERN = Pattern.compile("(?i)/(live|movie|series|timeshift)/[^/\\s]+/[^/\\s]+/");
    public static final Pattern EMAIL_PATTERN = Pattern.compile("");
    public static final Pattern HOST_PATTERN = Pattern.compile("");

    // Collects the frames of the "main" thread from an ANR trace dump.
    public static final ArrayList parseFrames(String traceText) {
        ArrayList frames = new ArrayList(0);
        String[] lines = traceText.split("\n");
        int index = 0;
        for (String string : lines) {
            // index is used as a flag: it switches on at the main thread's header line and never
            // switches off.
            if (string.startsWith("\"main\"")) {
                index = 1;
                continue;
            }
            if (index == 0) continue;
            String trimmed = string.trim();
            // A blank line or the next quoted thread header ends the main thread's block, so
            // frames of later threads are never collected.
            if (trimmed.isEmpty()) {
                break;
            }
            if (trimmed.startsWith("\"")) {
                break;
            }
            if (!(trimmed.startsWith("") || trimmed.startsWith("native:") || trimmed.startsWith("- "))) continue;
            if (trimmed.startsWith("")) {
                trimmed = trimmed.substring(3);
            }
            String safe = CrashLogger.truncate(CrashLogger.MAX_FRAME_CHARS, CrashLogger.redact(trimmed));
            frames.add(safe);
            if (frames.size() >= 40) break;
        }
        return frames;
    }

    /**
     * Returns an empty string for null and cuts by char count, so a limit of 3 turns abcdef into
     * abc.
     */
    public static final String truncate(int limit, String text) {
        if (text == null) {
            return "";
        }
        if (text.length() <= limit) {
            return text;
        }
        return text.substring(0, limit);
    }

    /**
     * Falls back to deleteOnExit when delete returns false, and swallows every exception so
     * cleanup never breaks a caller's loop over files.
     */
    public static final void deleteQuietly(File file) {
        try {
            if (file == null || !file.exists()) {
                return;
            }
            if (!file.delete()) {
                file.deleteOnExit();
            }
        }
        catch (Exception exception) {
            // deletion failures are ignored
        }
    }

    /**
     * Follows getCause for at most ten levels and stops on a cause that points back to itself. It
     * describes the outer throwable's class and message. When a deeper cause exists, it appends
     * caused by and that cause's class and message. The result is redacted and cut to 200 chars,
     * and null gives an empty string.
     */
    public static final String describeThrowable(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        Throwable root = throwable;
        Throwable cause;
        int hops = 0;
        while ((cause = root.getCause()) != null && cause != root && hops++ < 10) {
            root = cause;
        }
        String rootMessage = throwable.getMessage();
        String description = throwable.getClass().getName() + (rootMessage == null ? "" : ": " + rootMessage);
        if (root == throwable) {
            return CrashLogger.truncate(200, CrashLogger.redact(description.replaceAll("", " ")));
        }
        String rootMessage2 = root.getMessage();
        String chained = description + " | caused by " + root.getClass().getName() + (rootMessage2 != null ? ": " + rootMessage2 : "");
        return CrashLogger.truncate(200, CrashLogger.redact(chained.replaceAll("", " ")));
    }

    /**
     * Uses the same ten-level cause walk. It lists the deepest cause's frames first and then the
     * outer throwable's own frames, and keeps the first 40. Each frame is redacted and cut to 160
     * chars, and a null throwable gives an empty list.
     */
    public static final ArrayList stackFrames(Throwable throwable) {
        ArrayList frames = new ArrayList(0);
        if (throwable == null) {
            return frames;
        }
        Throwable root = throwable;
        Throwable cause;
        int hops = 0;
        while ((cause = root.getCause()) != null && cause != root && hops++ < 10) {
            root = cause;
        }
        ArrayList<StackTraceElement> elements = new ArrayList<StackTraceElement>(Arrays.asList(root.getStackTrace()));
        if (root != throwable) {
            elements.addAll(Arrays.asList(throwable.getStackTrace()));
        }
        for (StackTraceElement element : elements) {
            if (frames.size() >= 40) break;
            String description = element.toString();
            frames.add(CrashLogger.truncate(160, CrashLogger.redact(description)));
        }
        return frames;
    }

    /**
     * When the setting is off or unreadable, every stored file is deleted and exit_seen is set to
     * now, so exits from before reporting was turned on are never reported later.
     */
    public static final void sendPendingCrashes(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, 0);
        File crashDir = new File(context.getFilesDir(), CRASH_DIR);
        boolean enabled = false;
        try {
            SettingsSession settings = new SettingsSession(context, (byte) 1);
            // A value in the overrides takes precedence, and the stored preference, defaulting to
            // false, is used only as its fallback.
            enabled = settings.getOverrides().getBoolean("crash_report", ((SharedPreferences) settings.preferences).getBoolean("crash_report", false));
        } catch (Exception e) {
            // reporting stays off when the setting cannot be read
        }
        if (!enabled) {
            File[] files = crashDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteQuietly(file);
                }
            }
            prefs.edit().putLong("exit_seen", System.currentTimeMillis()).apply();
            return;
        }
        // A value of 0 means no baseline has been stored yet.
        long lastSeen = prefs.getLong("exit_seen", 0L);
        // ApplicationExitInfo records exist only from API 30, so older systems skip straight to
        // sending stored files.
        if (Build.VERSION.SDK_INT >= 30) {
            long newest = lastSeen;
            try {
                ActivityManager activityManager = (ActivityManager) context.getSystemService("activity");
                List exits = activityManager == null ? null : ExitInfoCompat.getHistoricalExitReasons(activityManager, context.getPackageName());
                if (exits != null) {
                    for (Object item : exits) {
                        ApplicationExitInfo info = (ApplicationExitInfo) item;
                        long timestamp = info.getTimestamp();
                        // Only exits newer than the stored baseline are handled, and newest keeps
                        // the latest of them so the next run skips them.
                        if (timestamp <= lastSeen) continue;
                        newest = Math.max(newest, timestamp);
                        // without a previous baseline only the newest exit time is recorded
                        if (lastSeen == 0L) continue;
                        int reason = info.getReason();
                        // ANR reports take their frames from the main thread section of the exit's
                        // trace.
                        if (reason == ApplicationExitInfo.REASON_ANR) {
                            String trace = readExitTrace(info);
                            saveReport(context, buildReport("",
                                    "" + (info.getDescription() == null ? "" : info.getDescription()),
                                    parseFrames(trace), "", timestamp));
                        } else if (reason == ApplicationExitInfo.REASON_CRASH_NATIVE) {
                            // Native crash reports carry only the system description, with an
                            // empty frame list.
                            saveReport(context, buildReport(REPORT_KIND_NATIVE,
                                    "Native crash: " + (info.getDescription() == null ? "" : info.getDescription()),
                                    new ArrayList<>(), "", timestamp));
                        }
                    }
                }
            } catch (Exception e) {
            }
            // If the loop failed part way, newest still covers the exits handled before the
            // failure, so those are not saved again on the next run.
            lastSeen = newest;
        }
        // With no baseline still set, on a first run or below API 30, the baseline becomes the
        // current time.
        long seen = lastSeen == 0L ? System.currentTimeMillis() : lastSeen;
        prefs.edit().putLong("exit_seen", seen).apply();
        File[] files = crashDir.listFiles();
        if (files == null || files.length == 0) {
            return;
        }
        // Files are posted in the order ItemComparator mode 4 gives, and the loop stops early on a
        // failed post.
        Arrays.sort(files, new ItemComparator((byte) 4));
        String androidVersion = StringUtils.appendAndToString(Build.VERSION.SDK_INT, ")",
                new StringBuilder("Android ").append(Build.VERSION.RELEASE).append(" ("));
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // Either missing part is left out, so a null manufacturer leaves only the model.
        String device = (manufacturer == null ? "" : manufacturer.concat(" ")).concat(model == null ? "" : model);
        boolean tvBox = DeviceUtils.isTvBox(context);
        for (File file : files) {
            // The day key and count are reread for each file, so a send earlier in this loop
            // counts toward the cap.
            long now = System.currentTimeMillis();
            DateFormat format = new SimpleDateFormat("", Locale.ROOT);
            format.setTimeZone(TimeZone.getDefault());
            String today = format.format(new Date(now));
            String day = prefs.getString("day", "");
            int count = prefs.getInt("count", 0);
            // A stored day that differs from today counts as zero sent, and a negative stored
            // count is treated as zero. For example, with the same day and a count of 5 the file
            // is deleted unsent.
            int sentToday = today != null && today.equals(day) ? Math.max(0, count) : 0;
            if (sentToday >= MAX_SEND_PER_DAY) {
                deleteQuietly(file);
                continue;
            }
            JsonObject stored;
            try {
                byte[] bytes;
                try (InputStream stream = new FileInputStream(file)) {
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] chunk = new byte[4096];
                    int read;
                    // Reading stops once at least 64 KiB are buffered, so the last chunk can push
                    // the total up to 4095 bytes past the limit.
                    while ((read = stream.read(chunk)) > 0 && buffer.size() < MAX_LOG_BYTES) {
                        buffer.write(chunk, 0, read);
                    }
                    bytes = buffer.toByteArray();
                }
                // Any read or parse failure deletes the file instead of keeping it for a retry.
                stored = JsonParser.parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
            } catch (Exception e) {
                deleteQuietly(file);
                continue;
            }
            String packageName = context.getPackageName();
            JsonObject payload = new JsonObject();
            payload.putString("helper_name", "post_crash");
            payload.putString("application_id", packageName);
            payload.putString("platform", "android");
            payload.putString("app", "");
            // The version name and code are fixed values written here, not read from the package.
            payload.putString("version", truncate(24, "7.6"));
            payload.putNumber("code", 76);
            payload.putString("", truncate(24, androidVersion));
            payload.putString("model", truncate(60, redact(device)));
            payload.putString("", tvBox ? "1" : "0");
            // Any stored kind other than native or the empty string is sent as crash, so an
            // unexpected value never reaches the payload.
            String kind = getJsonString(stored, "kind");
            if (!"".equals(kind) && !REPORT_KIND_NATIVE.equals(kind)) {
                kind = REPORT_KIND_CRASH;
            }
            payload.putString("kind", kind);
            // Exception text and frames are redacted and truncated again on the way out, so the
            // limits hold even for files not written by buildReport.
            payload.putString("exception", truncate(MAX_EXCEPTION_CHARS, redact(getJsonString(stored, "exception"))));
            JsonArray frames = new JsonArray();
            JsonElement storedFrames = stored.get("frames");
            if (storedFrames != null && storedFrames instanceof JsonArray) {
                ArrayList storedList = ((JsonArray) storedFrames).v;
                for (Object item : storedList) {
                    JsonElement frame = (JsonElement) item;
                    ArrayList frameList = frames.v;
                    // The cap applies to the frames copied so far, so stored lists longer than 40
                    // are cut.
                    if (frameList.size() >= MAX_STACK_FRAMES) {
                        break;
                    }
                    try {
                        String safe = truncate(MAX_FRAME_CHARS, redact(frame.f()));
                        frameList.add(new JsonPrimitive(safe));
                    } catch (Exception e) {
                        // frames that cannot be read are skipped
                    }
                }
            }
            payload.putElement(frames, "frames");
            payload.putString("activity", truncate(80, getJsonString(stored, "activity").replaceAll("", "")));
            long at;
            try {
                JsonElement atElement = stored.get("");
                at = atElement != null ? atElement.e() : 0L;
            } catch (Exception e) {
                at = 0L;
            }
            payload.putNumber("", at);
            // An empty response ends the whole run and leaves this file and all later ones for the
            // next call. Only a non-empty response counts toward the daily cap and deletes the
            // file.
            if (StreamUtils.request("https://crash-reports.example/api", RequestEncoder.encode(payload)).isEmpty()) {
                return;
            }
            SharedPreferences.Editor editor = prefs.edit().putString("day", today);
            // This recomputes the same count as before the send, so the stored count becomes that
            // value plus one. With the same day and a count of 2 it becomes 3, and on a new day it
            // becomes 1.
            int sent = today != null && today.equals(day) ? Math.max(0, count) : 0;
            editor.putInt("count", sent + 1).apply();
            deleteQuietly(file);
        }
    }

    /**
     * Reads the trace line by line, restoring newlines, until 131072 characters are reached. The
     * limit counts chars and is checked before each append, so the last line can overshoot it. A
     * missing stream or any failure gives an empty string.
     */
    public static final String readExitTrace(ApplicationExitInfo info) {
        try (InputStream stream = info.getTraceInputStream()) {
            if (stream == null) return "";
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8))) {
                String line;
                StringBuilder sb = new StringBuilder();
                while ((line = reader.readLine()) != null && sb.length() < MAX_TRACE_BYTES) {
                    sb.append(line).append('\n');
                }
                return sb.toString();
            }
        }
        catch (Exception exception) {
            return "";
        }
    }

    /**
     * Applies the same redaction and limits as sendPendingCrashes to the exception text and
     * frames, but stores the activity name as given.
     */
    public static final JsonObject buildReport(String kind, String exception, ArrayList frames, String activityName, long time) {
        JsonObject report = new JsonObject();
        report.putString("kind", kind);
        report.putString("exception", CrashLogger.truncate(200, CrashLogger.redact(exception)));
        JsonArray frameArray = new JsonArray();
        for (Object item : frames) {
            String frame = (String) item;
            ArrayList elements = frameArray.v;
            if (elements.size() >= 40) break;
            String safe = CrashLogger.truncate(160, CrashLogger.redact(frame));
            elements.add(new JsonPrimitive(safe));
        }
        report.putElement(frameArray, "frames");
        report.putString("activity", activityName);
        report.putNumber("", time);
        return report;
    }

    /**
     * Runs the patterns in a fixed order, URL first, then host, stream path, credentials and
     * email, so later patterns see the earlier replacements. Null or empty input gives an empty
     * string. In token=abc&x=1 the credential pattern matches only token=abc, because the value
     * stops at the ampersand.
     */
    public static final String redact(String value) {
        if (value == null) return "";
        if (value.isEmpty()) return "";
        String safe = URL_PATTERN.matcher(value).replaceAll("<url>");
        safe = HOST_PATTERN.matcher(safe).replaceAll("<host>");
        safe = STREAM_PATH_PATTERN.matcher(safe).replaceAll("");
        safe = CREDENTIAL_PATTERN.matcher(safe).replaceAll("");
        safe = EMAIL_PATTERN.matcher(safe).replaceAll("<email>");
        return safe;
    }

    /**
     * A missing key, a JSON null or a failing read all give an empty string, so callers never
     * receive null.
     */
    public static final String getJsonString(JsonObject jsonObject, String key) {
        try {
            JsonElement jsonElement = jsonObject.get(key);
            if (jsonElement != null && !(jsonElement instanceof JsonNull)) {
                return jsonElement.f();
            }
        }
        catch (Exception e) {
            // unreadable values are treated as missing
        }
        return "";
    }

    /**
     * Writes the report and fsyncs it so it reaches storage even if the process dies soon after.
     * When more than ten files exist, it sorts them with ItemComparator mode 5 and deletes from
     * the front until ten remain; 13 files means 3 deletions. A directory that cannot be created,
     * or any exception, drops the report silently.
     */
    public static final void saveReport(Context context, JsonObject report) {
        try {
            File crashDir = new File(context.getFilesDir(), CrashLogger.CRASH_DIR);
            if (!crashDir.exists()) {
                if (!crashDir.mkdirs()) {
                    return;
                }
            }
            // The name is the current millis plus the kind, so two reports of the same kind in the
            // same millisecond share a file and the second overwrites the first.
            File file = new File(crashDir, System.currentTimeMillis() + "-" + report.get("kind").f() + ".json");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(report.toString().getBytes(StandardCharsets.UTF_8));
                fos.getFD().sync();
            }
            File[] files = crashDir.listFiles();
            if (files == null) return;
            if (!(files.length > MAX_STORED_REPORTS)) return;
            Arrays.sort(files, new ItemComparator((byte) 5));
            int j = 0;
            int n = files.length - MAX_STORED_REPORTS;
            while (j < n) {
                CrashLogger.deleteQuietly(files[j]);
                ++j;
            }
        }
        catch (Exception e) {
            // failures are ignored
        }
    }
}
