/*
 * Mirrors ViewPager's adapter and current page in public fields, and reaches two of its hidden
 * steps through reflection.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Method;

/** A ViewPager whose adapter and current page can be read directly. */
public class PagedRecyclerView extends ViewPager {
    public PagerAdapter mAdapter;
    public int mCurItem;

    public PagedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A listener registered at construction keeps mCurItem equal to the selected page after
        // every change.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mCurItem = position;
            }
        });
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        super.setAdapter(adapter);
        mAdapter = adapter;
        // mCurItem is read back from the pager, so both fields match the new adapter at once.
        mCurItem = getCurrentItem();
    }

    public void setScrollState(int state) {
        // state is boxed here and passed on to the method's int parameter.
        callPager("setScrollState", state);
    }

    /** Lays the pages out around the current one, creating and dropping pages as needed. */
    public void populate() {
        callPager("populate");
    }

    // Both are the pager's own steps, which it keeps to its package.
    private void callPager(String name, Object... args) {
        try {
            // The method is looked up on ViewPager itself, not on this subclass, and a call with
            // arguments is looked up as taking one int.
            Method method = args.length == 0 ? ViewPager.class.getDeclaredMethod(name)
                    : ViewPager.class.getDeclaredMethod(name, int.class);
            // setAccessible lifts the access check, so a method the pager keeps to its package can
            // be invoked.
            method.setAccessible(true);
            method.invoke(this, args);
        } catch (ReflectiveOperationException e) {
            // Any lookup or invocation failure is rethrown unchecked, so callers need no try
            // block.
            throw new IllegalStateException(e);
        }
    }
}
