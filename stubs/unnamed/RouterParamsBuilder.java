// Stand-in for the media router's params builder (Cast output switcher and session transfer options).
package unnamed;

public final class RouterParamsBuilder {
    public boolean sessionTransfer;
    public boolean transferToLocal;
    public boolean outputSwitcher;
    public boolean remoteToLocal;
}
