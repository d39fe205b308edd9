/*
 * Factory whose type byte picks the ViewModel: 0 gives a PrimaryRenderer built with true, and any
 * other value a SecondaryRenderer. The requested class is ignored.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

public final class ViewModelFactory implements RendererFactory {

    public final byte type;

    public ViewModelFactory(byte type) {
        this.type = type;
    }

    @Override
    public final ViewModel create(Class cls) {
        switch (type) {
            case 0:
                return new PrimaryRenderer(true);
            default:
                return new SecondaryRenderer();
        }
    }
}
