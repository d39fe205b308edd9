/*
 * One click listener class serving three controls of FilterCategoriesActivity, selected by the
 * byte type. Type 0 finishes the activity with its result, 1 sets the filter mode to "device", and
 * any other value sets it to "account".
 */
package unnamed;

import android.view.View;

import lantevik.streambox.activity.FilterCategoriesActivity;

public final class FilterClickListener2 implements View.OnClickListener {

    public final byte type;

    public final FilterCategoriesActivity activity;

    public FilterClickListener2(FilterCategoriesActivity filterCategoriesActivity, byte type) {
        this.type = type;
        this.activity = filterCategoriesActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                int state = FilterCategoriesActivity.DEFAULT_VALUE;
                this.activity.finishWithResult();
                return;
            }
            case 1: {
                int state = FilterCategoriesActivity.DEFAULT_VALUE;
                this.activity.setFilterMode("device");
                return;
            }
            // The default branch covers type 2 and every other value not matched above.
            default: {
                int state = FilterCategoriesActivity.DEFAULT_VALUE;
                this.activity.setFilterMode("account");
                return;
            }
        }
    }
}
