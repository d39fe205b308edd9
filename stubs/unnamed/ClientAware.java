// Stand-in for a Play services client callback that is told which connection manager owns it.
package unnamed;

public class ClientAware {
    public ConnectionManager owner;
}
