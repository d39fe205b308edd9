// Stand-in for a source whose value is converted before use.
package unnamed;

public interface ConvertibleSource {
    Object y();
}
