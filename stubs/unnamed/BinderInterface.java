// Stand-in for an ad SDK remote callback interface.
package unnamed;

public interface BinderInterface {
}
