// Stand-in for ipc.BinderStub, the minified binder base of the Play services client libraries that the
// engage service's AIDL interfaces (engage/*) extend: an android.os.Binder under the interface's
// descriptor that checks the interface token of each incoming call and hands it to dispatchTransaction.
package ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class BinderStub extends Binder implements IInterface {
  private final String descriptor;

  protected BinderStub(String descriptor) {
    this.descriptor = descriptor;
    if (descriptor != null) {
      attachInterface(this, descriptor);
    }
  }

  @Override
  public IBinder asBinder() {
    return this;
  }

  protected abstract boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException;

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
    if (code <= LAST_CALL_TRANSACTION) {
      if (descriptor != null) {
        data.enforceInterface(descriptor);
      }
      if (dispatchTransaction(code, data, reply, flags)) {
        return true;
      }
    }
    return super.onTransact(code, data, reply, flags);
  }
}
