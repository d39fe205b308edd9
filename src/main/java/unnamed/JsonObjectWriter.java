/*
 * Serializes Java values as JSON through android.util.JsonWriter. writeValue tests a value in a
 * fixed order: null, Number, arrays, collections, maps, a per-class type adapter, a per-class
 * value writer, enums and finally the fallback serializer. Nested elements and map entries recurse
 * back into writeValue or writeNamedValue. Adapters and the fallback receive this object and call
 * addField, addInt, addLong, addString or addBoolean to emit their members while the enclosing
 * JSON object is open.
 */
package unnamed;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonObjectWriter implements FieldOutput, ValueOutput {

    public final JsonWriter writer;
    /**
     * When true, fields whose value is null are left out entirely; when false, they are written as
     * an explicit JSON null.
     */
    public final boolean serializeNulls;

    public final HashMap typeAdapters;
    public final HashMap hierarchyAdapters;
    public final FallbackSerializer fallbackSerializer;



    public final boolean active = true;



    public JsonObjectWriter(BufferedWriter writer, HashMap typeAdapters, HashMap hierarchyAdapters, FallbackSerializer fallbackSerializer, boolean serializeNulls){
        this.writer = new JsonWriter(writer);
        this.typeAdapters = typeAdapters;
        this.hierarchyAdapters = hierarchyAdapters;
        this.fallbackSerializer = fallbackSerializer;
        this.serializeNulls = serializeNulls;
    }


    @Override
    public FieldOutput addField(FieldDescriptor info, Object value) throws IOException {
        // Writes the field under the descriptor's name, following the null rule of
        // writeNamedValue.
        writeNamedValue(value, info.name);
        return this;
    }

    @Override
    public ValueOutput addString(String value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public ValueOutput addBoolean(boolean value) throws IOException {
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public FieldOutput addInt(FieldDescriptor info, int value) throws IOException {
        String name = info.name;
        checkActive();
        JsonWriter writer = this.writer;
        // Writes the name, then the value, with no null check because the value is primitive.
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    @Override
    public FieldOutput addLong(FieldDescriptor info, long value) throws IOException {
        String name = info.name;
        checkActive();
        JsonWriter writer = this.writer;
        writer.name(name);
        checkActive();
        writer.value(value);
        return this;
    }

    public JsonObjectWriter writeValue(Object value) throws IOException {
        JsonWriter writer = this.writer;
        if(value == null){
            writer.nullValue();
            return this;
        }

        // Numbers are written directly, so boxed values never reach the adapter maps.
        if(value instanceof Number){
            writer.value((Number) value);
            return this;
        }

        if(value.getClass().isArray()){
            if(value instanceof byte[]){
                byte[] data = (byte[]) value;
                checkActive();
                // A byte array becomes one Base64 string with flag 2, Android's NO_WRAP, so no
                // line breaks are inserted, instead of a JSON array of numbers.
                writer.value(Base64.encodeToString(data, 2));
                return this;
            }
            writer.beginArray();


            // Primitive arrays are written element by element; object arrays go through
            // writeValue, so null elements become JSON null and nested arrays recurse.
            if(value instanceof int[]){
                for (int element : (int[]) value) {
                    writer.value(element);
                }
            }
			else if(value instanceof long[]) {
                for (long element : (long[]) value) {
                    checkActive();
                    writer.value(element);
                }
            }
			else if(value instanceof double[]){
                for (double element : (double[]) value) {
                    writer.value(element);
                }
            }
			else if(value instanceof boolean[]){
                for (boolean element : (boolean[]) value) {
                    writer.value(element);
                }
            }
			else if(value instanceof Number[]){
				for (Number element : (Number[]) value) {
					writeValue(element);
				}
			}
			else {
				for (Object element : (Object[]) value) {
					writeValue(element);
				}
			}


            writer.endArray();
            return this;
        }

        if(value instanceof Collection){
            writer.beginArray();

            for (Object element : (Collection) value) {
                writeValue(element);
            }

            writer.endArray();
            return this;
        }

        if(value instanceof Map){
            Set entries = ((Map) value).entrySet();
            writer.beginObject();

            for (Object element : entries) {
                Map.Entry entry = (Map.Entry) element;
                Object key = entry.getKey();
                // Each entry becomes a field; a key that is not a String fails the cast and is
                // rethrown as SerializationException naming the key and its class.
                try {
                    writeNamedValue(entry.getValue(), (String) key);
                } catch (ClassCastException e){
                    throw new SerializationException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }

            writer.endObject();
            return this;
        }

        // Both adapter maps are looked up by the value's exact class, not its supertypes; a type
        // adapter writes members inside an object that this method opens and closes.
        ObjectSerializer serializer = (TypeAdapterSerializer) this.typeAdapters.get(value.getClass());
        if(serializer!=null){
            writer.beginObject();

            serializer.write(value, this);

            writer.endObject();
            return this;
        }

        // A value writer from the second map writes its own JSON shape, with no object wrapped
        // around it.
        serializer = (ValueWriter) this.hierarchyAdapters.get(value.getClass());
        if(serializer!=null){
            serializer.write(value, this);
            return this;
        }

        // An enum with no adapter is written as its constant name.
        if(value instanceof Enum){
            String enumString = ((Enum) value).name();
            checkActive();
            writer.value(enumString);
            return this;
        }



        // Anything else is opened as an object and handed to the fallback serializer.
        writer.beginObject();

        this.fallbackSerializer.write(value, this);

        throw null;
    }

    /**
     * With serializeNulls set, a null value writes nothing, not even the name; otherwise the name
     * is followed by JSON null. A non-null value always gets its name and then goes through
     * writeValue.
     */
    public JsonObjectWriter writeNamedValue(Object value, String name) throws IOException {
        if(this.serializeNulls){
            if(value == null) return this;
            checkActive();
            this.writer.name(name);
            return writeValue(value);
        }

        checkActive();
        this.writer.name(name);
        if(value == null){
            this.writer.nullValue();
            return this;
        }
        return writeValue(value);
    }

    /**
     * Only logs a warning when active is false and lets the write go ahead; active is a final
     * field set to true, so this returns at once.
     */
    public void checkActive() {
        if(this.active) return;
        Logger2.warn("Parent context used since this context was created. Cannot use this context anymore.");
    }

}
