package unnamed;

import androidx.lifecycle.ViewModelProvider;

/** Creates the view model of a given class. */
public interface RendererFactory extends ViewModelProvider.Factory {
}
