package unnamed;

public final class ValueHolder {

	public final ValueSource value;

	public ValueHolder(ValueSource value) {
		this.value = value;
	}

	/** A flag: its key, its default and its value type. */
	public String key;
	public Object defaultValue;
	public int type;

	public ValueHolder(String key, Object defaultValue, int type) {
		this.value = null;
		this.key = key;
		this.defaultValue = defaultValue;
		this.type = type;
	}

	/** A link of a toString helper's chain; the head holds no value. */
	public ValueHolder next;

	public ValueHolder(byte kind, boolean unused) {
		this.value = null;
	}

}
