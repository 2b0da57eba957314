package de.ixviren.mobile.app.detail.recommendations;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.internal.UnsafeCasts;
import components.ComponentHolder;
import components.ComponentManager;

/**
 * The recommendations section's layout (a vertical header and lane) that injects its own members
 * from its fragment's component (reached through componentManager), at most once per instance.
 */
public abstract class InjectableRecommendationsSectionLayout extends LinearLayout implements ComponentHolder {
    private ComponentManager componentManagerRef;
    private boolean injected;

    @Override
    public final ComponentManager componentManager() {
        if (componentManagerRef == null) {
            componentManagerRef = new ComponentManager(this, true);
        }
        return componentManagerRef;
    }

    protected void injectOnce() {
        if (!injected) {
            injected = true;
            ((RecommendationsSectionViewInjector) generatedComponent()).injectView((RecommendationsSectionView) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    InjectableRecommendationsSectionLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Injection is skipped in the layout editor; the injected fields then stay unset.
        if (!isInEditMode()) {
            injectOnce();
        }
    }
}
