package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class LayoutPositions {
    /** The layout position of a RecyclerView child. */
    public static int getPosition(View child) {
        return ((RecyclerView.LayoutParams) child.getLayoutParams()).getViewLayoutPosition();
    }
}
