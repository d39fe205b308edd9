// Stand-in for an SDK version: name, code, and major and minor parts.
package unnamed;

public final class VersionInfo {
    public String versionName;
    public int versionCode;
    public int major;
    public int minor;
}
