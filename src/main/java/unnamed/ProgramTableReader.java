/*
 * Holds only the parser and pid it was built for, both fixed at construction.
 */
package unnamed;

/** Reads the program map table found on pid. */
public final class ProgramTableReader {
    public final TransportStreamParser parser;
    public final int pid;

    public ProgramTableReader(TransportStreamParser parser, int pid) {
        this.parser = parser;
        this.pid = pid;
    }
}
