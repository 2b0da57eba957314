package de.renmezo.pluggable.player.ui.full_featured;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import components.ComponentHolder;
import components.ComponentManager;

/**
 * FullFeaturedPlayerView's generated injecting base (the name its first line extends): a frame that injects the view's
 * members from its activity's component (FullFeaturedPlayerViewInjector), at most once per instance, before the view is
 * attached.
 */
public abstract class CompilationItemAdapter extends FrameLayout implements ComponentHolder {
    private ComponentManager componentManagerRef;
    private boolean injected;

    @Override
    public final ComponentManager componentManager() {
        if (componentManagerRef == null) {
            componentManagerRef = new ComponentManager(this, false);
        }
        return componentManagerRef;
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((FullFeaturedPlayerViewInjector) generatedComponent()).injectFullFeaturedPlayerView((FullFeaturedPlayerView) this);
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    CompilationItemAdapter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Injection is skipped in the layout editor; the injected fields then stay unset.
        if (!isInEditMode()) {
            injectOnce();
        }
    }
}
