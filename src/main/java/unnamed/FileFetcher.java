/*
 * Loads a file by opening it through the opener and handing the result to the callback. cleanup
 * closes whatever was opened, and the data class comes from the opener.
 */
package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Kind 0: opens a local file through a FileStreamOpener. */
public final class FileFetcher implements DataFetcher {
    public final File file;
    public final FileStreamOpener opener;
    public final byte kind;
    public Object data;

    public FileFetcher(File file, FileStreamOpener opener, byte kind) {
        this.file = file;
        this.opener = opener;
        this.kind = kind;
    }

    @Override
    public void loadData(Priority priority, ResultCallback callback) {
        try {
            // A missing file is reported to the callback as a failure instead of being thrown;
            // data then stays null, so cleanup skips closing.
            data = opener.open(file);
            callback.onSuccess(data);
        } catch (FileNotFoundException e) {
            callback.onFailure(e);
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                opener.close(data);
            } catch (IOException e) {
                // Nothing left to release.
            }
        }
    }

    @Override
    public int getDataSource() {
        return 1;
    }

    @Override
    public Class getDataClass() {
        return opener.getDataClass();
    }
}
