// Stand-in for media3's RTSP source (media3-exoplayer-rtsp), which no served package holds: RTSP items are refused.
package androidx.media3.exoplayer.rtsp;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.drm.DrmSessionManagerProvider;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.upstream.LoadErrorHandlingPolicy;

public final class RtspMediaSource {
    public static final class Factory implements MediaSource.Factory {
        @Override
        public Factory setDrmSessionManagerProvider(DrmSessionManagerProvider provider) {
            return this;
        }

        @Override
        public Factory setLoadErrorHandlingPolicy(LoadErrorHandlingPolicy policy) {
            return this;
        }

        @Override
        public int[] getSupportedTypes() {
            return new int[] {3};
        }

        @Override
        public MediaSource createMediaSource(MediaItem mediaItem) {
            return MediaSource.Factory.UNSUPPORTED.createMediaSource(mediaItem);
        }
    }
}
