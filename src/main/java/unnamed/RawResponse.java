/*
 * Immutable holder with every field set once; the headers list is kept by reference, so later
 * changes to that list show through here.
 */
package unnamed;

import java.util.ArrayList;

/** Status, headers and the unread body of an HTTP response; contentLength is -1 when unknown. */
public final class RawResponse {
    public final int statusCode;
    public final ArrayList headers;
    public final int contentLength;
    public final Object content;

    public RawResponse(int statusCode, ArrayList headers, int contentLength, ResponseBodyStream content) {
        this.statusCode = statusCode;
        this.headers = headers;
        this.contentLength = contentLength;
        this.content = content;
    }
}
