/*
 * A checked exception with no message or cause; callers can tell what failed only from its type.
 */
package unnamed;

public final class InternalFailureException extends Exception {

  public InternalFailureException() {
    super();
  }
}
