/*
 * Single-method callback that receives a boxed Boolean, which can be null, through isPlaying.
 */
package lantevik.streambox.interfaces;

public interface RewardAdListener {
    void isPlaying(Boolean isPlaying);
}
