// Stand-in for the push SDK's listener that takes a new remote-config value.
package unnamed;

public interface ConfigTarget {
    void applyConfig(ConfigValue value);
}
