/*
 * KeyListener that passes each call unchanged to the listener it wraps and returns the delegate's
 * result. Its behaviour is identical to the delegate's, so only its class tells a wrapped listener
 * apart from an unwrapped one.
 */
package unnamed;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

/** Delegates to the wrapped listener; marks it as already wrapped. */
public final class WrappedKeyListener implements KeyListener {
    public final KeyListener delegate;

    public WrappedKeyListener(KeyListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getInputType() {
        // Reports the delegate's input type, so the field sets up its keyboard exactly as the
        // wrapped listener would.
        return delegate.getInputType();
    }

    @Override
    public final boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        // True only when the delegate consumed the key press.
        return delegate.onKeyDown(view, text, keyCode, event);
    }

    @Override
    public final boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return delegate.onKeyUp(view, text, keyCode, event);
    }

    @Override
    public final boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return delegate.onKeyOther(view, text, event);
    }

    @Override
    public final void clearMetaKeyState(View view, Editable content, int states) {
        delegate.clearMetaKeyState(view, content, states);
    }
}
