/*
 * Shares one mutable class among three unrelated uses, with kind fixed by the constructor called.
 * The byte constructor gives an empty instance whose notification fields a display pass fills in.
 * The String constructor starts the toString text. The three-argument constructor fills in the DRM
 * key request fields.
 */
package unnamed;

import java.util.HashMap;

/**
 * Three roles. Kind 11: what one notification display pass picked (modal, toast, banner) and
 * whether anything was deferred. Kind 0: a toString helper, "Name{a=1, b=2}". Kind 1: the key
 * request of a DRM session: license uri, whether it overrides the server's, config and request properties.
 */
public final class PollResult {
    public final byte kind;

    public Notification2 modal;
    public Notification2 toast;
    public Notification2 banner;
    public boolean deferred;

    public StringBuilder text;
    public int count;

    public String uri;
    public boolean forceDefaultLicenseUri;
    public RequestConfig config;
    /**
     * Created for every kind, so it is never null.
     */
    public final HashMap requestProperties = new HashMap();

    public PollResult(byte kind) {
        this.kind = kind;
    }

    public PollResult(String className) {
        this.kind = 0;
        // Only this constructor sets text, so the add methods work only on kind 0 instances.
        this.text = new StringBuilder(className).append('{');
    }

    public PollResult(String uri, boolean forceDefaultLicenseUri, RequestConfig config) {
        this.kind = 1;
        this.uri = uri;
        this.forceDefaultLicenseUri = forceDefaultLicenseUri;
        this.config = config;
    }

    public PollResult add(Object value, String name) {
        // count++ puts a comma and a space before every field except the first.
        text.append(count++ > 0 ? ", " : "").append(name).append('=').append(value);
        return this;
    }

    public PollResult addValue(Object value, String name) {
        return add(value, name);
    }

    /**
     * addValue takes value then name, like add, while addString, addBoolean and addFlag take name
     * then value.
     */
    public PollResult addString(String name, String value) {
        return add(value, name);
    }

    public PollResult addBoolean(String name, boolean value) {
        return add(value, name);
    }

    public PollResult addFlag(String name, boolean value) {
        return add(value, name);
    }

    @Override
    public String toString() {
        // Appends the closing brace on each call without changing text, so it can be called
        // repeatedly; other kinds use Object's default.
        return kind == 0 ? text.toString() + '}' : super.toString();
    }
}
