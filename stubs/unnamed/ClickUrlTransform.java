// Stand-in for the Google Mobile Ads SDK's click registration with the measurement API: the click is
// not registered, the URL built so far is used.
package unnamed;

import android.net.Uri;
import android.view.MotionEvent;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class ClickUrlTransform implements AsyncFunction<Object, Object> {
    public final Uri.Builder builder;

    public ClickUrlTransform(ClickUrlResolver resolver, Uri.Builder builder, String url, MotionEvent event, byte kind) {
        this.builder = builder;
    }

    @Override
    public final ListenableFuture<Object> apply(Object apiStatus) {
        return b5.r(builder.toString());
    }
}
