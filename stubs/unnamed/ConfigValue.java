// Stand-in for a remote-config value of the push SDK.
package unnamed;

public final class ConfigValue {
}
