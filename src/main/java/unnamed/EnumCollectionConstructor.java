/*
 * Builds an empty EnumSet for kind 0, or an EnumMap for any other kind, taking the enum class from
 * the first type argument of a parameterized type. Raw types and non-Class arguments go to
 * ErrorLog.fail, and if that returns, construct returns null.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumMap;
import java.util.EnumSet;

public final class EnumCollectionConstructor implements Loader {
    public final Type type;
    public final byte kind;

    public EnumCollectionConstructor(Type type, byte kind) {
        this.kind = kind;
        this.type = type;
    }

    @Override
    public Object construct() {
        byte kind = this.kind;
        Type type = this.type;
        Object result = null;
        switch (kind) {
            case 0:
                if (type instanceof ParameterizedType) {
                    ParameterizedType pt = (ParameterizedType) type;
                    // Example: for EnumSet<TimeUnit> this is TimeUnit.class. For an EnumMap it is
                    // the key type.
                    Type elementType = pt.getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        result = EnumSet.noneOf((Class) elementType);
                    } else {
                        ErrorLog.fail(type, "Invalid EnumSet type: ");
                    }
                } else {
                    ErrorLog.fail(type, "Invalid EnumSet type: ");
                }
                break;
            // Every kind other than 0 lands here.
            default:
                if (type instanceof ParameterizedType) {
                    ParameterizedType pt = (ParameterizedType) type;
                    Type elementType = pt.getActualTypeArguments()[0];
                    if (elementType instanceof Class) {
                        result = new EnumMap<>((Class) elementType);
                    } else {
                        ErrorLog.fail(type, "Invalid EnumMap type: ");
                    }
                } else {
                    ErrorLog.fail(type, "Invalid EnumMap type: ");
                }
                break;
        }
        return result;
    }
}
