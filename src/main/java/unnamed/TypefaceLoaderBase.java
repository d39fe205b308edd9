/*
 * The constructor looks up the platform's FontFamily class by reflection and asks the subclass for
 * the creation method to use with it.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Method;

/**
 * Makes typefaces through the platform's hidden FontFamily API. Both fields stay null where the
 * platform lacks it.
 */
public abstract class TypefaceLoaderBase {
    public final Class fontFamilyClass;
    public final Method createMethod;

    public TypefaceLoaderBase() {
        Class family;
        Method create;
        try {
            family = Class.forName("android.graphics.FontFamily");
            // This runs from the base constructor, so the subclass's own fields are not yet set
            // when findCreateMethod executes.
            create = findCreateMethod(family);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            // Either failure clears both fields, so a found class is never kept alongside a null
            // method.
            family = null;
            create = null;
        }
        this.fontFamilyClass = family;
        this.createMethod = create;
    }

    public abstract Typeface createTypeface(Object fontFamily);

    public abstract Method findCreateMethod(Class fontFamilyClass) throws NoSuchMethodException;
}
