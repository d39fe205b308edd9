/*
 * Supplies the Cast framework with options that name one receiver application ID, and declares no
 * extra session providers.
 */
package lantevik.streambox.utils;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;

import java.util.List;

public class CastOptionsProvider implements OptionsProvider {

    @Override
    public CastOptions getCastOptions(Context context) {
        // The builder's defaults: receiver CC1AD845, no button actions, no extra session providers.
        return new CastOptions.Builder().setReceiverApplicationId("CC1AD845").build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        // Null tells the framework to add no session providers beyond its own.
        return null;
    }
}
