// Stand-in for the ad SDK's remote native ad mapper.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface NativeMapperBinder extends IInterface {
    List getImages() throws RemoteException;

    List getMuteReasons() throws RemoteException;

    NativeImageBinder getIcon() throws RemoteException;

    Bundle getAttributionInfo() throws RemoteException;
}
