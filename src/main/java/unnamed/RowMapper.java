/*
 * A one-method hook that turns a cursor row into an object.
 */
package unnamed;

import android.database.Cursor;

/** Maps the rows of a query result. */
public interface RowMapper {
    Object map(Cursor cursor);
}
