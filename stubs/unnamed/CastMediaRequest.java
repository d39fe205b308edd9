// Stand-in for the Cast SDK's MediaLoadRequestData: what to load on the receiver and how.
package unnamed;

import com.google.android.gms.cast.MediaInfo;

import org.json.JSONObject;

public final class CastMediaRequest {
    public final MediaInfo mediaInfo;
    public final Boolean autoplay;
    public final long currentTime;
    public final double playbackRate;

    /**
     * Keeps only four arguments; the SDK's MediaLoadRequestData keeps them all.
     */
    public CastMediaRequest(MediaInfo mediaInfo, Object queueData, Boolean autoplay, long currentTime, double playbackRate,
                            long[] activeTrackIds, JSONObject customData, String credentials, String credentialsType,
                            String atvCredentials, String atvCredentialsType, long requestId) {
        this.mediaInfo = mediaInfo;
        this.autoplay = autoplay;
        this.currentTime = currentTime;
        this.playbackRate = playbackRate;
    }
}
