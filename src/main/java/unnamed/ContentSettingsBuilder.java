/*
 * Adds no members; all behaviour comes from MessageWrapperBase, given the default instance.
 */
package unnamed;

/** Builder of ContentSettings. */
public final class ContentSettingsBuilder extends MessageWrapperBase {
    public ContentSettingsBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
