/*
 * Adapts one BooleanCallback to three kinds of target. The constructor used records its choice in
 * kind (0, 1 or 2), and onFlagChanged switches on kind to cast target back to that type.
 */
package unnamed;

import java.util.Objects;

public final class BooleanCallbackAdapter implements BooleanCallback {
    public final byte kind;
    public final Object target;

    public BooleanCallbackAdapter(AdLoaderFactory factory) {
        this.kind = 0;
        // A null target fails here with NullPointerException before any field is read by callers.
        Objects.requireNonNull(factory);
        this.target = factory;
    }

    @Override
    public final void onFlagChanged(boolean enabled) {
        switch (this.kind) {
            case 0:
                AdLoaderFactory loaderFactory = (AdLoaderFactory)this.target;
                // Kind 0 turns the flag into one of two calls: true goes to onEnabled and false
                // goes to onDisabled.
                if (enabled) {
                    loaderFactory.onEnabled();
                } else {
                    loaderFactory.onDisabled();
                }
                break;

            case 1:
                AdKey primaryKey = AdKeys.CALLBACK_FLAG;
                // Kinds 1 and 2 pass the value on unchanged, but only while the CALLBACK_FLAG
                // setting reads true. Otherwise the change is dropped.
                if (((Boolean)AdsSettings.INSTANCE.flags.get(primaryKey)).booleanValue()) {
                    ((PrimaryStateListener)this.target).onStateChanged(enabled);
                }
                break;

            // Any kind other than 0 or 1 lands here, and only the third constructor sets such a
            // kind.
            default:
                AdKey secondaryKey = AdKeys.CALLBACK_FLAG;
                if (((Boolean)AdsSettings.INSTANCE.flags.get(secondaryKey)).booleanValue()) {
                    ((SecondaryStateListener)this.target).onStateChanged(enabled);
                }
        }
    }

    public BooleanCallbackAdapter(PrimaryStateListener listener) {
        this.kind = 1;
        Objects.requireNonNull(listener);
        this.target = listener;
    }

    public BooleanCallbackAdapter(SecondaryStateListener listener) {
        this.kind = 2;
        Objects.requireNonNull(listener);
        this.target = listener;
    }
}
