/*
 * Defines the callback that receives the result of a delete-clusters call, with a stub that turns
 * incoming transaction 1 into a call to onClustersDeleted.
 */
package engage;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback for {@link AppEngageService#deleteClusters(Bundle, DeleteClustersCallback)}.
 */
public interface DeleteClustersCallback extends IInterface {
  abstract class DeleteClustersCallbackStub extends ipc.BinderStub implements DeleteClustersCallback {
    public DeleteClustersCallbackStub() {
      super("com.google.android.engage.protocol.IAppEngageServiceDeleteClustersCallback");
    }

    @Override
    protected boolean dispatchTransaction(int method, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (method == 1) {
        Bundle bundle = ipc.ParcelHelper.createParcelable(data, Bundle.CREATOR);
        ipc.ParcelHelper.enforceNoDataAvail(data);
        onClustersDeleted(bundle);
        return true;
      }
      return false;
    }
  }

  /**
   * Notifies callers of the result of the delete clusters call.
   */
  void onClustersDeleted(Bundle bundle) throws RemoteException;
}
