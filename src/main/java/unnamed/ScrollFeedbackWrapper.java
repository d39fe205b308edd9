package unnamed;

import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

/**
 * Every call passes straight to the platform provider created for the given view. The wrapper
 * keeps no other state.
 */
public final class ScrollFeedbackWrapper implements ScrollFeedbackListener {

    public final ScrollFeedbackProvider provider;

    /**
     * Creates a wrapper that delegates scrolling feedback events properly per the provider of the
     * provided {@link NestedScrollView}.
     *
     * @param scrollView The scroll view this wrapper will delegate feedback to.
     */
    public ScrollFeedbackWrapper(NestedScrollView scrollView) {
        provider = ScrollFeedbackProvider.createProvider(scrollView);
    }

    @Override
    public final void onScrollLimit(int inputDevice, int axis, int source, boolean isStart) {
        provider.onScrollLimit(inputDevice, axis, source, isStart);
    }

    @Override
    public final void onScrollProgress(int inputDevice, int axis, int source, int deltaInPixels) {
        provider.onScrollProgress(inputDevice, axis, source, deltaInPixels);
    }
}
