package unnamed;

public final class ValueHolder {

	public Object value;

	public ValueHolder(Object value) {
		this.value = value;
	}

	public Integer getIntegerValue() {
		return (Integer) value;
	}

	/** A flag: its key, its default and its value type. */
	public String key;
	public Object defaultValue;
	public int type;

	/** The consent request's device info: its model, its OS kind and its SDK level. */
	public String v;
	public int w, x;

	public ValueHolder() {
	}

	public ValueHolder(String key, Object defaultValue, int type) {
		this.value = null;
		this.key = key;
		this.defaultValue = defaultValue;
		this.type = type;
	}

	public static ValueHolder ofBoolean(String key, boolean defaultValue) {
		return new ValueHolder(key, defaultValue, 1);
	}

	public static ValueHolder ofLong(String key, long defaultValue) {
		return new ValueHolder(key, defaultValue, 3);
	}

	/** A link of a toString helper's chain; the head holds no value. */
	public ValueHolder next;

	public ValueHolder(byte kind, boolean unused) {
		this.value = null;
	}

}
