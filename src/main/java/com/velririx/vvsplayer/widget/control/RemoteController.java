/*
 * Translates media key events into calls on a ControlsListener, but only while enabled and once
 * both a listener and a PlayerInfoProvider have been set. The play/pause toggle key fires the
 * listener on key release, while play, pause and stop are consumed on release with no callback.
 * Next and previous report the key as unhandled unless a subclass overrides them. Rewind and
 * fast-forward go to a DpadSeekController in media mode, which reads duration and position and
 * reports seek start, progress and end back through the inner PlaybackSeekAdapter.
 */
package com.velririx.vvsplayer.widget.control;

import android.view.KeyEvent;

import androidx.annotation.Keep;

import com.velririx.vvsplayer.player.PlayerInfoProvider;
import com.velririx.vvsplayer.player.PlayerInterface;
import com.velririx.vvsplayer.player_api.LifecycleListener;

/**
 * Maps media key events to the controls listener.
 */
@Keep
@Deprecated
public class RemoteController implements ControlsInterface {
    private ControlsListener controlsListener;
    private PlayerInfoProvider playerInfoProvider;

    /**
     * Built once in the constructor with the inner adapter, so it reaches this instance's provider
     * and listener fields as they are at call time.
     */
    private DpadSeekController dpadSeekController;
    /**
     * Starts enabled; setControlsEnabled(false) makes handleKeyEvent return false for every key.
     */
    private boolean isEnabled = true;

    public RemoteController() {
        dpadSeekController = new DpadSeekController(new PlaybackSeekAdapter(), DpadSeekController.SeekMode.MODE_MEDIA);
    }

    /**
     * Passed straight through to the seek controller, which decides what one step means.
     */
    public final void setSeekStepCount(final int stepCount) {
        dpadSeekController.setSeekStep(stepCount);
    }

    public final boolean handleKeyEvent(KeyEvent event) {
        // Returning false leaves the event unconsumed. This guard also means the seek adapter is
        // only reached through this method once both fields are non-null.
        if (!isEnabled || playerInfoProvider == null || controlsListener == null) {
            return false;
        }

        boolean result = false;
        final int action = event.getAction();
        final int keyCode = event.getKeyCode();
        switch (keyCode) {
            case KeyEvent.KEYCODE_MEDIA_PLAY:
                result = play(action);
                break;
            case KeyEvent.KEYCODE_MEDIA_PAUSE:
                result = pause(action);
                break;
            case KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE:
                result = playPause(action);
                break;
            case KeyEvent.KEYCODE_MEDIA_STOP:
                result = stop(action);
                break;
            case KeyEvent.KEYCODE_MEDIA_NEXT:
                result = next(action);
                break;
            case KeyEvent.KEYCODE_MEDIA_PREVIOUS:
                result = previous(action);
                break;
            case KeyEvent.KEYCODE_MEDIA_REWIND:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                // Unlike the other keys, the whole event goes to the seek controller rather than
                // just its action, with no view passed.
                result = dpadSeekController.onKey(null, keyCode, event);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * True only on ACTION_UP, so the release is consumed but no listener method is called;
     * ACTION_DOWN returns false.
     */
    private boolean play(int action) {
        return action == KeyEvent.ACTION_UP;
    }
    private boolean pause(int action) {
        return action == KeyEvent.ACTION_UP;
    }
    private boolean playPause(int action) {
        // For example, a down then up press of the toggle key returns false, then calls
        // onPlayPauseClicked once and returns true.
        if (action == KeyEvent.ACTION_UP) {
            controlsListener.onPlayPauseClicked();
            return true;
        }

        return false;
    }
    private boolean stop(int action) {
        return action == KeyEvent.ACTION_UP;
    }

    /**
     * Protected hook: by default the key is not consumed, and a subclass can override it to handle
     * it.
     */
    protected boolean next(int action) {
        return false;
    }

    protected boolean previous(int action) {
        return false;
    }

    @Override
    public void setControlsListener(final ControlsListener controlsListener) {
        this.controlsListener = controlsListener;
    }

    @Override
    public void setPlayerInfoProvider(final PlayerInfoProvider playerInfoProvider) {
        this.playerInfoProvider = playerInfoProvider;
    }

    /**
     * This controller supplies no lifecycle, seek or player-state listener and returns null for
     * each.
     */
    @Override
    public LifecycleListener getLifecycleListener() {
        return null;
    }

    @Override
    public OnSeekListener getOnSeekListener() {
        return null;
    }

    @Override
    public PlayerInterface.PlayerStateListener getPlayerStateListener() {
        return null;
    }

    @Override
    public void setControlsEnabled(boolean enabled) {
        isEnabled = enabled;
    }

    @Override
    public void requestResetControls() {

    }

    @Override
    public void switchModeToContent(boolean contentMode) {

    }

    /**
     * Non-static, so it reads the outer provider and listener fields at call time and needs both
     * to be set.
     */
    final class PlaybackSeekAdapter implements DpadSeekController.PlaybackSeekControl {

        @Override
        public final int getDuration() {
            // The provider's long duration and position are cast to int for the seek controller.
            return (int) playerInfoProvider.getDuration();
        }

        @Override
        public final int getPosition() {
            return (int) playerInfoProvider.getCurrentPosition();
        }

        @Override
        public final void onSeekStarted() {
            controlsListener.onSeekStarted();
        }

        @Override
        public final void onSeekProgress(long value) {
            controlsListener.onSeekProgress(value);
        }

        @Override
        public final void onSeekEnded(long value) {
            controlsListener.onSeekEnded(value);
        }
    }
}
