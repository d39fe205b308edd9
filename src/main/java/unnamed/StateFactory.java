/*
 * One method that supplies a state object when asked.
 */
package unnamed;

public interface StateFactory {
    Object createState();
}
