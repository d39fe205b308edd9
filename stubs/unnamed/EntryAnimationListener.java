// Stand-in for the in-app messaging SDK's entry animation: after the off-screen jump, the view slides back in and fades in.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Application;
import android.view.View;

public final class EntryAnimationListener extends AnimatorListenerAdapter {
    public final View view;
    public final Application application;
    public final byte kind;

    public EntryAnimationListener(View view, Application application, byte kind) {
        this.view = view;
        this.application = application;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        view.animate().translationX(0.0f).translationY(0.0f).alpha(1.0f).setDuration(application.getResources().getInteger(android.R.integer.config_longAnimTime)).setListener(null);
    }
}
