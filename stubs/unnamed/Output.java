// Stand-in for gRPC's call metadata: headers or trailers as written lines.
package unnamed;

import com.google.common.io.BaseEncoding;

import java.util.ArrayList;

public class Output {
    public static final TextEncoding encoding = new TextEncoding(BaseEncoding.base64().omitPadding());
    public final ArrayList<String> lines = new ArrayList<>();

    public void write(String line) {
        lines.add(line);
    }
}
