/*
 * Passes the given default message unchanged to MessageWrapperBase.
 */
package unnamed;

/** Builder of DeviceInfoEvent. */
public final class DeviceInfoEventBuilder extends MessageWrapperBase {
    public DeviceInfoEventBuilder(GeneratedMessage defaultInstance) {
        super(defaultInstance);
    }
}
