/*
 * GoogleApiClient base in which connect, disconnect and isConnected each throw
 * UnsupportedOperationException. Calling any of them on an instance that does not override it
 * fails at once.
 */
package unnamed;

import com.google.android.gms.common.api.GoogleApiClient;

/**
 * A {@link GoogleApiClient} that supports none of its operations.
 */
public abstract class UnsupportedApiClient extends GoogleApiClient {

    @Override
    public void connect() {
        throw new UnsupportedOperationException((String) null);
    }

    @Override
    public void disconnect() {
        throw new UnsupportedOperationException((String) null);
    }

    @Override
    public boolean isConnected() {
        throw new UnsupportedOperationException((String) null);
    }
}
