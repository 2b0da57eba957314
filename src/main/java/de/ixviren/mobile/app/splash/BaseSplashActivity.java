/*
 * Base for SplashActivity that ties field injection and view-model setup to the activity
 * lifecycle. The constructor arranges for inject() to run once a Context is available. onCreate
 * passes the default view-model creation extras to the activity component, and onDestroy calls a()
 * on that same component. Injection and view-model setup both go through one lazily built
 * component manager.
 */
package de.ixviren.mobile.app.splash;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.di.OrientationLockActivity;

import cx.a_2;
import cx.h_2;
import dagger.hilt.internal.UnsafeCasts;

public abstract class BaseSplashActivity extends OrientationLockActivity implements fx.c_2 {
  private h_2 activityComponent;
  /**
   * volatile, so a thread that finds the field set without taking the lock sees a fully built
   * instance.
   */
  private volatile a_2 componentManagerInstance;
  private final Object componentManagerLock = new Object();

	private boolean injected = false;

	/**
	 * Package-private, so only classes in this package can subclass it; the listener has to be
	 * registered here, before any Context exists, or inject() would never be triggered.
	 */
	BaseSplashActivity() {
		super();
		registerContextListener();
	}

  private void registerContextListener() {
    addOnContextAvailableListener(new g.b_2() {
			@Override
			public void a(Context context) {
				inject();
			}
		});
  }

  private void initHiltViewModel() {
    // When the Application is not an fx.b_2, activityComponent stays null, which is why onDestroy
    // checks it before calling a().
    if (getApplication() instanceof fx.b_2) {
      activityComponent = componentManager().b();
      if(activityComponent.b()) {
        activityComponent.c(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final a_2 componentManager() {
    // Lazily created with double-checked locking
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

  protected void inject() {
		// The flag makes a repeated context-available callback a no-op instead of a second
		// injection; the cast throws ClassCastException if this is not a SplashActivity.
		if (!injected) {
			injected = true;
			((SplashActivityComponent)generatedComponent()).inject(((SplashActivity) (UnsafeCasts.unsafeCast(this))));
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

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initHiltViewModel();
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (activityComponent != null) {
      activityComponent.a();
    }
  }
}
