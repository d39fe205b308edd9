/*
 * Contract for reading one element from a CodedReader and returning an int.
 */
package unnamed;

import java.io.IOException;

public interface ElementReader {
    int readElement(CodedReader input, int horizontalChain, Object wordCount, int maxSplitOffset) throws IOException;
}
