// Stand-in for the ad SDK's mute-this-ad reason.
package unnamed;

public final class MuteReason {
    public final MuteReasonBinder reason;

    public MuteReason(MuteReasonBinder reason) {
        this.reason = reason;
    }
}
