/*
 * Gives each screen its layout at creation and wraps activity-result registration so that either
 * of two callback types receives the result. onCreate calls getLayoutId() and sets that layout
 * only when the id is non-zero. registerForResult registers the contract with AndroidX and returns
 * the launcher wrapped in a ResultLauncher.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContract;

/** Base of the app's screens: sets the layout each screen names in getLayoutId(), registers for-result calls. */
public abstract class BaseActivity extends HostActivity {

    /** The screen's layout; 0 for a screen that sets its own content view. */
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayoutId() != 0) setContentView(getLayoutId());
    }

    /** callback is an ActivityResultCallback or an ActivityResultListener; it gets the contract's result. */
    @SuppressWarnings("unchecked")
    public final ResultLauncher registerForResult(Object callback, ActivityResultContract<Object, Object> contract) {
        // AndroidX requires registerForActivityResult to be called before the activity is started,
        // so call this during creation.
        return new ResultLauncher(registerForActivityResult(contract, result -> {
            // Any callback that is not an ActivityResultCallback is cast to
            // ActivityResultListener, so another type throws ClassCastException when a result
            // arrives.
            if (callback instanceof ActivityResultCallback) {
                ((ActivityResultCallback<Object>) callback).onActivityResult(result);
            } else {
                ((ActivityResultListener) callback).onActivityResult(result);
            }
        }));
    }
}
