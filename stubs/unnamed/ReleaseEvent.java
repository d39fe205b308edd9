// Stand-in for the audio output's posted callback token: the sink it belongs to.
package unnamed;

public final class ReleaseEvent {
    public final Client owner;

    public ReleaseEvent(Client owner) {
        this.owner = owner;
    }
}
