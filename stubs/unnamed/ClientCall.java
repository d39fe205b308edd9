// Stand-in for a Play services remote call: run on the bound client, completing the task result.
package unnamed;

public interface ClientCall {
    void accept(Object client, Object result);
}
