/*
 * Mutable holder that collects parts, groups and filters as untyped fields; PartsSnapshot holds
 * the typed, final version of them.
 */
package unnamed;

/** Collects the parts a snapshot is made of. */
public final class PartsBuilder {
    public Object firstPart;
    public Object secondPart;
    public Object thirdPart;
    public Object fourthPart;
    public Object firstGroup;
    public Object secondGroup;
    public Object filters;
}
