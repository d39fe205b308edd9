package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public abstract class DataMerger {

    public static final String TAG = LogTagFactory.create("InputMerger");

    /**
     * Every element of the list must be a TypeTags; any other element fails the cast. An empty
     * list produces an empty merged TypeTags, which still goes through validation.
     */
    public TypeTags merge(ArrayList arrayList) {
        DataBuilder builder = new DataBuilder((byte) 11);
        HashMap map = new HashMap<>();
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object item = arrayList.get(i);
            i++;
            // putAll keeps the last value for each key, so for duplicate keys later inputs
            // override earlier ones.
            map.putAll(Collections.unmodifiableMap(((TypeTags) item).values));
        }
        builder.putAll(map);
        TypeTags merged = new TypeTags((HashMap) builder.values);
        TypeTags.validate(merged);
        return merged;
    }
}
