package unnamed;

/** How a key's output is prefixed: TINK (5-byte prefix 0x01 + id), CRUNCHY and LEGACY (0x00 + id), NO_PREFIX. */
public enum KeyVariant {
    TINK, CRUNCHY, LEGACY, NO_PREFIX
}
