// Stand-in for the ad SDK's factory of the cookie consent listener.
package unnamed;

import android.content.Context;

public final class ConsentListenerFactory implements InstanceProvider {
    public final InstanceProvider context;
    public final InstanceProvider clientInfo;

    public ConsentListenerFactory(InstanceProvider context, InstanceProvider clientInfo, byte kind) {
        this.context = context;
        this.clientInfo = clientInfo;
    }

    @Override
    public Object get() {
        return new CookieConsentListener((Context) context.get());
    }
}
