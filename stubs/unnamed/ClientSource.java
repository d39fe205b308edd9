// Stand-in for the ad SDK's request builder that a request's data is read from.
package unnamed;

public interface ClientSource {
    ClientHandle getSource();
}
