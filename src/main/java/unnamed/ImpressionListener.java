/*
 * A single-method callback interface, so a lambda can implement it; onImpression carries no data.
 */
package unnamed;

public interface ImpressionListener {
    void onImpression();
}
