/*
 * Returns the PickResult fixed at construction for any arguments and never consults them.
 */
package unnamed;

/** Answers every pick with the same result (kind 0). */
public final class ErrorPicker extends CallCallback {
    public final PickResult result;

    public ErrorPicker(PickResult result, byte kind) {
        this.result = result;
    }

    @Override
    public PickResult pickSubchannel(PickArgs args) {
        return result;
    }
}
