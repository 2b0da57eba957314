// Stand-in: the code names androidx's ViewBindings under this package; this hands on to it.
package viewbinding;

import android.view.View;

public final class ViewBindings {
  private ViewBindings() {
  }

  public static <T extends View> T findChildViewById(View rootView, int id) {
    return androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
  }
}
