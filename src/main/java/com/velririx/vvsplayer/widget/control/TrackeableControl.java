/*
 * Deprecated contract by which a control registers a callback for play clicks, position updates,
 * and the start and stop of seeking.
 */
package com.velririx.vvsplayer.widget.control;

import android.support.annotation.Keep;

@Deprecated
@Keep
public interface TrackeableControl {
    @Deprecated
    @Keep
    interface ControlsViewCallback {

        void onPlayClicked();

        void onPositionUpdate(int position);

        void onStartSeek();

        void onStopSeek(int msec);
    }

    void setControlsViewCallback(ControlsViewCallback callback);
}
