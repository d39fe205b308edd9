package unnamed;

import androidx.annotation.NonNull;

/**
 * An {@link Identifiable} entity that also has a number.
 */
public interface NumberedIdentifiable extends Identifiable {

    @Override
    String getId();

    @NonNull 
    String getNumber();
}
