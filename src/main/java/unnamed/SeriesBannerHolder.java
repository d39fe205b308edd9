/*
 * Holds the title view of a series banner row.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** A series banner row; its title takes the colour picked from the banner image. */
public final class SeriesBannerHolder extends yr3 {
    /**
     * Not looked up in the constructor, so it stays null until the binding code assigns it.
     */
    public TextView titleView;

    public SeriesBannerHolder(View itemView) {
        super(itemView);
    }
}
