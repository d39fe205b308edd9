/*
 * Supplies the owner's single saved-state-handles view model. It is created through a factory on
 * the first request and comes from the owner's store after that.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.util.function.Supplier;

/** Kind 4: gets the owner's view model of saved-state handles, making it on first use. */
public final class im1 implements Supplier<Object> {
    public final n15 owner;

    /**
     * kind is not kept: the constructor records only the owner.
     */
    public im1(n15 owner, byte kind) {
        this.owner = owner;
    }

    @Override
    public Object get() {
        ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
            @Override
            public <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass, CreationExtras extras) {
                return modelClass.cast(new f14());
            }
        };
        // Because the key is fixed, repeated calls on one owner return the same f14 instead of
        // making new ones.
        return new ViewModelProvider(owner, factory).get("androidx.lifecycle.internal.SavedStateHandlesVM", f14.class);
    }
}
