package unnamed;

import java.util.List;

/** The code kinds the report answer may name; none is told apart yet. */
public final class ActivationCodes {
    public static final List<String> entries = List.of();
}
