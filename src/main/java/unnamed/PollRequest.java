/*
 * Carries the fields of a notification poll request. appVersion and authToken start empty,
 * lastIndex starts at -1 and the other strings start null.
 */
package unnamed;

/** What a notification poll sends: app, device, language and account of the caller. */
public final class PollRequest {
    public String appId;
    public String deviceId;
    public String appVersion = "";
    public String language;
    public int timezoneOffset;
    public boolean push;
    public int lastIndex = -1;
    public String customerId;
    public String authToken = "";
    public String iptvId;
}
