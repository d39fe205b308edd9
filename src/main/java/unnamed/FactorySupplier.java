/*
 * Builds a media source factory on demand. Kind 3 builds a progressive factory; every other kind
 * constructs factoryClass reflectively through its DataSource.Factory constructor. Each get() call
 * asks the data source provider again and returns a new factory.
 */
package unnamed;

import androidx.media3.datasource.DataSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

/**
 * Kinds 0-2: a DASH, SmoothStreaming or HLS factory class, instantiated on the provided data source factory.
 * Kind 3: a progressive media source factory on it.
 */
public final class FactorySupplier implements SourceFactorySupplier {
    public final Object factoryClass;
    public final DataSourceProvider dataSourceProvider;
    public final byte kind;

    public FactorySupplier(Object factoryClass, DataSourceProvider dataSourceProvider, byte kind) {
        this.factoryClass = factoryClass;
        this.dataSourceProvider = dataSourceProvider;
        this.kind = kind;
    }

    @Override
    public MediaSource.Factory get() {
        // Kind 3 skips reflection, so factoryClass is never read for it.
        if (kind == 3) return new ProgressiveMediaSource.Factory(dataSourceProvider.get());
        try {
            // factoryClass must be a Class with a public one-argument DataSource.Factory
            // constructor; a missing constructor, a failed instantiation or an exception thrown by
            // the constructor surfaces as IllegalStateException.
            return (MediaSource.Factory) ((Class<?>) factoryClass).getConstructor(DataSource.Factory.class)
                    .newInstance(dataSourceProvider.get());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
