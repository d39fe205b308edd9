/*
 * Declares one accessor returning the ak attributes, in addition to whatever wh2 requires.
 */
package unnamed;

public interface AttributesProvider extends wh2 {

    ak getAttributes();
}
