/*
 * Callbacks bracketing one movie page load: onStart first, then onEnd with the results.
 */
package unnamed;

import java.util.ArrayList;

/** Told when a movie page starts loading and when it ends, with the loader's result and items. */
public interface MovieListListener {
    void onStart();

    void onEnd(String result, ArrayList items);
}
