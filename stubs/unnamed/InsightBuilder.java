// Stand-in for gRPC's insight builder: key-value details of a call joined for a status message.
package unnamed;

import java.util.ArrayList;

public final class InsightBuilder {
    public final byte kind;
    public final ArrayList<String> entries = new ArrayList<>();

    public InsightBuilder(byte kind) {
        this.kind = kind;
    }

    @Override
    public String toString() {
        return entries.toString();
    }
}
