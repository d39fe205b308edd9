/*
 * Extractor contract that reads from of5 inputs into a pf5 output. By default d reports no reasons
 * for a failed sniff and returns an empty list.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * An extractor: e sniffs whether it can read an input, a sets its output, f reads from the input,
 * b seeks, c releases; d lists why a sniff failed.
 */
public interface nf5 {
    boolean e(of5 input) throws IOException;

    void a(pf5 output);

    int f(of5 input, LockHolder seekPosition) throws IOException;

    void b(long position, long timeUs);

    void c();

    default List d() {
        return Collections.emptyList();
    }
}
