/*
 * Adds injection to a compose-based fragment: on attach it wraps the host context once, lazily
 * builds a component manager, casts its component to WebPageInjector and injects this instance as
 * a WebPageFragment exactly once. The wrapped context is then what getContext and the cloned
 * layout inflater hand out. Subclasses must be WebPageFragment instances, or the cast in inject
 * fails.
 */
package errors3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import cx.g_2;

import de.ixviren.mobile.app.myaccount.settings.web.WebPageFragment;
import de.ixviren.mobile.ui.compose.ComposeFragment;

import fx.c_2;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HiltWebPageFragment extends ComposeFragment implements c_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile g_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards against injecting twice when both attach overloads run for the same attachment.
   */
  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      injected = true;
      ((WebPageInjector) generatedComponent())
          .injectWebPageFragment((WebPageFragment) UnsafeCasts.unsafeCast(this))
      ;
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  /**
   * Only the first call sets both fields; later calls keep the first wrapped context.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = g_2.b(super.getContext(), this);
      disableGetContextFix = yw.a_2.a(super.getContext());
    }
  }

  protected g_2 createComponentManager() {
    return new g_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
      // A repeat attach must come from the same activity; attaching to a different one fails
      // rather than reusing the old wrapped context.
      Preconditions.checkState(
              componentContext == null || g_2.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
      );
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // While detached, report no context unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return bx.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    return result.cloneInContext(
        g_2.c(result, this));
  }

    @Override
    public final g_2 componentManager() {
        // The volatile field lets the unlocked read see a fully built manager; the locked recheck
        // stops two threads from creating one each.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }
}
