/*
 * Defines a protobuf-lite style message whose invokeMethod answers the runtime with fixed objects;
 * the single default instance is created and registered in the static block.
 */
package unnamed;

public final class LiteMessage extends LiteMessageBase {

  private int bitField0_;
  private long tag_;
  private String text_ = "";

  // Dispatches on the runtime's method code.
  @Override
  public final Object invokeMethod(int method) {
    // Codes are 1-based: code 1 yields byte 1, and codes 3 to 6 yield message info, a new
    // instance, a builder and the shared default. Any other code throws NullPointerException.
    switch (method - 1) {
      case 0:
        return (byte) 1;
      case 2: {
        Object[] objects = new Object[] {"", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
      }
      case 3:
        return new LiteMessage();
      case 4:
        return new ProtoMessageBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      default:
        throw null;
    }
  }

  private static final LiteMessage DEFAULT_INSTANCE;
  static {
    LiteMessage defaultInstance = new LiteMessage();
    DEFAULT_INSTANCE = defaultInstance;
    LiteMessageBase.registerDefaultInstance(
      LiteMessage.class, defaultInstance);
  }
}
