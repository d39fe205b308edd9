package unnamed;

public final class MapMerger {

    // Copies the entries of the second map into the first, taking a mutable copy of the first when needed.
    public static MergeableMap mergeInto(Object target, Object source) {
        MergeableMap map1 = (MergeableMap)target;
        MergeableMap map2 = (MergeableMap)source;
        // An empty source returns the target as is, even when it is not mutable.
        if (!map2.isEmpty()) {
            
            if (!map1.isMutable) {
                // The result may be a new map, so callers must use the returned value, not target.
                map1 = map1.mutableCopy();
            }
                
            map1.ensureMutable();

            if (!map2.isEmpty()) {
                map1.putAll(map2);
            }
        }
            
        return map1;
    }
}
