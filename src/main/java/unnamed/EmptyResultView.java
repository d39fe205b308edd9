/*
 * Passes its four constructor arguments to ConfigBuilder2, and overrides createEmptyResult so that
 * any set passed in is ignored and the result always wraps Collections.EMPTY_SET.
 */
package unnamed;

import android.view.View;

import java.util.Collections;
import java.util.Set;

public final class EmptyResultView extends ConfigBuilder2 {
    public EmptyResultView(View view, WebViewHost webViewHost, ViewOptions options, ViewListener listener) {
        super(view, webViewHost, options, listener);
    }

    @Override
    public final SetResult createEmptyResult(Set set) {
        return new SetResult(Collections.EMPTY_SET);
    }
}
