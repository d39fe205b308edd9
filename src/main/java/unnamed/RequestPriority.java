package unnamed;

/** Priority of a queued request. */
public enum RequestPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
