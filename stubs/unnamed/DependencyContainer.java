// Stand-in for the Firebase components container.
package unnamed;

public interface DependencyContainer {
    Object get(Class type);
}
