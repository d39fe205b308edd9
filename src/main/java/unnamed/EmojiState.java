/*
 * Tracks one emoji-matching walk over the trie, with node following the current position. flush
 * returns the walk to the idle state at the root but leaves matchedNode and lastCodePoint as they
 * were.
 */
package unnamed;

/**
 * The walk of the emoji trie: state 1 is idle at the root, 2 is inside a sequence of count code
 * points; matchedNode is the node of the last complete sequence.
 */
public final class EmojiState {
    public final TrieNode root;
    public int state = 1;
    /**
     * Starts at root so that every walk begins from the top of the trie.
     */
    public Object node;
    public Object matchedNode;
    public int count;
    public int lastCodePoint;

    public EmojiState(TrieNode root) {
        this.root = root;
        this.node = root;
    }

    public void flush() {
        state = 1;
        node = root;
        count = 0;
    }

    /** A single code point is an emoji only when it asks for emoji presentation (U+FE0F). */
    public boolean canJoin() {
        return lastCodePoint == 0xFE0F;
    }
}
