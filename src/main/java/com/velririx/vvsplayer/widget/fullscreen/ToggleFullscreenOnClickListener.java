/*
 * Click handler that flips a FullscreenButton between its two states by reading the button's
 * isFullscreen field.
 */
package com.velririx.vvsplayer.widget.fullscreen;

import android.support.annotation.Keep;

import com.velririx.vvsplayer.widget.FullscreenButton;

@Keep
public abstract class ToggleFullscreenOnClickListener implements FullscreenOnClickListener {

    @Override
    public void onClicked(FullscreenButton button) {
        // When already fullscreen it exits; otherwise it enters.
        if (button.isFullscreen) {
            button.exitFullscreen();
        } else {
            button.enterFullscreen();
        }
    }

}
