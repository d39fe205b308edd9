package unnamed;

/** The checker of DeviceInfoEvent's type field (numbers 1 to 8), named in its schema. */
public final class DeviceInfoTypeVerifier {
}
