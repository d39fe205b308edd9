package unnamed;

/**
 * Protobuf lite message with two long fields and a repeated field.
 */
public final class TimeRangeMessage extends GeneratedMessageLite {
	private static final TimeRangeMessage defaultInstance = new TimeRangeMessage();

	static {
		registerDefaultInstance(TimeRangeMessage.class, defaultInstance);
	}

	// Field names are read reflectively by the protobuf runtime.
	private int zzb;
	private long zzd;
	private long zze;
	private ProtoList2 zzf = EmptyProtoList2.EMPTY;

	/**
	 * @param method Method to invoke.
	 * @param arg    Optional argument for the method.
	 */
	@Override
	public final Object i(int method, GeneratedMessageLite arg) {
		//noinspection SwitchIntDef
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objects = {
						"",
						"",
						"",
						"",
						ProtoEntry.class
				};
				return new RawMessageInfo(
						defaultInstance,
						"",
						objects);
			case 3:
				return new TimeRangeMessage();
			case 4:
				return new DelegatingWrapper(TimeRangeMessage.defaultInstance);
			case 5:
				return defaultInstance;
			default:
				throw null;
		}
	}
}
