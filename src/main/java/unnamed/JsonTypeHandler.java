/*
 * Gives one class four roles picked by a type code: reading a typed flag value, firing one
 * listener callback, converting JSON objects unchanged, and a task that does nothing. The static
 * instances are shared, one per code, so callers pick an instance rather than build one. getValue
 * and accept2 are the only methods whose behaviour depends on the code. parseStringList is a
 * static helper that reads a string array out of a JSON object.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared handler instances; {@link #type} selects which flag value is returned by
 * {@link #getValue()} and which listener callback is fired by {@link #accept2(Object)}.
 * JSON objects are passed through unchanged.
 */
public final class JsonTypeHandler
        implements JsonParser2, JsonConverter, Task, ResultCallback7 {

    /**
     * One shared instance per type code; the code alone decides what getValue and accept2 do.
     */
    public static final JsonTypeHandler TYPE_1 = new JsonTypeHandler((byte) 1);
    public static final JsonTypeHandler TYPE_4 = new JsonTypeHandler((byte) 4);
    public static final JsonTypeHandler TYPE_6 = new JsonTypeHandler((byte) 6);
    public static final JsonTypeHandler TYPE_7 = new JsonTypeHandler((byte) 7);
    public static final JsonTypeHandler TYPE_8 = new JsonTypeHandler((byte) 8);
    public static final JsonTypeHandler TYPE_12 = new JsonTypeHandler((byte) 12);
    public static final JsonTypeHandler TYPE_13 = new JsonTypeHandler((byte) 13);
    public static final JsonTypeHandler TYPE_14 = new JsonTypeHandler((byte) 14);
    public static final JsonTypeHandler TYPE_15 = new JsonTypeHandler((byte) 15);
    public static final JsonTypeHandler TYPE_16 = new JsonTypeHandler((byte) 16);
    public static final JsonTypeHandler TYPE_17 = new JsonTypeHandler((byte) 17);
    public static final JsonTypeHandler TYPE_18 = new JsonTypeHandler((byte) 18);
    public static final JsonTypeHandler TYPE_19 = new JsonTypeHandler((byte) 19);
    public static final JsonTypeHandler TYPE_20 = new JsonTypeHandler((byte) 20);
    public static final JsonTypeHandler TYPE_21 = new JsonTypeHandler((byte) 21);
    public static final JsonTypeHandler TYPE_22 = new JsonTypeHandler((byte) 22);
    public static final JsonTypeHandler TYPE_23 = new JsonTypeHandler((byte) 23);
    public static final JsonTypeHandler TYPE_24 = new JsonTypeHandler((byte) 24);
    public static final JsonTypeHandler TYPE_25 = new JsonTypeHandler((byte) 25);
    public static final JsonTypeHandler TYPE_27 = new JsonTypeHandler((byte) 27);
    public static final JsonTypeHandler TYPE_28 = new JsonTypeHandler((byte) 28);
    public static final JsonTypeHandler TYPE_29 = new JsonTypeHandler((byte) 29);

    /**
     * Only getValue and accept2 read it; toJson, parse and run behave the same for every type.
     */
    public final byte type;

    public JsonTypeHandler(byte type) {
        this.type = type;
    }

    public static final void parseStringList(String key, JSONObject item) throws JSONException {
        // optJSONArray returns null for a missing key or a value that is not an array, so such
        // input skips the copy.
        JSONArray jsonArray = item.optJSONArray(key);
        if (jsonArray != null) {
            ArrayList<String> arrayList = new ArrayList<>(jsonArray.length());
            for (int i = 0; i < jsonArray.length(); i++) {
                arrayList.add(jsonArray.getString(i));
            }
            Collections.unmodifiableList(arrayList);
        }
    }

    /**
     * Each branch calls FlagsLoader.instance.get() before reading its flag. Codes 4, 6 and 12
     * narrow a Long to an Integer, keeping only the low 32 bits of values outside the int range; 7
     * and 8 return Strings; 13 to 16 return Longs; any other code, such as TYPE_1, returns the
     * defaultMillis flag.
     */
    public Object getValue() {
        switch (type) {
            case 4:
                FlagsLoader.instance.get();
                return (int) (long) ((Long) Flags.itemLimit.getValue());
            case 6:
                FlagsLoader.instance.get();
                return (int) (long) ((Long) Flags.retryLimit.getValue());
            case 7:
                FlagsLoader.instance.get();
                return ((String) Flags.primaryLabel.getValue());
            case 8:
                FlagsLoader.instance.get();
                return ((String) Flags.secondaryLabel.getValue());
            case 12:
                FlagsLoader.instance.get();
                return (int) (long) ((Long) Flags.batchLimit.getValue());
            case 13:
                FlagsLoader.instance.get();
                return ((Long) Flags.timeoutMillis.getValue());
            case 14:
                FlagsLoader.instance.get();
                return ((Long) Flags.delayMillis.getValue());
            case 15:
                FlagsLoader.instance.get();
                return ((Long) Flags.intervalMillis.getValue());
            case 16:
                FlagsLoader.instance.get();
                return ((Long) Flags.expiryMillis.getValue());
            default:
                FlagsLoader.instance.get();
                return ((Long) Flags.defaultMillis.getValue());
        }
    }

    @Override
    public void accept2(Object callback) {
        switch (type) {
            case 17:
                ((ReadyListener) callback).onReady();
                break;
            case 18:
                ((PlaybackListener) callback).onStarted();
                break;
            case 19:
                ((PlaybackListener) callback).onStopped();
                break;
            case 20:
                ((LoadListener) callback).onLoaded();
                break;
            case 21:
                ((SessionListener) callback).onOpened();
                break;
            case 22:
                ((SessionListener) callback).onClosed();
                break;
            case 23:
                ((ImpressionListener) callback).onImpression();
                break;
            case 25:
                ((DismissListener) callback).onDismissed();
                break;
            case 26:
                ((ErrorListener) callback).onError("MalformedJson");
                break;
            case 27:
                ((ShowListener) callback).onShown();
                break;
            case 28:
                ((RewardListener) callback).onRewarded();
                break;
            default:
                ((FinishListener) callback).onFinished();
                break;
        }
    }

    /**
     * Identity conversions: toJson casts its argument and parse returns it, so both sides share
     * one JSONObject instance.
     */
    @Override
    public JSONObject toJson(Object t) {
        return (JSONObject) t;
    }

    @Override
    public Object parse(JSONObject value) {
        return value;
    }

    /**
     * Does nothing for every type.
     */
    @Override
    public void run() {
    }
}
