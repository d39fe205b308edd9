/*
 * Protobuf-lite style message whose handleMethod answers by ordinal: message info, a new instance,
 * a builder, the shared default instance, the lazily built parser, or byte 1 for ordinal 0; other
 * ordinals throw NullPointerException.
 */
package unnamed;

public final class ProtoSettings2 extends ProtoLiteMessage {
	/**
	 * volatile makes the double-checked publication of the parser visible to every thread.
	 */
	private static volatile ProtoParser PARSER;
	private static final ProtoSettings2 DEFAULT_INSTANCE = new ProtoSettings2();
	private int bitField0_;
	private int version_;
	private String Name = "";

	static {
		// Static initializers run in textual order, so DEFAULT_INSTANCE is already built when it
		// is registered here.
		ProtoLiteMessage.registerDefaultInstance(ProtoSettings2.class, DEFAULT_INSTANCE);
	}

	@Override
	public final Object handleMethod(int method, ProtoLiteMessage other) {
		switch (OrdinalMapper.ordinal(method)) {
			case 2:
				return new RawMessageInfo2(DEFAULT_INSTANCE, "", new Object[] { "", "", ProtoFieldVerifier.INSTANCE, "" });
			case 3:
				return new ProtoSettings2();
			case 4:
				return new ProtoBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
			case 6:
				// Lazily creates the shared parser with double-checked locking.
				ProtoParser parser = PARSER;
				if (parser == null) {
					synchronized (ProtoSettings2.class) {
						parser = PARSER;
						if (parser == null) {
							parser = new DefaultInstance(DEFAULT_INSTANCE);
							PARSER = parser;
						}
					}
				}
				return parser;
			case 0:
				return (byte) 1;
			default:
				throw null;
		}
	}
}
