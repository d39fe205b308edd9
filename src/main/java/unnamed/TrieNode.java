/*
 * Children start with a capacity of one; a null matchResult means no sequence ends at this node.
 */
package unnamed;

import android.util.SparseArray;

/** A node of the emoji trie: children by code point; matchResult is set where a sequence ends. */
public final class TrieNode {
    public final SparseArray<TrieNode> children = new SparseArray<>(1);
    public MatchState matchResult;
}
