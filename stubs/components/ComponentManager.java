// Stand-in for a renamed Hilt runtime class: ViewComponentManager, the manager of an injected view's
// component. Hilt builds a view component from code its compiler generates; here the view is injected
// by the component of the activity it lives in (the activity's own fx.b_2, see cx.a_2).
package components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class ComponentManager implements fx.b_2<Object> {
  private final View view;
  private Object component;

  public ComponentManager(View view, boolean hasFragmentBindings) {
    this.view = view;
  }

  @Override
  public Object generatedComponent() {
    if (component == null) {
      component = activityComponent(view.getContext());
    }
    return component;
  }

  private static Object activityComponent(Context context) {
    Context current = context;
    while (current instanceof ContextWrapper) {
      if (current instanceof Activity && current instanceof fx.b_2) {
        return ((fx.b_2<?>) current).generatedComponent();
      }
      current = ((ContextWrapper) current).getBaseContext();
    }
    throw new IllegalStateException("No injecting activity holds the view's context: " + context);
  }
}
