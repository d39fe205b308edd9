/*
 * A holder whose validate trims the stored id and turns an empty result into null.
 */
package unnamed;

/** Checks an application id (kind 29): the id trimmed, or null when blank. */
public final class ApplicationIdValidator {
    public final String applicationId;
    public final Object context;
    public final byte kind;

    public ApplicationIdValidator(String applicationId, Object context, byte kind) {
        this.applicationId = applicationId;
        this.context = context;
        this.kind = kind;
    }

    public String validate() {
        // "  a.b  " gives "a.b" and "   " gives null. A null applicationId throws
        // NullPointerException here.
        String id = applicationId.trim();
        return id.isEmpty() ? null : id;
    }
}
