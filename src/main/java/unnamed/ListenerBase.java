/*
 * Abstract base that implements Renderer and declares no members of its own.
 */
package unnamed;

public abstract class ListenerBase implements Renderer {
}
