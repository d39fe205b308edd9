/*
 * Combines the RendererCore base with the Renderer interface and adds no members.
 */
package unnamed;

public abstract class ContentRendererBase extends RendererCore implements Renderer {
}
