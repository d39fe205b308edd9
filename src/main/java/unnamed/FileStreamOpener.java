/*
 * Opens a file as some data type, closes that data, and names the class of data it returns.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens a file as some kind of data and closes it again. */
public interface FileStreamOpener {
    Object open(File file) throws FileNotFoundException;

    void close(Object data) throws IOException;

    Class getDataClass();
}
