package unnamed;

import java.util.List;

/**
 * Every SeekableSource call goes to the delegate unchanged.
 */
public final class TimedSourceWrapper implements SeekableSource {

    public final SeekableSource delegate;

    public final vz1 items;

    public TimedSourceWrapper(SeekableSource delegate, List items) {
        this.delegate = delegate;
        this.items = vz1.o(items);
    }

    @Override
    public long getDuration() {
        return delegate.getDuration();
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public boolean canHandle(SourceRequest request) {
        return delegate.canHandle(request);
    }

    @Override
    public long getPosition() {
        return delegate.getPosition();
    }

    @Override
    public void seekTo(long position) {
        delegate.seekTo(position);
    }
}
