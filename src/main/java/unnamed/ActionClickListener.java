package unnamed;

import android.view.View;

/**
 * Click listener for {@link MoviesFragment}. `mode == 0` shows the action dialog,
 * any other mode hides the action view and refreshes the fragment.
 */
public  final class ActionClickListener implements View.OnClickListener {

    public final byte rawMode;
    public final MoviesFragment target;

    public ActionClickListener(MoviesFragment target, byte rawMode) {
        this.rawMode = rawMode;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        if (rawMode == 0) {
            new ActionDialog(target).show();
        } else {
            target.actionView.setVisibility(View.GONE);
            target.refresh();
        }
    }
}
