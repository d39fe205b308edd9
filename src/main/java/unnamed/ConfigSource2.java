package unnamed;

/** A source of configuration, paired with a ServiceRecord in ServicePair. */
public interface ConfigSource2 {
}
