package unnamed;

/** Accessibility information of one virtual view. */
public final class NodeInfo {
}
