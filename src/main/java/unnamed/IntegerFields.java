/*
 * Mutable holder of four nullable Integer values, with no behaviour of its own.
 */
package unnamed;

public final class IntegerFields {
    public Integer firstValue;
    public Integer secondValue;
    public Integer thirdValue;
    public Integer fourthValue;

}
