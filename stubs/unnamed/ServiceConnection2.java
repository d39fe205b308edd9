// Stand-in for Play services' Api.Client: one connected API.
package unnamed;

public interface ServiceConnection2 {
}
