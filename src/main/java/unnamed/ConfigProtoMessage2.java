/*
 * Defines a message with a schema version that starts at 1 and a list of entries that starts as
 * the shared empty list; the static block builds one default instance and registers it with the
 * base class, and dynamicMethod answers the base class's requests by ordinal.
 */
package unnamed;

public  final class ConfigProtoMessage2 extends GeneratedMessageBase {
  private static final ConfigProtoMessage2 DEFAULT_INSTANCE;
  private int bitField;
  private int schemaVersion_ = 1;
  private ProtoList entries_ = ProtoEmpty.EMPTY_LIST;

  static {
      ConfigProtoMessage2 messageLite = new ConfigProtoMessage2();
      DEFAULT_INSTANCE = messageLite;
      GeneratedMessageBase.registerDefaultInstance(ConfigProtoMessage2.class, messageLite);
  }

  @Override
  public final Object dynamicMethod(int ordinal) {
    // Cases are offset by one: ordinal 1 yields the byte 1, 3 the message info built over
    // ConfigEntryMessage, 4 a new instance, 5 a builder, and 6 the shared default; ordinal 2 and
    // all others reach the default branch.
    switch (ordinal - 1) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", ConfigValueVerifier.INSTANCE, "", ConfigEntryMessage.class};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      case 3:
        return new ConfigProtoMessage2();
      case 4:
        return new MessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }

}
