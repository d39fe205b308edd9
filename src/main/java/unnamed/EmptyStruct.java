/*
 * A shared RequestValidator whose text form is always the empty object {}.
 */
package unnamed;

public final class EmptyStruct extends RequestValidator {
    public final static EmptyStruct EMPTY = new EmptyStruct();

    @Override
    public String toString() {
        return "{}";
    }
}
