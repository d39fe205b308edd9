/*
 * Only keeps the ProgramTableReader passed in; no parsing happens in this class.
 */
package unnamed;

/** Assembles the sections of one PID and hands each to its reader. */
public final class SectionParser {
    public final ProgramTableReader reader;

    public SectionParser(ProgramTableReader reader) {
        this.reader = reader;
    }
}
