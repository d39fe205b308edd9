// Stand-in for one entry (image) of the Google Mobile Ads SDK's ad attribution.
package unnamed;

public final class AttributionEntry {
}
