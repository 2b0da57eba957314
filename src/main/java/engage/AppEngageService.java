/*
 * Declares a binder interface with three calls that each send a Bundle and a callback binder,
 * together with the asInterface helper and a proxy that marshals the calls for another process.
 * Results come back asynchronously through the callback objects, not as return values.
 */
package engage;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AppEngageService extends IInterface {
  abstract class AppEngageServiceStub extends ipc.BinderStub implements AppEngageService {
    protected AppEngageServiceStub() {
      super(null);
    }

    /**
     * Each method builds its parcel in the same order (the token parcel, then the Bundle, then the
     * callback binder) and sends it under its own transaction code: publish 1, delete 2,
     * availability 3. The receiving side reads by these codes and this order, so neither can be
     * changed on one side alone.
     */
    public static class AppEngageServiceProxy extends ipc.BinderProxy implements AppEngageService {
      AppEngageServiceProxy(IBinder binder) {
        super(binder, "com.google.android.engage.protocol.IAppEngageService");
      }

      @Override
      public void deleteClusters(Bundle bundle, DeleteClustersCallback callback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ipc.ParcelHelper.writeParcelable(parcel, bundle);
        ipc.ParcelHelper.writeStrongBinder(parcel, callback);
        sendTransaction(2, parcel);
      }

      @Override
      public void publishClusters(Bundle bundle, PublishClustersCallback callback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ipc.ParcelHelper.writeParcelable(parcel, bundle);
        ipc.ParcelHelper.writeStrongBinder(parcel, callback);
        sendTransaction(1, parcel);
      }

      @Override
      public void isServiceAvailable(Bundle bundle, AvailableCallback callback) throws RemoteException {
        Parcel parcel = obtainAndWriteInterfaceToken();
        ipc.ParcelHelper.writeParcelable(parcel, bundle);
        ipc.ParcelHelper.writeStrongBinder(parcel, callback);
        sendTransaction(3, parcel);
      }
    }

    /**
     * queryLocalInterface returns the local object when the binder lives in this process under
     * this descriptor, so calls go straight to it; otherwise the binder is wrapped in a proxy. A
     * null binder gives null.
     */
    public static AppEngageService asInterface(IBinder iBinder) {
      if (iBinder == null) {
        return null;
      }

      IInterface iInterface = iBinder.queryLocalInterface("com.google.android.engage.protocol.IAppEngageService");
      if (iInterface instanceof AppEngageService) {
        return (AppEngageService) iInterface;
      }

      return new AppEngageServiceProxy(iBinder);
    }
  }

  void publishClusters(Bundle bundle, PublishClustersCallback callback) throws RemoteException;

  void deleteClusters(Bundle bundle, DeleteClustersCallback callback) throws RemoteException;

  void isServiceAvailable(Bundle bundle, AvailableCallback callback) throws RemoteException;
}
