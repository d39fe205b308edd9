// Stand-in for the media router's params (Cast output switcher and session transfer options).
package unnamed;

public final class RouterParams {
    public final boolean sessionTransfer;
    public final boolean transferToLocal;
    public final boolean outputSwitcher;
    public final boolean remoteToLocal;

    public RouterParams(RouterParamsBuilder builder) {
        sessionTransfer = builder.sessionTransfer;
        transferToLocal = builder.transferToLocal;
        outputSwitcher = builder.outputSwitcher;
        remoteToLocal = builder.remoteToLocal;
    }
}
