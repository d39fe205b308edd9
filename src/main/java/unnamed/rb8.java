/*
 * Raw List contract extended with A, which makes a resized copy.
 */
package unnamed;

import java.util.List;

/** A list field of a lite protobuf message; A(capacity) gives a mutable copy. */
public interface rb8 extends List {
    rb8 A(int capacity);
}
