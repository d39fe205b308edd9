// Stand-in for the description of one load (player internals) and for an ad SDK's request callback.
package unnamed;

public interface ResponseCallback {
}
