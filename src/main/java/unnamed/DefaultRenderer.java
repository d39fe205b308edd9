package unnamed;

/** The renderer DefaultRendererFactory makes. */
public final class DefaultRenderer extends ContentRendererBase {
}
