package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/** The body an HTTP request sends: its content type and its bytes. */
public abstract class RequestBody {
    public abstract MediaType contentType();

    public abstract void writeTo(OutputStream out) throws IOException;
}
