/*
 * Defines the callback that receives the availability answer, with a stub that turns incoming
 * transaction 1 into a call to onServiceAvailable.
 */
package engage;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback for {@link AppEngageService#isServiceAvailable} endpoint.
 */
public interface AvailableCallback extends IInterface {
  abstract class AvailableCallbackStub extends ipc.BinderStub implements AvailableCallback {
    public AvailableCallbackStub() {
      super("com.google.android.engage.protocol.IAppEngageServiceAvailableCallback");
    }

    @Override
    protected boolean dispatchTransaction(int method, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (method == 1) {
        Bundle bundle = ipc.ParcelHelper.createParcelable(data, Bundle.CREATOR);
        ipc.ParcelHelper.enforceNoDataAvail(data);
        onServiceAvailable(bundle);
        return true;
      }
      return false;
    }
  }

  /**
   * Notifies callers whether the target service is available.
   */
  void onServiceAvailable(Bundle bundle) throws RemoteException;
}
