/*
 * parse fills a new instance from a JSON object through the opt getters, so missing keys never
 * throw.
 */
package unnamed;

import org.json.JSONObject;

/** The release offered in the panel's apk_latest object. */
public final class AppVersionInfo {
    public int versionCode;
    public int minVersionCode;
    public String versionName;
    public String packageName;
    public String releaseNotes;
    public String url;
    public String fallbackUrl;
    public long size;
    public long fileSize;
    public String expectedHash;
    public String checksum;

    public static AppVersionInfo parse(JSONObject json) {
        AppVersionInfo info = new AppVersionInfo();
        // Missing numbers become 0 and missing strings become "".
        info.versionCode = json.optInt("version_code");
        info.minVersionCode = json.optInt("min_version_code");
        info.versionName = json.optString("version_name");
        info.packageName = json.optString("package_name");
        info.releaseNotes = json.optString("release_notes");
        info.url = json.optString("url");
        info.fallbackUrl = json.optString("fallback_url");
        // size and fileSize get the same value, and expectedHash and checksum get the same sha256
        // text, so either name can be read.
        info.size = info.fileSize = json.optLong("size");
        info.expectedHash = info.checksum = json.optString("sha256");
        return info;
    }
}
