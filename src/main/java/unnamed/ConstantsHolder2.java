/*
 * Holds one shared CallbackDispatcher of variant 9 as an implicitly static final constant.
 */
package unnamed;

public interface ConstantsHolder2 {

    CallbackDispatcher DEFAULT = new CallbackDispatcher((byte) 9);
}
