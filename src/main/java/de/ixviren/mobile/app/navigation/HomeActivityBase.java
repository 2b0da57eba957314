/*
 * Wires HomeActivity to a lazily built component manager and injects it once. The constructor
 * registers a listener, so injectActivity runs when AndroidX reports the context available, which
 * happens inside ComponentActivity.onCreate before super.onCreate returns. componentManager
 * creates its a_2 once, and generatedComponent, injection and the view-model setup all use that
 * single instance. The h_2 fetched in onCreate is kept so that onDestroy can call its a().
 */
package de.ixviren.mobile.app.navigation;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import cx.a_2;
import cx.h_2;

import fx.b_2;
import fx.c_2;
import dagger.hilt.internal.UnsafeCasts;

public abstract class HomeActivityBase extends AppCompatActivity implements
    c_2 {
  private volatile a_2 componentManagerInstance;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private h_2 viewModelComponent;

  /**
   * Package-private, so only subclasses in this package can extend it.
   */
  HomeActivityBase() {
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  private void initViewModelComponent() {
    // When the application is not a b_2, viewModelComponent stays null and onDestroy skips it.
    if (getApplication() instanceof b_2) {
      viewModelComponent = componentManager().b();
      if (viewModelComponent.b()) {
        viewModelComponent.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final a_2 componentManager() {
    // The volatile field and the second null check under componentManagerLock mean that concurrent
    // first calls create only one a_2.
    if (componentManagerInstance == null) {
      synchronized (componentManagerLock) {
        if (componentManagerInstance == null) {
          componentManagerInstance = createComponentManager();
        }
      }
    }
    return componentManagerInstance;
  }

  protected a_2 createComponentManager() {
    return new a_2(this);
  }

  protected void injectActivity() {
    if (!injected) {
      injected = true;
      ((HomeActivityInjector) generatedComponent()).injectHomeActivity((HomeActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return bx.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initViewModelComponent();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (viewModelComponent != null) {
      viewModelComponent.a();
    }
  }
}
