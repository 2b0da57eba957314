// Stand-in for a renamed Hilt runtime class: ViewComponentManager, the manager of an injected view's
// component. Hilt builds a view component from code its compiler generates; here the view is injected
// by the component of the activity it lives in (the activity's own fx.b_2, see cx.a_2), or, for a view
// with fragment bindings, by the component of the fragment whose inflater made it (cx.g_2).
package components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public final class ComponentManager implements fx.b_2<Object> {
  private final View view;
  private final boolean hasFragmentBindings;
  private Object component;

  public ComponentManager(View view, boolean hasFragmentBindings) {
    this.view = view;
    this.hasFragmentBindings = hasFragmentBindings;
  }

  @Override
  public Object generatedComponent() {
    if (component == null) {
      component = hasFragmentBindings ? fragmentComponent(view.getContext()) : activityComponent(view.getContext());
    }
    return component;
  }

  private static Object fragmentComponent(Context context) {
    Context current = context;
    while (current instanceof ContextWrapper) {
      if (current instanceof cx.g_2.FragmentContextWrapper) {
        return ((fx.c_2) ((cx.g_2.FragmentContextWrapper) current).getFragment()).generatedComponent();
      }
      current = ((ContextWrapper) current).getBaseContext();
    }
    throw new IllegalStateException("No injecting fragment's inflater made the view: " + context);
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
