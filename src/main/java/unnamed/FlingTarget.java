/*
 * Lets input code start and stop a fling and read a scroll factor from any view that implements
 * this interface.
 */
package unnamed;

/** A view that flings from rotary or differential motion input. */
public interface FlingTarget {
    boolean startFling(float velocity);

    void stopFling();

    float getScrollFactor();
}
