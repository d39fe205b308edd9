/*
 * Stores a shuffled order and builds its inverse once, so a lookup in either direction is a single
 * array read.
 */
package unnamed;

/** An order over the children of a timeline; positionInShuffle is the inverse of shuffledIndices. */
public final class ShuffleOrder {

    public final int[] shuffledIndices;
    public final int[] positionInShuffle;

    public ShuffleOrder(int[] shuffledIndices) {
        this.shuffledIndices = shuffledIndices;
        positionInShuffle = new int[shuffledIndices.length];
        // shuffledIndices must be a permutation of 0 to n-1. For example, {2,0,1} gives
        // positionInShuffle {1,2,0}, and the caller's array is kept rather than copied.
        for (int i = 0; i < shuffledIndices.length; i++) positionInShuffle[shuffledIndices[i]] = i;
    }
}
