/*
 * f returns the codec's encoding name, for example "identity" from yl4.
 */
package unnamed;

/** A message codec, known by its encoding name. */
public interface t30 {
    String f();
}
