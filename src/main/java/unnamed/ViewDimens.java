/*
 * One shared, eagerly created instance owning one converter that every caller reuses.
 */
package unnamed;

/** Holds the px to dp converter used for view signals. */
public final class ViewDimens {
    public static final ViewDimens instance = new ViewDimens();

    public final DimensionConverter converter = new DimensionConverter();
}
