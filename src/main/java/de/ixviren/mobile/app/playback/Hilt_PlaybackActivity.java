/*
 * Base activity that ties the playback screen into Hilt injection through its lifecycle. The
 * constructor registers a context-available listener that injects members through the lazily built
 * component manager. onCreate then takes the retained saved-state holder from that same manager,
 * and onDestroy releases it. The manager is built once per instance under double-checked locking.
 * It also backs generatedComponent and the wrapped view model factory.
 */
package de.ixviren.mobile.app.playback;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import components.ActivityComponentManager;
import components.SavedStateHandleHolder;
import injection.ComponentApplication;
import injection.ComponentHolder;
import viewmodels.ViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;

import de.ixviren.mobile.ui.compose.ComposeActivity;

public abstract class Hilt_PlaybackActivity extends ComposeActivity implements ComponentHolder {

    /**
     * Set in onCreate only when the application is a ComponentApplication and stays null
     * otherwise, which is why onDestroy checks it before calling release.
     */
    private SavedStateHandleHolder activityRetainedHolder;
    /**
     * Volatile so that the unlocked first read in componentManager sees a fully published
     * instance.
     */
    private volatile ActivityComponentManager cachedComponentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so the injector runs at most once per activity instance, even if the context
     * listener fires again.
     */
    private boolean injected = false;

    Hilt_PlaybackActivity() {
        super();
        registerContextListener();
    }

    private void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                // Runs when the context becomes available, which happens inside super.onCreate.
                // Injected fields are therefore ready before setupHiltComponent and before any
                // subclass code that follows super.onCreate.
                inject();
            }
        });
    }

    // Hands the view model creation extras to a fresh saved state holder
    private void setupHiltComponent() {
        if (getApplication() instanceof ComponentApplication) {
            SavedStateHandleHolder holder = componentManager().getSavedStateHandleHolder();
            activityRetainedHolder = holder;
            if (holder.isReady()) {
                activityRetainedHolder.init(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final ActivityComponentManager componentManager() {
        if (cachedComponentManager == null) {
            synchronized (componentManagerLock) {
                if (cachedComponentManager == null) {
                    cachedComponentManager = createComponentManager();
                }
            }
        }
        return cachedComponentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            ((PlaybackActivity_GeneratedInjector) generatedComponent())
                    .injectPlaybackActivity(UnsafeCasts.unsafeCast(this));
        }
    }

    // Implements generated methods of GeneratedComponentManagerHolder
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Overrides Activity method
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupHiltComponent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityRetainedHolder != null) {
            activityRetainedHolder.release();
        }
    }
}
