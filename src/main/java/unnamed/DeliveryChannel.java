/*
 * Two channels, SMS and email, for messages to the user.
 */
package unnamed;

/** Where a message to the user is sent. */
public enum DeliveryChannel {
    SMS,
    EMAIL
}
