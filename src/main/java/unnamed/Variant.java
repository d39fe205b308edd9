/*
 * Four field-less constants, told apart only by identity or ordinal.
 */
package unnamed;

/** How an AES-CMAC key marks its tags: with a Tink or a legacy/crunchy prefix, or not at all (RAW). */
public enum Variant {
    TINK, CRUNCHY, LEGACY, RAW
}
