/*
 * Holds one shared Schema that pairs a STRING field type with a MESSAGE type and the default
 * message instance.
 */
package unnamed;

public abstract class SubtitleSchema {

    public static final Schema DEFAULT_SCHEMA =
            new Schema(FieldType.STRING, FieldType.MESSAGE, MessageDefaults.defaultInstance());
}
