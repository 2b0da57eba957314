/*
 * Deprecated IMA ad event listener extended with a callback that receives the list of cue point
 * start values.
 */
package com.velririx.vvsplayer.widget.control;

import android.support.annotation.Keep;

import com.google.ads.interactivemedia.v3.api.AdEvent;

import java.util.List;

@Deprecated
@Keep
public interface ControlsAdEventListener extends AdEvent.AdEventListener {
    void onCuePointAvalable(List<Float> cuePointStarts);
}
