/*
 * Maps Fragment callbacks onto short-named hooks. onCreateView delegates to v and keeps the view,
 * onDestroyView clears it, onDestroy runs w, and s forwards results to onActivityResult. c and F
 * differ in that requireActivity throws when the fragment is detached, while getActivity gives
 * null.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A fragment under the short names its subclasses and callers use: v builds the view, w runs on
 * destroy, s receives an activity result.
 */
public class qd1 extends Fragment {
    /** The view built by v, while it exists. */
    public View view;
    /** Set once w has run. */
    public boolean Y;

    public final FragmentActivity c() {
        return getActivity();
    }

    public final FragmentActivity F() {
        return requireActivity();
    }

    public final Context G() {
        return requireContext();
    }

    public final String k(int resId) {
        return getString(resId);
    }

    public View v(LayoutInflater inflater, ViewGroup container) {
        // The default builds no view, so the fragment has no UI unless a subclass overrides v.
        return null;
    }

    public void w() {
        // An override of w that skips super leaves Y false.
        Y = true;
    }

    public void s(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = v(inflater, container);
        return view;
    }

    @Override
    public void onDestroyView() {
        // super runs first, and then the reference is dropped so the destroyed view is not held.
        super.onDestroyView();
        view = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // w runs after Fragment's own destroy work has finished.
        w();
    }
}
