package unnamed;

/** The errors of one flat-map run. */
public final class yj extends ErrorCollector {
}
