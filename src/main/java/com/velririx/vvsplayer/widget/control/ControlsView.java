/*
 * Draws a playback overlay with play/pause, mute and fullscreen buttons, a seek bar with ad
 * markers, position and duration labels and a loading spinner, and keeps it in step with a player.
 * The player drives it through the state listener returned by getPlayerStateListener. Those events
 * toggle the spinner and buttons, show the overlay, and start or stop a Handler loop that polls
 * the PlayerInfoProvider for position and buffer. User input goes the other way: button taps and
 * the end of a seek-bar drag go to the ControlsListener. One Handler carries both the auto-hide
 * and polling runnables, and both are cancelled on detach.
 */
package com.velririx.vvsplayer.widget.control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Keep;

import com.velririx.commons.models.input.ContentMetadata;
import com.velririx.commons.models.input.ToolkitError;
import com.velririx.commons.models.input.VideoSource;
import com.velririx.commons.models.output.RuntimeInfo;
import com.velririx.vvsplayer.R;
import com.velririx.vvsplayer.player.PlayerInfoProvider;
import com.velririx.vvsplayer.player.PlayerInterface;
import com.velririx.vvsplayer.player_api.BaseLifecycleListener;
import com.velririx.vvsplayer.player_api.LifecycleListener;
import com.velririx.vvsplayer.widget.FullscreenButton;
import com.velririx.vvsplayer.widget.MarkerSeekBar;
import com.velririx.vvsplayer.widget.MuteButton;
import com.velririx.vvsplayer.widget.fullscreen.FullscreenOnClickListener;
import com.google.android.exoplayer2.Format;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * The controls provide 4 standard elements:
 * <ul>
 * <li> Fullscreen Button
 * <li> PlayPause Button
 * <li> Mute Button
 * <li> The seekbar
 * </ul>
 */
@Keep
@Deprecated
public class ControlsView extends FrameLayout implements SeekBar.OnSeekBarChangeListener, ControlsInterface {

    /**
     * Milliseconds before the overlay hides itself; setHideDelay falls back to this for any
     * negative value, including the -1 read when the hide_delay attribute is absent.
     */
    private static final long DEFAULT_HIDE_DELAY = 3000L;
    /**
     * Polling period in milliseconds; setControlsListener resets progressPollingInterval to this
     * value every time it is called.
     */
    private static final long DEFAULT_PROGRESS_POOL_INTERVAL_MILLIS = 200L;

    /**
     * Gates the top container: while false, setTopContainerVisibility forces it GONE whatever
     * visibility is requested.
     */
    private boolean isFullscreenEnabled = false;
    /**
     * Read by updateControlComponents on each refresh to show or hide the mute button; setting it
     * does not change visibility by itself.
     */
    private boolean isMuteButtonEnabled;

    private PlayPauseView mPlayPauseView;
    private FullscreenButton mFullscreenButton;
    private MuteButton muteButton;
    private MarkerSeekBar mSeekBar;
    private ProgressBar mLoadingView;
    private TextView mPositionView;
    private TextView mDurationView;

    /**
     * Reused buffer for DateUtils.formatElapsedTime, so each label update does not allocate a new
     * builder.
     */
    private StringBuilder mRecycleStringBuilder;
    private View mContainer;
    private View mTopContainer;
    private View mBottomContainer;

    private ControlsListener controlsListener;
    private PlayerInfoProvider playerInfoProvider;

    private long hideDelay = DEFAULT_HIDE_DELAY;

    private Handler opHandler;
    private ProgressPollRunnable opPoolProgressUpdate;
    private long progressPollingInterval = DEFAULT_PROGRESS_POOL_INTERVAL_MILLIS;
    private Runnable opHide;

    /**
     * Last position in milliseconds pushed to the seek bar; starting at -1 makes the first poll
     * count as a change even at position 0.
     */
    private int progress = -1;
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, updatePosition records
     * new positions but does not redraw for them, so polling cannot drag the thumb away from the
     * user's finger.
     */
    private boolean isUserSeeking;
    /**
     * Last buffered (secondary) progress in milliseconds; -1 forces the first computed value
     * through.
     */
    private int bufferProgress = -1;
    /**
     * While true, most player events and seek callbacks return early, and updateControlComponents
     * keeps the bottom bar hidden.
     */
    private boolean isPlayingAds;
    /**
     * Set when the lifecycle ends and consumed by the next PREPARING event, which then hides the
     * spinner instead of showing it.
     */
    private boolean isContentEnded;
    private final ControlsInterface.OnSeekListener onSeekListener = new SeekListenerForwarder();
    private final LifecycleListener lifecycleListener = new ContentEndLifecycleListener();
    private final PlayerInterface.PlayerStateListener contentPlayerListener = new ContentPlayerStateListener();

    private boolean isPlayPauseEnabled = true;
    /**
     * Only read by updateControlComponents: the bottom container can only appear while this is
     * true.
     */
    private boolean isSeekBarEnabled = true;

    public ControlsView(Context context) {
        this(context, null);
    }

    public ControlsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ControlsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Views must be inflated first, because every getter used below throws
        // IllegalStateException when its view was not found.
        initCustomViews();

        mRecycleStringBuilder = new StringBuilder();
        // A Handler built without a Looper binds to the constructing thread's looper, so the view
        // must be created on a thread that has one, normally the main thread.
        opHandler = new Handler();
        opHide = new HideRunnable();
        opPoolProgressUpdate = new ProgressPollRunnable();

        getPlayPauseView().setOnClickListener(createPlayPauseClickListener());
        getSeekBar().setOnSeekBarChangeListener(this);
        getMuteButton().setOnClickListener(createMuteButtonClickListener());

        // The marker drawable defaults to R.drawable.ad_marker and the bar colour to
        // R.color.colorSeekbar; the hide delay defaults to -1, which setHideDelay turns into 3000
        // ms.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ControlsView);
        int markerId = a.getResourceId(
                R.styleable.ControlsView_progress_bar_marker_drawable,
                R.drawable.ad_marker);
        Drawable marker;
        // getDrawable with a Theme argument exists from API 21; older devices use the deprecated
        // one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            marker = getResources().getDrawable(markerId, null);
        } else {
            //noinspection deprecation
            marker = getResources().getDrawable(markerId);
        }

        int defaultColor;
        // getColor with a Theme argument exists from API 23; older devices use the deprecated
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            defaultColor = getResources().getColor(R.color.colorSeekbar, null);
        } else {
            //noinspection deprecation
            defaultColor = getResources().getColor(R.color.colorSeekbar);
        }
        int colorProgressBar = a.getColor(R.styleable.ControlsView_progress_bar_color, defaultColor);

        int hideDelay = a.getInt(R.styleable.ControlsView_hide_delay, -1);
        setHideDelay(hideDelay);

        // Every needed value is copied into locals before the TypedArray is recycled.
        a.recycle();

        getSeekBar().setProgressBarColor(colorProgressBar);
        getSeekBar().setAdMarker(marker);
        // The spinner starts visible until a READY, PLAY, PAUSE, STOPPED or ENDED event or an
        // error hides it.
        setLoadingViewVisibility(VISIBLE);
        isPlayingAds = false;

        // Subclass hook, run after views, listeners, attributes and handler state are all set up.
        onPostInit();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels the pending hide and the polling loop so neither keeps posting after the view
        // leaves the window.
        opHandler.removeCallbacks(opHide);
        opHandler.removeCallbacks(opPoolProgressUpdate);
    }

    private View.OnClickListener createMuteButtonClickListener() {
        return new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The click is forwarded only when it comes from the mute button and a listener is
                // registered; otherwise it is dropped.
                if (v == getMuteButton() && controlsListener != null) {
                    controlsListener.onMuteUnmuteClicked();
                }
            }
        };
    }

    private View.OnClickListener createPlayPauseClickListener() {
        return new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Same guard as the mute button: only clicks on the play/pause view with a
                // listener set reach onPlayPauseClicked.
                if (v == getPlayPauseView() && controlsListener != null) {
                    controlsListener.onPlayPauseClicked();
                }
            }
        };
    }

    /* package */ final class HideRunnable implements Runnable {
        @Override
        public final void run() {
            hide();
        }
    }

    /* package */ final class ProgressPollRunnable implements Runnable {
        @Override
        public final void run() {
            // Without a provider the loop ends here and does not reschedule; only
            // startProgressUpdates can restart it.
            if (playerInfoProvider == null) {
                return;
            }
            updatePosition();
            // Reschedules itself, so the loop runs until stopProgressUpdates or
            // onDetachedFromWindow removes the callback.
            opHandler.postDelayed(this, progressPollingInterval);
        }
    }

    /**
     * A tap toggles the overlay: if it is visible and auto-hide applies, it hides; otherwise it
     * shows and, with auto-hide, starts the countdown. Returning false leaves the touch
     * unconsumed, so after ACTION_DOWN the rest of the gesture is not delivered here and the
     * toggle runs once per tap.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (isContainerVisible() && shouldHideControls()) {
            hide();
        } else {
            show();
            if (shouldHideControls()) {
                delayHide();
            }
        }
        return false;
    }

    /**
     * Disabling also forces the button GONE now, and setPlayPauseButtonVisibility keeps it GONE
     * whatever later player events request.
     */
    public void setPlayPauseButtonEnabled(boolean enabled) {
        isPlayPauseEnabled = enabled;
        setPlayPauseButtonVisibility(isPlayPauseEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes effect on the next updateControlComponents call, made by show, switchModeToContent,
     * requestResetControls or a READY event.
     */
    public final void setMuteButtonEnabled(boolean enabled) {
        isMuteButtonEnabled = enabled;
    }

    /**
     * Takes effect on the next setTopContainerVisibility call, made from updateControlComponents.
     */
    public final void setFullscreenEnabled(boolean enabled) {
        isFullscreenEnabled = enabled;
    }

    public final void setFullscreenOnClickListener(FullscreenOnClickListener listener) {
        getFullScreenButton()
                .setListener(listener);
    }

    public final void showFullscreenOpen() {
        getFullScreenButton().showOpen();
    }

    public final void showFullscreenExit() {
        // Sets the button's isFullscreen flag and its exit icon directly on the button.
        FullscreenButton b = getFullScreenButton();
        b.isFullscreen = true;
        b.setImageResource(R.drawable.ic_fullscreen_exit_white_36dp);
    }

    /**
     * Make the layout visible
     */
    public void show() {
        // Cancels any pending hide so an earlier delayHide timer cannot undo this show; callers
        // that want auto-hide call delayHide afterwards.
        opHandler.removeCallbacks(opHide);
        updateControlComponents();
        setContainerVisibility(VISIBLE);
    }

    public final void setHideDelay(long hideDelay) {
        // Zero is accepted and hides on the next handler turn; for example -1 becomes 3000 ms,
        // while 5000 is kept.
        if (hideDelay >= 0) {
            this.hideDelay = hideDelay;
        } else {
            this.hideDelay = DEFAULT_HIDE_DELAY;
        }
    }

    /**
     * Make the layout invisible
     */
    public void hide() {
        opHandler.removeCallbacks(opHide);
        setContainerVisibility(GONE);
    }

    public final void delayHide() {
        // Removing before posting keeps at most one pending hide, so each call restarts the
        // countdown instead of stacking timers.
        opHandler.removeCallbacks(opHide);
        opHandler.postDelayed(opHide, hideDelay);
    }

    public void setCuePoints(List<Float> cuePoints) {
        // Cue points arrive in seconds and are converted to milliseconds to match the seek bar's
        // scale; an empty list clears nothing and sets no markers.
        List<Integer> markers = convert2Milliseconds(cuePoints);
        getSeekBar().setMarkers(markers);
    }

    private List<Integer> convert2Milliseconds(List<Float> in) {
        List<Integer> out = new ArrayList<>(in.size());
        for (Float marker : in) {
            // The product is computed in float and truncated toward zero, e.g. 12.3456 s gives
            // 12345 ms; a null element throws NullPointerException on unboxing.
            int inMilliSeconds = (int) (marker * 1000L);
            out.add(inMilliSeconds);
        }
        return out;
    }

    /**
     * Recomputes which control areas appear; called from show, switchModeToContent,
     * requestResetControls and the READY event.
     */
    protected void updateControlComponents() {
        if (playerInfoProvider != null) {
            // The seek bar becomes clickable once a provider exists; nothing here makes it
            // unclickable again.
            getSeekBar().setClickable(true);
        }

        int bottomContainerVisibility = GONE;
        int topContainerVisibility = VISIBLE;

        // In content mode the bottom bar needs the seek bar enabled, a provider and a known
        // duration, so for example a stream with unknown duration keeps it GONE; during ads it
        // stays GONE.
        if (!isPlayingAds) {
            // -9223372036854775807L marks an unknown duration
            boolean hasChangedVisibility = isSeekBarEnabled && playerInfoProvider != null
                    && playerInfoProvider.getDuration() != -9223372036854775807L;
            bottomContainerVisibility = hasChangedVisibility ? VISIBLE : GONE;
        }

        setBottomContainerVisibility(bottomContainerVisibility);
        // VISIBLE is requested, but setTopContainerVisibility turns it into GONE unless fullscreen
        // is enabled.
        setTopContainerVisibility(topContainerVisibility);
        getMuteButton().setVisibility(isMuteButtonEnabled ? VISIBLE : GONE);
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is in milliseconds; integer division drops the fraction, e.g. 65999 gives 65 s,
        // shown as 01:05.
        int progressInSeconds = progress / 1000;
        // This checks this view's own visibility, set by setControlsEnabled, not the inner
        // container that hide() toggles.
        if (getVisibility() == VISIBLE) {
            setPositionAndDuration(progressInSeconds, seekBar.getMax() / 1000);
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // show() also cancels any pending hide, so the overlay stays up for the whole drag.
        isUserSeeking = true;
        show();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The flag is cleared before reporting, so the next poll can move the thumb again; the
        // reported value is the final progress in milliseconds.
        isUserSeeking = false;
        final int progress = seekBar.getProgress();
        if (controlsListener != null) {
            controlsListener.onSeekEnded(progress);
        }

        if (shouldHideControls()) {
            delayHide();
        }
    }

    @Override
    public void setPlayerInfoProvider(PlayerInfoProvider playerInfoProvider) {
        this.playerInfoProvider = playerInfoProvider;
    }

    @Override
    public void switchModeToContent(boolean isContent) {
        // Refreshes at once so the bottom bar disappears as soon as ads start and returns when
        // content resumes.
        isPlayingAds = !isContent;
        updateControlComponents();
    }

    @Override
    public void setControlsEnabled(boolean isEnabled) {
        // Hides the whole view, unlike hide(), which only hides the inner container; a GONE view
        // also stops receiving touches.
        setVisibility(isEnabled ? VISIBLE : GONE);
    }

    @Override
    public void requestResetControls() {
        // Drops the ad markers and returns to content mode before refreshing the controls.
        getSeekBar().clearMarkers();
        isPlayingAds = false;
        updateControlComponents();
    }

    @Override
    public void setControlsListener(ControlsListener controlsListener) {
        // Also resets the polling interval to the 200 ms default every time.
        setControlsViewListener(controlsListener, DEFAULT_PROGRESS_POOL_INTERVAL_MILLIS);
    }

    @Override
    public LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    @Override
    public PlayerInterface.PlayerStateListener getPlayerStateListener() {
        return contentPlayerListener;
    }

    /**
     * The max is in milliseconds; updatePosition then re-reads position and buffer against the new
     * scale, which needs a provider to be set.
     */
    private void setSeekBarMax(int max) {
        getSeekBar().setMax(max);

        updatePosition();
    }

    @Override
    public ControlsInterface.OnSeekListener getOnSeekListener() {
        return onSeekListener;
    }

    private void setControlsViewListener(ControlsListener listener, long interval) {
        this.progressPollingInterval = interval;
        this.controlsListener = listener;
    }

    private void startProgressUpdates() {
        // Removing first keeps a single loop running when PLAY arrives several times in a row.
        opHandler.removeCallbacks(opPoolProgressUpdate);
        opHandler.post(opPoolProgressUpdate);
    }

    private void stopProgressUpdates() {
        opHandler.removeCallbacks(opPoolProgressUpdate);
    }

    /* package */ final class ContentPlayerStateListener implements PlayerInterface.PlayerStateListener {
        @Override
        public final void onPlayerEvent(PlayerInterface.PlayerEvent playerEvent) {
            switch (playerEvent) {
                case READY:
                    // The unknown-duration value maps to a max of 0; other durations are truncated
                    // to int milliseconds, which holds up to 2147483647 ms, about 24.8 days.
                    int duration = (playerInfoProvider.getDuration() == -9223372036854775807L)
                            ? 0
                            : (int) playerInfoProvider.getDuration();

                    setSeekBarMax(duration);

                    // During ads the max is still updated, but the spinner, button and container
                    // visibility are left alone.
                    if (isPlayingAds) {
                        return;
                    }

                    setLoadingViewVisibility(GONE);
                    setPlayPauseButtonVisibility(VISIBLE);
                    updateControlComponents();
                    break;
                case PREPARING:
                    if (isPlayingAds) {
                        return;
                    }

                    if (shouldShowLoadingIndicator()) {
                        // Right after content ended, the next PREPARING hides the spinner instead
                        // of showing it, and the flag is cleared so this happens only once.
                        if (isContentEnded) {
                            setLoadingViewVisibility(GONE);
                            isContentEnded = false;
                        } else {
                            setLoadingViewVisibility(VISIBLE);
                        }
                    }

                    // INVISIBLE keeps the button's layout space so the other controls do not
                    // shift; if play/pause is disabled it becomes GONE instead.
                    setPlayPauseButtonVisibility(INVISIBLE);
                    show();
                    break;
                case BUFFERING:
                    if (isPlayingAds) {
                        return;
                    }

                    if (shouldShowLoadingIndicator()) {
                        setLoadingViewVisibility(VISIBLE);
                    }

                    show();
                    break;
                case PLAY:
                    if (isPlayingAds) {
                        return;
                    }

                    show();
                    setLoadingViewVisibility(GONE);
                    getPlayPauseView().setButtonStateToPause();

                    if (shouldHideControls()) {
                        delayHide();
                    }

                    // Position polling runs only between PLAY and PAUSE, STOPPED, ENDED or detach.
                    startProgressUpdates();
                    break;
                case PAUSE:
                    if (isPlayingAds) {
                        return;
                    }

                    show();
                    setLoadingViewVisibility(GONE);
                    setPlayPauseButtonVisibility(VISIBLE);
                    getPlayPauseView().setButtonStateToPlay();

                    if (shouldHideControls()) {
                        delayHide();
                    }

                    stopProgressUpdates();
                    break;
                case STOPPED:
                    // STOPPED has no ads check, so it resets the seek bar and both labels to 00:00
                    // in either mode.
                    setSeekBarMax(0);
                    setPositionAndDuration(0, 0);
                    setLoadingViewVisibility(GONE);
                    setPlayPauseButtonVisibility(VISIBLE);
                    getPlayPauseView().setButtonStateToPlay();

                    show();
                    stopProgressUpdates();
                    break;
                case ENDED:
                    // The max is reset before the ads check, so it happens in both modes.
                    setSeekBarMax(0);

                    if (isPlayingAds) {
                        return;
                    }

                    setLoadingViewVisibility(GONE);
                    setPlayPauseButtonVisibility(VISIBLE);
                    getPlayPauseView().setButtonStateToPlay();

                    show();
                    stopProgressUpdates();
                    break;
            }
        }

        @Override
        public final void onContentSet(VideoSource contentSource) {
            // not needed
        }

        @Override
        public final void onSeekTo(long seekTime, long totalTime) {
            // The seek values passed in are not used; the position is re-read from the provider
            // instead.
            if (isPlayingAds) {
                return;
            }

            updatePosition();
        }

        @Override
        public final void onSeekTo(Date seekDate, Date totalDate) {
            // Same as the millisecond overload: the dates are ignored and the provider is polled.
            if (isPlayingAds) {
                return;
            }

            updatePosition();
        }

        @Override
        public final void onMute(boolean isMuted) {
            // The mute icon follows the player's state, including during ads.
            if (isMuted) {
                getMuteButton().showMuted();
            } else {
                getMuteButton().showUnmuted();
            }
        }

        @Override
        public final void onVideoInputFormatChanged(Format videoInputFormat) {
            // not needed
        }

        @Override
        public final void onError(ToolkitError error) {
            if (isPlayingAds) {
                return;
            }

            // An error hides the spinner so it does not keep spinning with no further events.
            setLoadingViewVisibility(GONE);
        }

        @Override
        public final void onVideoSizeChanged(int width, int height) {
            // not needed
        }

        @Override
        public final void onVolumeChanged(float volume) {
            // not needed
        }
    }

    /* package */ final class ContentEndLifecycleListener extends BaseLifecycleListener {
        @Override
        public final void onLifecycleEnd(RuntimeInfo requestedInfo, ContentMetadata metadata) {
            // Marks the end for the next PREPARING event and resets the button to its play state.
            isContentEnded = true;
            getPlayPauseView().setButtonStateToPlay();
        }
    }

    /* package */ final class SeekListenerForwarder implements ControlsInterface.OnSeekListener {
        @Override
        public final void onSeekStarted() {
            // Forwards each seek stage to the seek bar's own listener; starting a seek shows the
            // overlay.
            getSeekBar().getOnSeekListener().onSeekStarted();
            show();
        }

        @Override
        public final void onSeekProgress(long seekPoint) {
            getSeekBar().getOnSeekListener().onSeekProgress(seekPoint);
        }

        @Override
        public final void onSeekEnded(long seekPoint) {
            // A seek end always restarts the hide countdown, even when shouldHideControls returns
            // false.
            getSeekBar().getOnSeekListener().onSeekEnded(seekPoint);
            delayHide();
        }
    }

    /**
     * Initializes the control views and also set references to the views
     * so in case of using a custom layout with custom ids, this method can be
     * overwritten
     */
    protected void initCustomViews() {
        // attachToRoot true makes the inflated views children of this FrameLayout, so findViewById
        // finds them. An override must assign the same fields, or the getters throw.
        LayoutInflater.from(getContext()).inflate(
                R.layout.controller, this, true);

        mContainer = findViewById(R.id.container);
        mTopContainer = findViewById(R.id.top_container);
        mBottomContainer = findViewById(R.id.bottom_container);

        mPlayPauseView = findViewById(R.id.play_pause);

        mFullscreenButton = findViewById(R.id.fullscreen_button);

        mSeekBar = findViewById(R.id.seekbar);

        mLoadingView = findViewById(R.id.loading_view);

        mPositionView = findViewById(R.id.video_position);
        mDurationView = findViewById(R.id.video_duration);
        muteButton = findViewById(R.id.mute_button);
    }

    /**
     * The getters throw IllegalStateException instead of returning null, so a missing id in a
     * custom layout fails at first use.
     */
    protected PlayPauseView getPlayPauseView() {
        if (mPlayPauseView == null) {
            throw new IllegalStateException("getPlayPauseView()");
        }
        return mPlayPauseView;
    }

    protected FullscreenButton getFullScreenButton() {
        if (mFullscreenButton == null) {
            throw new IllegalStateException("getFullScreenButton()");
        }
        return mFullscreenButton;
    }

    protected MuteButton getMuteButton() {
        if (muteButton == null) {
            throw new IllegalStateException("getMuteButton");
        }
        return muteButton;
    }

    protected void setTopContainerVisibility(int visibility) {
        if (mTopContainer == null) {
            throw new IllegalStateException("setTopContainerVisibility(int)");
        }

        // With fullscreen disabled the top container is GONE whatever visibility is passed.
        mTopContainer.setVisibility(!isFullscreenEnabled ? GONE : visibility);
    }

    protected void setBottomContainerVisibility(int visibility) {
        if (mBottomContainer == null) {
            throw new IllegalStateException("setBottomContainerVisibility(int)");
        }
        mBottomContainer.setVisibility(visibility);
    }

    protected boolean isContainerVisible() {
        if (mContainer == null) {
            throw new IllegalStateException("isContainerVisible()");
        }

        return mContainer.getVisibility() == VISIBLE;
    }

    protected void setContainerVisibility(int visibility) {
        if (mContainer == null) {
            throw new IllegalStateException("setContainerVisibility(int)");
        }
        mContainer.setVisibility(visibility);
    }

    public void setLoadingViewVisibility(int visibility) {
        if (mLoadingView == null) {
            throw createIllegalStateException("setLoadingViewVisibility(int)");
        }
        // Only calls setVisibility when the value actually changes.
        if (mLoadingView.getVisibility() != visibility) {
            mLoadingView.setVisibility(visibility);
        }
    }

    protected void setPlayPauseButtonVisibility(int visibility) {
        if (mPlayPauseView == null) {
            throw createIllegalStateException("setPlayPauseButtonVisibility(int)");
        }
        // A disabled button is forced GONE, and the request is only logged.
        if (!isPlayPauseEnabled) {
            Timber.d("Play/Pause button is disabled, setVisibility does not have any effect");
            visibility = GONE;
        }
        if (mPlayPauseView.getVisibility() != visibility) {
            mPlayPauseView.setVisibility(visibility);
        }
    }

    protected MarkerSeekBar getSeekBar() {
        if (mSeekBar == null) {
            throw createIllegalStateException("getSeekBar()");
        }
        return mSeekBar;
    }

    protected final TextView getPositionView() {
        if (mPositionView == null) {
            throw createIllegalStateException("getPositionView()");
        }
        return mPositionView;
    }

    protected final TextView getDurationView() {
        if (mDurationView == null) {
            throw createIllegalStateException("getDurationView()");
        }
        return mDurationView;
    }

    private String formatElapsedTime(int seconds) {
        // Formats as MM:SS, or H:MM:SS from one hour up, e.g. 3725 gives 1:02:05.
        return DateUtils.formatElapsedTime(mRecycleStringBuilder, seconds);
    }

    protected void setPositionAndDuration(int positionInSeconds, int durationInSeconds) {
        String currentTimeString = formatElapsedTime(positionInSeconds);
        String durationString = formatElapsedTime(durationInSeconds);

        getPositionView().setText(currentTimeString);
        getDurationView().setText(durationString);
    }

    private IllegalStateException createIllegalStateException(String method) {
        // The message names the failing method, such as setLoadingViewVisibility(int), so a custom
        // layout can see which method to override.
        return new IllegalStateException(String.format(
                "You need to call %s without calling super.%s if you are using a custom layout.",
                method,
                method
        ));
    }

    private void updatePosition() {
        // Needs a non-null provider; the position is truncated to int milliseconds to match the
        // seek bar.
        int progress = (int) playerInfoProvider.getCurrentPosition();

        boolean needsUpdate = false;
        if (this.progress != progress) {
            this.progress = progress;

            if (!isUserSeeking) {
                needsUpdate = true;
            }
        }

        // The buffered position in milliseconds comes from the percentage, e.g. 50 percent of a
        // 120000 ms duration gives 60000.
        final int bufferProg = (int) (playerInfoProvider.getBufferPercentage() * playerInfoProvider.getDuration() / 100L);
        if (bufferProgress != bufferProg) {
            bufferProgress = bufferProg;
            needsUpdate = true;
        }

        if (needsUpdate) {
            // Posting runs the update on the seek bar's UI thread, and the fields are read when it
            // runs, so the latest values are applied.
            getSeekBar().post(new Runnable() {
                @Override
                public final void run() {
                    getSeekBar().setProgress(ControlsView.this.progress);
                    getSeekBar().setSecondaryProgress(bufferProgress);
                }
            });
        }
    }

    /**
     * Empty by default; subclasses can finish their own setup here.
     */
    protected void onPostInit() {
    }

    /**
     * Returning false keeps the overlay up: taps only show it and the event handlers never
     * schedule a hide.
     */
    protected boolean shouldHideControls() {
        return true;
    }

    /**
     * Returning false stops PREPARING and BUFFERING from showing the spinner; other events still
     * hide it.
     */
    protected boolean shouldShowLoadingIndicator() {
        return true;
    }
}
