// Stand-in for the Cast SDK application settings of an analytics session.
package unnamed;

public final class CastAppConfig {
}
