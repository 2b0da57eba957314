package ads.pal;

import android.os.RemoteException;
import android.view.MotionEvent;

import com.google.android.gms.internal.pal.mp_2;

/** Implementation of {@link remote.RemoteCall} that passes a {@link MotionEvent} to the {@link mp_2} service. */
public final class MotionEventTask implements remote.RemoteCall {

  public final MotionEvent event;

  public MotionEventTask(MotionEvent event) {
    this.event = event;
  }

  @Override
  public final Object call(remote.CastContextTask task) throws RemoteException {
    mp_2 sdk = (mp_2) task.getService();
    sdk.d(this.event);
    return null;
  }
}
