/*
 * Holds a movie banner row; titleView is not set by the constructor and stays null until assigned
 * elsewhere.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/** A movie banner row; its title takes the colour picked from the banner image. */
public final class MovieBannerHolder extends yr3 {
    public TextView titleView;

    public MovieBannerHolder(View itemView) {
        super(itemView);
    }
}
