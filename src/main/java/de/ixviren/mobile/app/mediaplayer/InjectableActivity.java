/*
 * Supplies the injection plumbing for JoynPlayerActivity. Each constructor registers a
 * context-available listener, and that listener injects the activity's fields once through the
 * generated component. The component comes from an ActivityComponentManager that is created lazily
 * and cached with double-checked locking, so every caller shares one instance. After
 * super.onCreate, the saved-state holder is taken from the same manager and initialised with the
 * default view-model creation extras when it reports ready. onDestroy releases that holder. The
 * default view-model factory is the superclass factory wrapped by ViewModelFactories.
 */
package de.ixviren.mobile.app.mediaplayer;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import components.ActivityComponentManager;
import components.SavedStateHandleHolder;

import contextaware.ContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;
import injection.ComponentApplication;
import injection.ComponentHolder;

import viewmodels.ViewModelFactories;

/**
 * Base for JoynPlayerActivity. Members are injected from a context-available listener, and a
 * SavedStateHandleHolder is obtained in onCreate and released in onDestroy.
 */
public abstract class InjectableActivity extends AppCompatActivity implements ComponentHolder {
  /**
   * Written once under componentLock. It is volatile so that the unsynchronized first read in
   * componentManager sees a fully built manager.
   */
  private volatile ActivityComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  private SavedStateHandleHolder savedStateHandleHolder;


  /**
   * Limits injectActivity to a single run per instance, even if injectMembers is invoked again.
   */
  private boolean injected = false;

  InjectableActivity() {
    super();
    registerContextListener();
  }

  InjectableActivity(int contentLayoutId) {
    super(contentLayoutId);
    registerContextListener();
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new ContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectMembers();
      }
    });
  }

  private void injectIfNeeded() {
    // Outside a ComponentApplication, savedStateHandleHolder stays null, which onDestroy checks for.
    if (getApplication() instanceof ComponentApplication) {
    	savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
    	// init runs only when the holder reports ready. Otherwise the holder is kept but left
    	// uninitialised, and onDestroy still releases it.
    	if (savedStateHandleHolder.isReady()) {
    		savedStateHandleHolder.init(this.getDefaultViewModelCreationExtras());	
    	}
    }
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // The first check skips the lock in the common case. The second check inside the lock stops
    // two threads that both saw null from creating two managers.
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void injectMembers() {
    if (!injected) {
      // The flag is set before the call, so a re-entrant call cannot inject twice. The casts
      // require the generated component to implement JoynPlayerActivityInjector and the runtime
      // class to be JoynPlayerActivity.
      injected = true;
      ((JoynPlayerActivityInjector) generatedComponent())
          .injectActivity((de.ixviren.mobile.app.mediaplayer.JoynPlayerActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.wrap(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs after super.onCreate, by which point ComponentActivity has dispatched the
    // context-available listeners, so the fields are already injected.
    injectIfNeeded();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.release();
    }
  }
}
