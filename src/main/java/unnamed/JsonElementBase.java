/*
 * Base type whose subclasses must supply a text form of their value.
 */
package unnamed;

/** A JSON value that can be read as text. */
public abstract class JsonElementBase {
    public abstract String getAsString();
}
