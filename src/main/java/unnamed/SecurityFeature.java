/*
 * Two options, MTLS and CUSTOM_MANAGERS; their order fixes their ordinal values.
 */
package unnamed;

/** Features a channel's TLS credentials may ask for. */
public enum SecurityFeature {
    MTLS,
    CUSTOM_MANAGERS
}
