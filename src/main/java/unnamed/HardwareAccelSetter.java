/*
 * Writes an optional Boolean into the bundle held by the tn6 passed to b, in one of two forms
 * chosen by type. Type 0 stores it as the boolean "hw_accel" only when it is non-null. Any other
 * type always stores an int: -1 for null, 1 for true and 0 for false.
 */
package unnamed;

import android.os.BaseBundle;

public final class HardwareAccelSetter implements l77 {

    public final byte type;

    public final Boolean value;

    public HardwareAccelSetter(Boolean value, byte type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void b(Object obj) {
        byte kind = type;
        Boolean bool = value;
        switch (kind) {
            case 0:
                tn6 bundleHolder = (tn6) obj;
                // A null value leaves the bundle untouched, so a missing key stands for an unset
                // value.
                if (bool != null) {
                    bundleHolder.a.putBoolean("hw_accel", bool);
                    return;
                }
                return;
            default:
                BaseBundle baseBundle = ((tn6) obj).a;
                // The int form keeps all three states, so unset (-1) stays distinct from false
                // (0).
                if (bool == null) {
                    baseBundle.putInt("", -1);
                    return;
                } else if (bool) {
                    baseBundle.putInt("", 1);
                    return;
                } else {
                    baseBundle.putInt("", 0);
                    return;
                }
        }
    }
}
