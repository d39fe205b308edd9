/*
 * One constant for each delivery channel, two in all.
 */
package unnamed;

/** How a code or message reaches the user. */
public enum ContactMethod {
    SMS,
    EMAIL
}
