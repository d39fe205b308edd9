/*
 * Holds one list item's image and text views, assigned by callers after construction since the
 * constructor leaves them unset.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ImageTextHolder extends ViewHolderBase {

    public ImageView imageView;
    public TextView textView;

    public ImageTextHolder(View itemView) {
        super(itemView);
    }
}
