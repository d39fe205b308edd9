/*
 * Loads /systemType.properties once during class initialization, looking it up through FtpClient's
 * class. PROPERTIES stays null when the resource is absent.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public abstract class SystemTypeProperties {
    public static final Properties PROPERTIES;

    static {
        Class<FtpClient> clazz = FtpClient.class;
        InputStream resourceAsStream = clazz.getResourceAsStream("/systemType.properties");
        Properties obj = null;
        if (resourceAsStream != null) {
            obj = new Properties();
            try {
                // An IOException leaves whatever entries were already read. Any other throwable
                // closes the stream and is rethrown, which fails class initialization.
                obj.load(resourceAsStream);
            } catch (IOException ignored) {
            } catch (Throwable th2) {
                try {
                    resourceAsStream.close();
                } catch (IOException unused) {
                }
                throw th2;
            }
            try {
                resourceAsStream.close();
            } catch (IOException unused2) {
            }
        }
        PROPERTIES = obj;
    }
}
