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

}
