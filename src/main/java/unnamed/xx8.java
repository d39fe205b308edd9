/*
 * Exposes two separate instances, O and X, which compare unequal because no equals is defined.
 */
package unnamed;

/**
 * The transcoder that keeps a resource as it is. O and X are the enum value checkers that message
 * infos list after their enum fields.
 */
public final class xx8 {
    public static final xx8 O = new xx8();
    public static final xx8 X = new xx8();
}
