/*
 * Callback for start, end and float progress events, each keyed by an int.
 */
package unnamed;

public interface IntEventListener {
	void onStart2(int i);
	void onEnd2(int i);
	void onProgress(int i, float f);
}
