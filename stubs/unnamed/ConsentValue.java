// Stand-in for the analytics SDK's consent value.
package unnamed;

public enum ConsentValue {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
