// Stand-in for the Google Mobile Ads SDK's click URL fallback: after a failure the URL is used as given.
package unnamed;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ClickUrlFallback implements AsyncFunction<Throwable, Object> {
    public final String url;

    public ClickUrlFallback(ClickUrlResolver resolver, String url, byte kind) {
        this.url = url;
    }

    @Override
    public final ListenableFuture<Object> apply(Throwable failure) {
        return b5.r(url);
    }
}
