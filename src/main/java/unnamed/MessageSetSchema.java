/*
 * Holds only the unknown-field handler and the default instance, both fixed at construction, with
 * no per-field tables.
 */
package unnamed;

/** Schema of a message set: a message holding only extensions. */
public final class MessageSetSchema extends Schema {
    public final UnknownFieldsHandler unknownFields;
    public final MessageLite defaultInstance;

    public MessageSetSchema(UnknownFieldsHandler unknownFields, MessageLite defaultInstance) {
        this.unknownFields = unknownFields;
        this.defaultInstance = defaultInstance;
    }
}
