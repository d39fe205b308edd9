/*
 * Callbacks for playback events of a CastSession, each receiving the session that raised it plus
 * any message, position, buffer amount, state or playing flag.
 */
package unnamed;

public interface PlaybackEventListener {

    void onErrorMessage(CastSession player, String message);

    void onProgress(CastSession player, int position);

    void onBufferChanged(CastSession player, int buffered);

    void onStateChanged(CastSession player, int state);

    void onStarted(CastSession player);

    void onSeek(CastSession player, int position);

    void onPlayingChanged(CastSession player, boolean playing);

    void onInfo(CastSession player, String message);

    void onStopped(CastSession player);

}
