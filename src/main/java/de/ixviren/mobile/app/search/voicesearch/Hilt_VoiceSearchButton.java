/*
 * Image view base that injects its dependencies when built outside the layout editor: each
 * constructor calls inject(), which lazily creates the component manager, gets its component, and
 * passes the VoiceSearchButton subclass to injectVoiceSearchButton.
 */
package de.ixviren.mobile.app.search.voicesearch;

import Uf.i_2;

import Xf.c_2;
import Xf.f_2;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class Hilt_VoiceSearchButton extends AppCompatImageView implements c_2 {
    private i_2 componentManager;
    /**
     * Guards inject() so repeated calls inject only once.
     */
    private boolean injected;

    protected i_2 createComponentManager() {
        return new i_2(this, false);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((VoiceSearchButton_GeneratedInjector) generatedComponent()).injectVoiceSearchButton((VoiceSearchButton) f_2.a(this));
        }
    }

    @Override
    public final i_2 componentManager() {
        // Created on first use, so nothing is built until inject() or generatedComponent() asks
        // for it.
        if (this.componentManager == null) {
            this.componentManager = createComponentManager();
        }
        return this.componentManager;
    }

    Hilt_VoiceSearchButton(Context context) {
        super(context);
        // Skipped in edit mode, so the view can be built without a component.
        if (!isInEditMode()) {
            inject();
        }
    }

    Hilt_VoiceSearchButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!isInEditMode()) {
            inject();
        }
    }

    Hilt_VoiceSearchButton(Context context, AttributeSet attributeSet, int i10) {
        super(context, attributeSet, i10);
        if (!isInEditMode()) {
            inject();
        }
    }
}
