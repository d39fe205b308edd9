package unnamed;

/** The config message held by ProtoMessage6. */
public final class ProtoConfig {
}
