/*
 * Declares a BaseFunction that also reports its argument count.
 */
package unnamed;

public interface ArityFunction extends BaseFunction {

    int getArity();
}
