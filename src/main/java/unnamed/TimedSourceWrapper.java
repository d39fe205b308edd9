/*
 * Adapts a SeekableSource by passing its buffered-position, loading, load-request, next-position
 * and seek calls straight through to a wrapped delegate. The constructor also stores the given
 * item list as the result of vz1.o, which none of the shown methods read.
 */
package unnamed;

import java.util.List;

public final class TimedSourceWrapper implements SeekableSource {

    public final SeekableSource delegate;

    public final vz1 items;

    public TimedSourceWrapper(SeekableSource delegate, List items) {
        this.delegate = delegate;
        this.items = vz1.o(items);
    }

    @Override
    public long getBufferedPosition() {
        return delegate.getBufferedPosition();
    }

    @Override
    public boolean isLoading() {
        return delegate.isLoading();
    }

    @Override
    public boolean continueLoading(SourceRequest request) {
        return delegate.continueLoading(request);
    }

    @Override
    public long getNextLoadPosition() {
        return delegate.getNextLoadPosition();
    }

    @Override
    public void seekTo(long position) {
        delegate.seekTo(position);
    }
}
