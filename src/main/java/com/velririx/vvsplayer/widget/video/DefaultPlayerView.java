/*
 * Frame layout that inflates default_player_view into itself and looks up, by id, a surface
 * container and a controls view, returning them through PlayerViewInterface. Every constructor
 * ends in the same init, so the children exist no matter how the view is created. Enabling or
 * disabling controls is passed on to the controls view when one was found.
 */
package com.velririx.vvsplayer.widget.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Keep;

import com.velririx.vvsplayer.R;
import com.velririx.vvsplayer.widget.control.ControlsInterface;

/**
 * Implementation of the PlayerViewInterface. Hosts two views:
 * <ul>
 * <li>{@link SurfaceContainerViewInterface} for video rendering</li>
 * <li>{@link ControlsInterface} for control surface</li>
 * </ul>
 */
@Keep
@Deprecated
public class DefaultPlayerView extends FrameLayout implements PlayerViewInterface {
    private SurfaceContainerViewInterface surfacesView;
    private ControlsInterface controlsView;

    public DefaultPlayerView(final Context context) {
        super(context);
        init(context);
    }

    public DefaultPlayerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DefaultPlayerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument FrameLayout constructor exists only from API 21, which this annotation
     * marks.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DefaultPlayerView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(final Context context) {
        // Attaching to this view puts the inflated children directly under it, and it must come
        // before the lookups below.
        LayoutInflater.from(context).inflate(R.layout.default_player_view, this, true);

        // The lookups return null for a missing id, and the views in the layout must implement
        // these interfaces or the assignment fails with a ClassCastException.
        surfacesView = findViewById(R.id.surface_container);
        controlsView = findViewById(R.id.controls_view);
    }

    @Override
    public ControlsInterface getControlsView() {
        return controlsView;
    }

    @Override
    public SurfaceContainerViewInterface getSurfaceContainerView() {
        return surfacesView;
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        // Guards against a layout with no controls_view, where the call would otherwise throw.
        if (controlsView != null) {
            controlsView.setControlsEnabled(enabled);
        }
    }
}
