/*
 * Declares a single-method callback that tests five int values together.
 */
package unnamed;

public interface FiveIntCheck {
	boolean check(int b1, int b2, int b3, int b4, int b5);
}
