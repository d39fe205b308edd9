/*
 * Holds everything one install needs; the target profile version is chosen once from the running
 * SDK in the constructor, and results go back through report().
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.Build;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

/** One baseline profile install: the profile read from the APK, transcoded for this device, written to targetFile. */
public final class ProfileRequest {
    public final AssetManager assets;
    public final Executor executor;
    public final ProfileCallback callback;
    public final String apkName;
    public final File targetFile;
    /** The profile version this Android release reads, or null when it reads none. */
    public final byte[] desiredVersion;
    public boolean deviceSupportsAot;
    public ProfileLine[] profile;
    public byte[] transcodedProfile;

    public ProfileRequest(AssetManager assets, Executor executor, ProfileCallback callback, String apkName, File targetFile) {
        this.assets = assets;
        this.executor = executor;
        this.callback = callback;
        this.apkName = apkName;
        this.targetFile = targetFile;
        this.desiredVersion = versionFor(Build.VERSION.SDK_INT);
    }

    public static byte[] versionFor(int sdk) {
        // Only SDK 24 to 34 get a version; e.g. SDK 30 gives "010", SDK 27 "009", and SDK 23 or 35
        // give null.
        if (sdk < 24 || sdk > 34) return null;
        String v = sdk >= 31 ? "015" : sdk >= 28 ? "010" : sdk == 27 ? "009" : sdk == 26 ? "005" : "001";
        // Three ASCII digit bytes and a trailing zero byte, e.g. '0', '1', '0', 0.
        return new byte[]{(byte) v.charAt(0), (byte) v.charAt(1), (byte) v.charAt(2), 0};
    }

    public FileInputStream openAsset(AssetManager assets, String name) throws IOException {
        // Opening through a file descriptor works only for assets stored uncompressed in the APK.
        return assets.openFd(name).createInputStream();
    }

    /** Tells the callback on the executor. */
    public void report(int code, Object detail) {
        executor.execute(() -> callback.onResult(code, detail));
    }
}
