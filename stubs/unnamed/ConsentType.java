// Stand-in for the analytics SDK's consent types, in the order their codes are written.
package unnamed;

public enum ConsentType {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA
}
