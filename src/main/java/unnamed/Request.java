/*
 * Plain holder of four possibly null values set once in the constructor; subclasses such as
 * RequestWithSize pass null for all of them.
 */
package unnamed;

/**
 * A request: as a transport event, its code, payload, priority and product data; as an image
 * load (a subclass), what a target asks for.
 */
public class Request {
    public final Integer code;
    public final Object payload;
    public final EventPriority priority;
    public final Object productData;

    public Request(Integer code, Object payload, EventPriority priority, Object productData) {
        this.code = code;
        this.payload = payload;
        this.priority = priority;
        this.productData = productData;
    }
}
