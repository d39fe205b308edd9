package unnamed;

import javax.inject.Provider;

/** Provides the MatcherHolder of a client. */
public interface MatcherProvider extends Provider {
}
