/*
 * Delivers dialog metadata to a listener. kind chooses which metadata is sent and which callback
 * receives it.
 */
package unnamed;

public final class ValueConsumer implements ComponentFactory {

    public final byte kind;
    public final Dialog2 dialog;

    public ValueConsumer(Dialog2 dialog2, byte b) {
        this.kind = b;
        this.dialog = dialog2;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 2 sends media metadata to onStatusChanged. Every other kind sends playlist metadata
        // to onValueChanged.
        switch (this.kind) {
            case 2:
                ((ItemListener2) obj).onStatusChanged(this.dialog.getMediaMetadata());
                break;
            default:
                ((ItemListener2) obj).onValueChanged(this.dialog.getPlaylistMetadata());
                break;
        }
    }
}
