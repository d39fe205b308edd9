/*
 * Both describe overloads build names from getName and getSimpleName and share params for the
 * argument list; no members are looked up.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/** Names of reflected members for error messages, e.g. "a.B#B(int)". */
public final class ReflectionHelper {

    public static String describe(Constructor<?> constructor) {
        Class<?> owner = constructor.getDeclaringClass();
        // The simple class name stands in as the member name, so a nested a.B$C gives
        // "a.B$C#C(int)".
        return owner.getName() + "#" + owner.getSimpleName() + params(constructor.getParameterTypes());
    }

    /** withClass adds the declaring class before the method name. */
    public static String describe(Method method, boolean withClass) {
        return (withClass ? method.getDeclaringClass().getName() + "#" : "") + method.getName() + params(method.getParameterTypes());
    }

    private static String params(Class<?>[] types) {
        StringBuilder sb = new StringBuilder("(");
        // Simple type names are joined by comma and space: {int, String} gives "(int, String)",
        // and no parameters give "()".
        for (int i = 0; i < types.length; i++) sb.append(i > 0 ? ", " : "").append(types[i].getSimpleName());
        return sb.append(')').toString();
    }
}
