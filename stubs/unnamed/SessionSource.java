// Stand-in for the Play services SDK's marker of API options.
package unnamed;

public interface SessionSource {
}
