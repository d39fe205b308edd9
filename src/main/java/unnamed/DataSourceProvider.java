/*
 * Single-method supplier of the media3 DataSource.Factory that media is read through.
 */
package unnamed;

import androidx.media3.datasource.DataSource;

/** Gives the data source factory the media source factories read through. */
public interface DataSourceProvider {
    DataSource.Factory get();
}
