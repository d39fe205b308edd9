// Stand-in for the Google Mobile Ads SDK's signal source; only its name is read.
package unnamed;

public final class az4 {
    public String v;
}
