/*
 * Single check of whether a message class has schema information here.
 */
package unnamed;

/** Gives the schema information of generated message classes. */
public interface MessageInfo {
    boolean isSupported(Class messageType);
}
