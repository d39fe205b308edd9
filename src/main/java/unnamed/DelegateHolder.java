/*
 * Pairs two objects. process works only when state is a DataProcessor, and it forwards mode and
 * data unchanged.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Holds a view and its filter state for text-field helpers, or a processor for long inputs.
 */
public final class DelegateHolder {
    public final Object view;
    public final Object state;

    public DelegateHolder(Object view, Object state) {
        this.view = view;
        this.state = state;
    }

    public final byte[] process(int mode, byte[] data) throws GeneralSecurityException {
        // A state that is not a DataProcessor makes this cast throw ClassCastException.
        return ((DataProcessor) state).process(mode, data);
    }
}
