/*
 * Writes the subclass's application id and product id into a private preferences file on every
 * process start, after the framework's own setup. apply updates the stored values in memory at
 * once and writes them to disk later.
 */
package androidx.nemosofts;

/** Base application: the subclass names its application and product ids, kept in the "envato" preferences. */
public abstract class Application extends android.app.Application {

    public abstract String setApplicationID();

    public abstract String setProductID();

    @Override
    public void onCreate() {
        super.onCreate();
        getSharedPreferences("envato", MODE_PRIVATE).edit()
                .putString("application_id", setApplicationID())
                .putString("product_id", setProductID())
                .apply();
    }
}
