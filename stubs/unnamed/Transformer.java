// Stand-in for Firebase datatransport's transformer of an event into its payload bytes.
package unnamed;

public interface Transformer {
    Object apply(Object event);
}
