package unnamed;

import android.view.View;

import lantevik.streambox.activity.FilterActivity;

/**
 * One listener class serves several views; the action byte picks the behaviour.
 */
public final class FilterClickListener implements View.OnClickListener {
    public final byte action;
    public final FilterActivity activity;

    public FilterClickListener(FilterActivity activity, byte action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = FilterActivity.DEFAULT_VALUE;
        // 0 closes the screen, 1 hides the category list and 2 shows it. Any other value opens a
        // dialog.
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            case 1:
                this.activity.catListLayout.setVisibility(View.GONE);
                break;
            case 2:
                this.activity.catListLayout.setVisibility(View.VISIBLE);
                break;
            default:
                DialogHelper.show(this.activity, 1, new FilterChannelClickHandler(this.activity, (byte) 1));
                break;
        }
    }
}
