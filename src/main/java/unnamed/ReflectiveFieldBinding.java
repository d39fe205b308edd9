/*
 * Binds one JSON property name to a reflected field, with an optional accessor method, and writes
 * that property for a given object. writeField reads the value through the accessor when one is
 * set and otherwise straight from the field, then writes the name and passes the value to
 * fieldAdapter. The required and nullable flags and typeAdapter are only stored here.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class ReflectiveFieldBinding {
    public final Method accessor;
    public final JsonAdapter typeAdapter;
    public final boolean required;
    public final boolean nullable;
    public final String name;
    public final Field field;
    public final String fieldName;
    public final JsonAdapter fieldAdapter;

    public ReflectiveFieldBinding(String name, Field field, Method accessor, JsonAdapter fieldAdapter, JsonAdapter typeAdapter, boolean required, boolean nullable) {
        this.accessor = accessor;
        this.typeAdapter = typeAdapter;
        this.fieldAdapter = fieldAdapter;
        this.required = required;
        this.nullable = nullable;
        this.name = name;
        this.field = field;
        this.fieldName = field.getName();
    }

    public final void writeField(JsonOutput out, Object value) throws IOException, IllegalAccessException {
        Object fieldValue;
        Method accessorMethod = this.accessor;
        if (accessorMethod != null) {
            try {
                fieldValue = accessorMethod.invoke(value, (Object[]) null);
            } catch (InvocationTargetException e) {
                String methodName = ReflectionHelper.describe(accessorMethod, false);
                throw new SerializationException(StringUtil.concat("Accessor ", methodName, " threw exception"), e.getCause(), (byte) 5);
            }
        } else {
            fieldValue = this.field.get(value);
        }
        // A field that refers back to its owner is not written.
        if (fieldValue == value) {
            return;
        }
        // The name is written only after the self-reference check, so a skipped value leaves no
        // name without a value.
        out.writeName(this.name);
        this.fieldAdapter.write(out, fieldValue);
    }
}
