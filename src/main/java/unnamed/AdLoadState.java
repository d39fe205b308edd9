package unnamed;

/**
 * Load state for an ad.
 */
public enum AdLoadState {

	/**
	 * The ad has been requested.
	 */
	AD_REQUESTED,
	/**
	 * The ad has loaded.
	 */
	AD_LOADED,
	/**
	 * The ad failed to load.
	 */
	AD_LOAD_FAILED;

	public boolean completed;
}
