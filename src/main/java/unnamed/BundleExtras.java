/*
 * Copies a fixed "gct" string, and optionally a "de" marker, into the bundles of a BundleHolder
 * that is passed in as a plain Object.
 */
package unnamed;

import android.os.BaseBundle;

public final class BundleExtras implements BundleWriter {
    public final String gctValue;
    public final boolean deFlag;

    public BundleExtras(String gctValue, boolean deFlag) {
        this.gctValue = gctValue;
        this.deFlag = deFlag;
    }

    @Override
    public final void writeTo(Object object) {
        BundleHolder bundleHolder = (BundleHolder) object;
        BaseBundle baseBundle = bundleHolder.bundle;
        baseBundle.putString("gct", this.gctValue);
        // The "de" key is written only when the flag is set; otherwise it is left absent rather
        // than written as another value.
        if (this.deFlag) {
            baseBundle.putString("de", "1");
        }
    }

    @Override
    public final void readFrom(Object object) {
        BundleHolder bundleHolder = (BundleHolder) object;
        bundleHolder.extraBundle.putString("gct", this.gctValue);
    }
}
