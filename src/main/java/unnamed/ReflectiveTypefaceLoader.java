/*
 * Builds a Typeface from a single font family by calling Typeface.createFromFamiliesWithDefault
 * through reflection. createTypeface relies on the inherited createMethod and fontFamilyClass
 * fields.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveTypefaceLoader extends TypefaceLoaderBase {
    @Override
    public final Typeface createTypeface(Object fontFamily) {
        Typeface typeface = null;
        try {
            // The target method takes an array of the family class, so a one-element array holding
            // the given family is built by reflection.
            Object families = Array.newInstance(this.fontFamilyClass, 1);
            Array.set(families, 0, fontFamily);
            // Passes "sans-serif" as the string argument and -1 for both int arguments.
            typeface = (Typeface) this.createMethod.invoke(null, new Object[] { families, "sans-serif", -1, -1});
            return typeface;
        } catch (IllegalAccessException
                | InvocationTargetException e) {
            // Reflection failures are reported, and null is returned.
            BufferUtils.report(e);
            return typeface;
        }
    }

    @Override
    public final Method findCreateMethod(Class fontFamilyClass) throws NoSuchMethodException {
        Method createMethod = Typeface.class.getDeclaredMethod(
                "createFromFamiliesWithDefault",
                new Class[]{Array
                        .newInstance(fontFamilyClass, 1)
                        .getClass(), String.class,
                        int.class, int.class});
        createMethod.setAccessible(true);
        return createMethod;
    }
}
