package unnamed;

/** Writes objects that no registered serializer handles. */
public interface FallbackSerializer extends ObjectSerializer {
}
