/*
 * The proxy uses the interface's own class loader, and type must be an interface or Proxy throws
 * IllegalArgumentException.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/** Gives an object of the given interface whose calls go to handler. */
public final class Reflection {
    private Reflection() {
    }

    public static Object createProxy(Class type, InvocationHandler handler) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class[]{type}, handler);
    }
}
