/*
 * Holds the package, version, deep link, installer and initiator values for a registration payload
 * and writes them into a BundleHolder's two bundles under short keys. writeToBundle fills the full
 * bundle with all six values, while writeBasicBundle fills only the basic bundle, with the package
 * name and deep link.
 */
package unnamed;

import android.os.Bundle;

public final class PushRegistrationData implements BundleWriter {
    public final String packageName;
    public final Integer versionCode;
    public final String versionName;
    public final String deepLink;
    public final String installerPackage;
    public final String initiatorPackage;

    public PushRegistrationData(String packageName, Integer versionCode, String versionName, String deepLink,
                                String installerPackage, String initiatorPackage) {
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.deepLink = deepLink;
        this.installerPackage = installerPackage;
        this.initiatorPackage = initiatorPackage;
    }

    @Override
    public final void writeToBundle(Object dataHolder) {
        Bundle dataBundle = ((BundleHolder) dataHolder).full;
        CastUtils.putString("pn", dataBundle, this.packageName);
        final Integer code = this.versionCode;
        // The version code is an Integer and is written only when it is non-null, so a null writes
        // nothing rather than 0.
        if (code != null) dataBundle.putInt("vc", code);
        CastUtils.putString("vnm", dataBundle, this.versionName);
        CastUtils.putString("dl", dataBundle, this.deepLink);
        CastUtils.putString("ins_pn", dataBundle, this.installerPackage);
        CastUtils.putString("ini_pn", dataBundle, this.initiatorPackage);
    }

    @Override
    public final void writeBasicBundle(Object dataHolder) {
        // Uses the same "pn" and "dl" keys as writeToBundle but writes them to the separate basic
        // bundle.
        Bundle dataBundle = ((BundleHolder) dataHolder).basic;
        CastUtils.putString("pn", dataBundle, this.packageName);
        CastUtils.putString("dl", dataBundle, this.deepLink);
    }
}
