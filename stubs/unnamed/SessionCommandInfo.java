// Stand-in for a media session custom command.
package unnamed;

public final class SessionCommandInfo {
}
