/*
 * Names the two kinds, STRING and MESSAGE, that a map entry's key or value may take.
 */
package unnamed;

/** The wire types of a map entry's key and value. */
public enum FieldType {
    STRING,
    MESSAGE
}
