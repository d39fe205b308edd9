/*
 * Contract for enum values that report their wire number through getNumber.
 */
package unnamed;

/** An enum constant with a wire number. */
public interface r32 {
    int getNumber();
}
