/*
 * Combines several SeekableSource loaders, each wrapped with its list of track types, into one
 * source. Long.MIN_VALUE means a loader has nothing more to load or buffer, and it is ignored in
 * every minimum. continueLoading keeps advancing the loaders that are furthest behind until a
 * round makes no progress. The buffered position prefers wrappers tagged 1, 2 or 4 and remembers
 * their last minimum. seekTo forwards to each wrapper.
 */
package unnamed;

import java.util.List;

public final class r70 implements SeekableSource {
    public final tz1 loaders;
    public long lastBufferedPosition;

    public r70(List sources, List trackTypes) {
        sz1 builder = vz1.builder();
        int sourceCount = sources.size();
        int trackTypeCount = trackTypes.size();
        int index = 0;
        // The two lists must pair one-to-one: source i gets track-type list i.
        Checks.checkArgument(sourceCount == trackTypeCount);
        for (; index < sources.size(); index = index + 1) {
            builder.add(new TimedSourceWrapper((SeekableSource) sources.get(index), (List) trackTypes.get(index)));
        }
        this.loaders = builder.build();
        // Long.MIN_VALUE + 1 marks that no tracked buffered position has been remembered yet.
        this.lastBufferedPosition = -9223372036854775807L;
    }

    @Override  // unnamed.SeekableSource
    public final long getNextLoadPosition() {
        long minPosition = Long.MAX_VALUE;
        int i;
        for(i = 0; i < this.loaders.size; ++i) {
            long position = ((TimedSourceWrapper)this.loaders.get(i)).delegate.getNextLoadPosition();
            if(position != 0x8000000000000000L) {
                minPosition = Math.min(minPosition, position);
            }
        }

        // If every loader reported Long.MIN_VALUE, the minimum stays Long.MAX_VALUE and the whole
        // source reports Long.MIN_VALUE; e.g. positions MIN, 500 and 300 give 300.
        if(minPosition == 0x7FFFFFFFFFFFFFFFL) {
            return 0x8000000000000000L;
        }

        return minPosition;
    }

    @Override  // unnamed.SeekableSource
    public final boolean isLoading() {
        int i;
        for(i = 0; i < this.loaders.size; ++i) {
            if(((TimedSourceWrapper)this.loaders.get(i)).delegate.isLoading()) {
                return true;
            }
        }

        return false;
    }

    @Override  // unnamed.SeekableSource
    public final boolean continueLoading(SourceRequest loadingInfo) {
        boolean madeProgress = false;
        boolean progressThisRound;
        do {
            long nextLoadPosition = this.getNextLoadPosition();
            // Loading stops once no loader has anything left.
            if(nextLoadPosition == 0x8000000000000000L) {
                return madeProgress;
            }

            progressThisRound = false;
            int i;
            for(i = 0; i < this.loaders.size; ++i) {
                long loaderPosition = ((TimedSourceWrapper)this.loaders.get(i)).delegate.getNextLoadPosition();
                boolean isBehind = loaderPosition != 0x8000000000000000L && loaderPosition <= loadingInfo.playbackPosition;
                // A loader loads this round if it sits at the common minimum or at or before the
                // playback position; e.g. with positions 300 and 800 and playback at 900, both
                // load.
                if(loaderPosition == nextLoadPosition || isBehind) {
                    progressThisRound |= ((TimedSourceWrapper)this.loaders.get(i)).delegate.continueLoading(loadingInfo);
                }
            }

            // The loop repeats while any loader made progress, so slower loaders keep catching up
            // within one call.
            madeProgress |= progressThisRound;
        } while(progressThisRound);

        return madeProgress;
    }

    @Override  // unnamed.SeekableSource
    public final long getBufferedPosition() {
        long minTrackedPosition = Long.MAX_VALUE;
        long minPosition = minTrackedPosition;
        int i;
        for(i = 0; i < this.loaders.size; ++i) {
            TimedSourceWrapper wrapper = (TimedSourceWrapper)this.loaders.get(i);
            long position = wrapper.delegate.getBufferedPosition();
            vz1 trackTypes = wrapper.items;
            // only wrappers tagged with type 1, 2 or 4 update the remembered position
            boolean isTracked = (trackTypes.contains(1) || trackTypes.contains(2) || trackTypes.contains(4)) && position != 0x8000000000000000L;
            if(isTracked) {
                minTrackedPosition = Math.min(minTrackedPosition, position);
            }

            if(position != 0x8000000000000000L) {
                minPosition = Math.min(minPosition, position);
            }
        }

        // When a tracked wrapper has data, its minimum wins and is remembered for later calls.
        if(minTrackedPosition != 0x7FFFFFFFFFFFFFFFL) {
            this.lastBufferedPosition = minTrackedPosition;
            return minTrackedPosition;
        }

        if(minPosition != 0x7FFFFFFFFFFFFFFFL) {
            // When only untracked wrappers have data, the remembered tracked position is returned
            // if there is one, else the minimum of all wrappers.
            if(this.lastBufferedPosition != -9223372036854775807L) {
                return this.lastBufferedPosition;
            }
            return minPosition;
        }

        // Every wrapper reported Long.MIN_VALUE, so the combined source reports the same.
        return 0x8000000000000000L;
    }

    @Override  // unnamed.SeekableSource
    public final void seekTo(long position) {
        int i;
        for(i = 0; i < this.loaders.size; ++i) {
            ((TimedSourceWrapper)this.loaders.get(i)).seekTo(position);
        }
    }
}
