// Stand-in for a renamed Hilt/Dagger runtime class:
// ActivityComponentManager (cx.a_2); getSavedStateHandleHolder hands out the activity's saved-state holder.
package components;

import android.app.Activity;

public class ActivityComponentManager extends cx.a_2 {
  public ActivityComponentManager(Activity activity) {
    super(activity);
  }

  public SavedStateHandleHolder getSavedStateHandleHolder() {
    return new SavedStateHandleHolder(b());
  }
}
