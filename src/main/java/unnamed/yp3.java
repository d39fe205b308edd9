/*
 * A joins an iterator's elements into an existing builder.
 */
package unnamed;

import java.util.Iterator;

public final class yp3 {
    /** Appends each element to builder, separated by separator. */
    public static StringBuilder A(StringBuilder builder, Iterator parts, String separator) {
        while (parts.hasNext()) {
            builder.append(parts.next());
            // The separator goes only between elements, so a, b, c with ", " appends "a, b, c",
            // and an empty iterator appends nothing.
            if (parts.hasNext()) builder.append(separator);
        }
        return builder;
    }
}
