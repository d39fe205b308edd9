/*
 * Process-wide registry that maps names to KeysetParameters, guarded by the instance lock. A name
 * can be registered again only with equal parameters. Registering a different value under a name
 * that is already taken throws GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ParametersRegistry {
    public static final ParametersRegistry INSTANCE = new ParametersRegistry();
    public final HashMap parameterMap = new HashMap();

    public final synchronized void registerParameters(String name, KeysetParameters kp) throws GeneralSecurityException {
        if (this.parameterMap.containsKey(name)) {
            // Registering equal parameters again is a silent no-op.
            if (((KeysetParameters) this.parameterMap.get(name)).equals(kp)) {
                return;
            }

            String oldVal = String.valueOf(this.parameterMap.get(name));
            String newVal = String.valueOf(kp);
            // 45 is the length of the first two fixed message parts (28 + 17), and 17 is the
            // length of the third; the total only presizes the builder.
            StringBuilder message = new StringBuilder(String.valueOf(name).length() + 45 + oldVal.length() + 17 + newVal.length());
            message.append("Parameters object with name ");
            message.append(name);
            message.append(" already exists (");
            message.append(oldVal);
            message.append("), cannot insert ");
            message.append(newVal);
            throw new GeneralSecurityException(message.toString());
        }

        this.parameterMap.put(name, kp);
    }

    public final synchronized void registerAll(Map map) throws GeneralSecurityException {

        Iterator iterator = map.entrySet().iterator();

        // Stops at the first conflict, and entries registered before it stay in the map.
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();

            this.registerParameters((String) entry.getKey(), (KeysetParameters) entry.getValue());
        }

    }
}
