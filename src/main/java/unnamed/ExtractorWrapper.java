/*
 * Wraps one section reader as an ExtractorResult and exposes it unchanged through the final
 * sectionReader field.
 */
package unnamed;

/** A section stream's reader (SCTE-35, AIT): the section payload reader its tables go to. */
public final class ExtractorWrapper implements ExtractorResult {
    public final Object sectionReader;

    public ExtractorWrapper(Object sectionReader) {
        this.sectionReader = sectionReader;
    }
}
