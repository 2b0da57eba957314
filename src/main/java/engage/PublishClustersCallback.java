/*
 * Defines the callback that receives the result of a publish-clusters call, with a stub that turns
 * incoming transaction 1 into a call to onClustersPublished.
 */
package engage;

import android.os.Bundle;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Callback for {@link AppEngageService#publishClusters(Bundle, PublishClustersCallback)}.
 */
public interface PublishClustersCallback extends IInterface {
  abstract class PublishClustersCallbackStub extends ipc.BinderStub implements PublishClustersCallback {
    public PublishClustersCallbackStub() {
      super("com.google.android.engage.protocol.IAppEngageServicePublishClustersCallback");
    }

    @Override
    protected boolean dispatchTransaction(int method, Parcel data, Parcel reply, int flags) throws RemoteException {
      if (method == 1) {
        Bundle bundle = ipc.ParcelHelper.createParcelable(data, Bundle.CREATOR);
        ipc.ParcelHelper.enforceNoDataAvail(data);
        onClustersPublished(bundle);
        return true;
      }
      return false;
    }
  }

  /**
   * Notifies callers of the result of the publish clusters call.
   */
  void onClustersPublished(Bundle bundle) throws RemoteException;
}
