// Stand-in for a renamed Hilt/Dagger runtime class:
// SavedStateHandleHolder (cx.h_2): isReady is isInvalid (no extras held yet), init is setExtras,
// release is clear.
package components;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class SavedStateHandleHolder {
  private final cx.h_2 holder;

  public SavedStateHandleHolder(cx.h_2 holder) {
    this.holder = holder;
  }

  public boolean isReady() {
    return holder.b();
  }

  public void init(CreationExtras extras) {
    holder.c(extras);
  }

  public void release() {
    holder.a();
  }
}
