package unnamed;

import android.view.View;
import android.view.ViewGroup;

/** Lays a list's children out in its parent; height is the parent's height. */
public final class ListLayoutManager {
    public ViewGroup parent;
    public int height;

    public final View getChildAt(int index) {
        return parent == null ? null : parent.getChildAt(index);
    }

    public final int getPaddingTop() {
        return parent == null ? 0 : parent.getPaddingTop();
    }

    public final int getPaddingBottom() {
        return parent == null ? 0 : parent.getPaddingBottom();
    }

    public static int getDecoratedTop(View view) {
        return view.getTop() - ((ChildLayoutParams) view.getLayoutParams()).decorInsets.top;
    }

    public static int getDecoratedBottom(View view) {
        return view.getBottom() + ((ChildLayoutParams) view.getLayoutParams()).decorInsets.bottom;
    }
}
