/*
 * Picker that returns a fixed pick outcome. Built from a Throwable, it holds one prebuilt result
 * with status UNKNOWN caused by that exception and returns it on every pick. Built from a
 * StatusError, each pick makes a fresh error result for that status. kind records which
 * constructor ran, and it decides how result is cast.
 */
package unnamed;

public final class PanicPicker extends CallCallback {
    public final byte kind;
    public final Object result;

    public PanicPicker(StatusError error) {
        this.kind = (byte) 1;
        this.result = error;
    }

    public final String toString() {
        switch (this.kind) {
            case 0:
                PollResult helper = new PollResult(PanicPicker.class.getSimpleName());
                Object result = this.result;
                helper.add((PickResult) result, "panicPickResult");
                return helper.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final PickResult pickSubchannel(PickArgs args) {
        switch (this.kind) {
            case 0:
                return (PickResult) this.result;
            default:
                return PickResult.withError((StatusError) this.result);
        }
    }

    public PanicPicker(Throwable panicException) {
        super();
        this.kind = (byte) 0;
        StatusError status = StatusError.UNKNOWN.withDescription("Panic! This is a bug!").withCause(panicException);
        // Rejects an OK status before it is stored in the result.
        Checks.checkArgument("drop status shouldn't be OK", !status.isOk());
        this.result = new PickResult(null, null, status, true);
    }
}
