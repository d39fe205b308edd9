/*
 * Provider2 whose create builds one of three objects, picked by kind, from two ObjectSuppliers;
 * every call asks the suppliers again through create, so what is shared between results depends on
 * them.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ServiceFactory implements Provider2 {

    public final byte kind;
    public final ObjectSupplier firstProvider;
    public final ObjectSupplier secondProvider;

    public ServiceFactory(ObjectSupplier firstProvider, ObjectSupplier secondProvider, byte kind) {
        this.kind = kind;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object create() {
        byte kind = this.kind;
        ObjectSupplier secondProvider = this.secondProvider;
        ObjectSupplier firstProvider = this.firstProvider;
        switch (kind) {
            case 0: {
                // Kind 0 builds an AdEventHub from the first supplier's ErrorsAdapter, a
                // LayerListAdapter around Constants.defaultExecutor, the second supplier's
                // FeatureCollectionDeserializer and a new LayerGroupFactory.
                ErrorsAdapter restErrorsAdapter = ((ErrorsAdapter) firstProvider.create());
                Key jsonFeatureListAdapter = Constants.defaultExecutor;
                // Fails before the adapter is built if the shared default is null.
                NullChecks.checkNotNull(jsonFeatureListAdapter);
                LayerListAdapter jsonLayerListAdapter = new LayerListAdapter(jsonFeatureListAdapter, (byte) 2);
                FeatureCollectionDeserializer geoJsonFeatureCollectionDeserializer = ((FeatureCollectionDeserializer) secondProvider.create());
                LayerGroupFactory layerGroupFactory = new LayerGroupFactory((byte) 21);
                return new AdEventHub(restErrorsAdapter, jsonLayerListAdapter, geoJsonFeatureCollectionDeserializer, layerGroupFactory);
            }

            case 1: {
                Executor executors = (Executor) firstProvider.create();
                JsonMapper moshi = (JsonMapper) secondProvider.create();
                return new ExecutorHolder(executors);
            }

            // Every kind other than 0 and 1 builds a LogSink, with the first supplier as the
            // JsonMapper and the second as the ModelMapper.
            default: {
                JsonMapper moshi = (JsonMapper) firstProvider.create();
                ModelMapper moshiMapper = (ModelMapper) secondProvider.create();
                return new LogSink(moshi, moshiMapper);
            }
        }
    }
}
