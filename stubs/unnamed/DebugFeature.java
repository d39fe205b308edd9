// Stand-in for the consent SDK's debug features.
package unnamed;

public enum DebugFeature {
    PREVIEWING_DEBUG_MESSAGES
}
