/*
 * Collects install and account details; toPollRequest copies them into a new PollRequest under the
 * poll's field names, so packageName becomes appId, userAgent appVersion, username customerId and
 * password authToken. lastIndex is always -1, and expDays and isTv are not carried over.
 */
package unnamed;

/** What a notification poll says about this install; RemoteTask.createRequestParams fills it. */
public final class RequestParams2 {
    public String packageName;
    public String deviceId;
    /** The app version tag, e.g. "android:76". */
    public String userAgent;
    public String language;
    public String username;
    public String password;
    public String activeIptvId;
    /** Whole days left on the line, -1 when unknown. */
    public int expDays;
    public boolean isTv;
    /** Minutes east of UTC. */
    public int timezoneOffset;

    public PollRequest toPollRequest() {
        PollRequest r = new PollRequest();
        r.appId = packageName;
        r.deviceId = deviceId;
        r.appVersion = userAgent;
        r.language = language;
        r.timezoneOffset = timezoneOffset;
        r.lastIndex = -1;
        r.customerId = username;
        r.authToken = password;
        r.iptvId = activeIptvId;
        return r;
    }
}
