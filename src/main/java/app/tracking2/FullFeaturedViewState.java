/*
 * Tracks one playback session as an integer state machine and reports each step to a fixed array
 * of PlayerTrackingListener objects. Public methods ask setState for a target state, and
 * applyTransition both accepts or refuses the pair and fires the matching listener callbacks
 * before the new state is stored. Progress reports take one of two paths: livestreams get
 * wall-clock view time, and other clips get ProgressTracker view time plus progress in 10% steps.
 * Seed view times come from a JSONObject in the constructor and go back out through saveState, and
 * listeners read and write their own data in the same object.
 */
package app.tracking2;

import app.teaser2.JalveRixMetadata;
import org.json.JSONException;
import org.json.JSONObject;

public class FullFeaturedViewState {
    /**
     * These keys are used both for reading the seed values in the constructor and for writing them
     * in saveState, so a saved object can be passed to a new instance.
     */
    public static String VIEW_TIME_KEY = "viewTime";
    public static String AD_VIEW_TIME_KEY = "adViewTime";

    private final JalveRixMetadata player;
    private final PlayerTrackingListener[] listeners;
    private final int initialAdViewTime;
    private final int initialViewTime;
    private int adViewTime;
    private int viewTime;
    /**
     * Current state code; stateName maps 0 to READY and 1 to 9 to the other names, and only
     * setState assigns it.
     */
    private int state = 0;
    /**
     * Set by startPlayback, while playbackStarted is set by onAdStarted; the 1 to 2 transition
     * needs both to be true.
     */
    private boolean started = false;
    private boolean playbackStarted = false;
    private boolean timerStarted = false;
    private boolean adReady = false;
    /**
     * Highest progress step already reported, from 0 to 100 in tens.
     */
    private int lastQuartile = 0;
    /**
     * Stays -1 until startViewTimer runs; updateViewTime treats any value of zero or below as no
     * elapsed time.
     */
    private long startTimeMillis = -1;
    /**
     * Minute count at the last onLive report; it starts at 0.
     */
    private int lastMinute;
    private boolean systemMuted;
    private String abortReason;
    /**
     * A value of -1 means no volume has been reported yet, so only the system mute flag counts.
     */
    private int volumePercent = -1;
    /**
     * This starting label matches neither computed label, so the first updateMuteState call always
     * notifies listeners.
     */
    private String muteState = "not set";
    /**
     * Set by resetOnSeek so that the next progress step is taken as a new baseline instead of
     * being reported.
     */
    private boolean pendingReset;
    private final ProgressTracker tracker;

    private void updateMuteState() {
        // Example: setVolume(0) gives "Mute" even when not system muted, while setVolume(40) with
        // systemMuted false gives "Not Mute".
        String nextState = this.volumePercent != -1 ? (this.volumePercent == 0 || this.systemMuted ? "Mute" : "Not Mute") : (this.systemMuted ? "Mute" : "Not Mute");
        if (!nextState.equals(this.muteState)) {
            this.muteState = nextState;
            for (PlayerTrackingListener listener : this.listeners) {
                listener.setMuteStatus(nextState);
            }
        }
    }

    private void setState(int newState) {
        // Callbacks run inside the check, before the state is assigned; a refused request only
        // logs and leaves the state unchanged.
        if (this.applyTransition(this.state, newState)) {
            System.out.println("JalveRixService: Changing state from " + this.stateName(this.state) + " to " + this.stateName(newState));
            this.state = newState;
            return;
        }
        System.out.println("JalveRixService: Invalid state change requested from current state " + this.stateName(this.state) + " to " + this.stateName(newState));
    }

    // Runs the listener callbacks for a state change; returns false if the change is not allowed.
    private boolean applyTransition(int lastState, int nextState) {
        switch (lastState) {
            case 0: {
                switch (nextState) {
                    case 1: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onBuffering();
                        }
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                break;
            }
            case 1: {
                switch (nextState) {
                    case 2: {
                        // Example: onAdStarted first sets playbackStarted but is refused because
                        // started is false, and a later startPlayback then succeeds and fires
                        // onRebuffer.
                        if (!this.playbackStarted || !this.started) return false;
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onRebuffer();
                        }
                        break;
                    }
                    case 5: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onMute();
                        }
                        break;
                    }
                    case 8: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onErrorReported(this.abortReason);
                        }
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                break;
            }
            case 2: {
                switch (nextState) {
                    case 3: {
                        if (adReady) {
                            for (PlayerTrackingListener listener : this.listeners) {
                                listener.onFullscreenExited();
                            }
                        }
                        this.setAdPlaying(false);
                        break;
                    }
                    case 5: {
                        // Entering state 5 from 2 starts the wall-clock timer used for livestream
                        // view time.
                        this.startViewTimer();
                        break;
                    }
                    case 8: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onErrorReported(this.abortReason);
                        }
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                break;
            }
            case 3: {
                switch (nextState) {
                    case 3: {
                        this.setAdPlaying(true);
                        break;
                    }
                    case 5: {
                        throw null;
                    }
                    case 4: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onStarted();
                        }
                        break;
                    }
                    case 8: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onErrorReported(this.abortReason);
                        }
                        break;
                    }
                    case 7: {
                        throw null;
                    }
                    default: {
                        return false;
                    }
                }
                break;
            }
            case 4: {
                switch (nextState) {
                    case 3: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onPaused();
                        }
                        break;
                    }
                    case 8: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onErrorReported(this.abortReason);
                        }
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                break;
            }
            case 5: {
                switch (nextState) {
                    case 3: {
                        if (adReady) {
                            throw null;
                        }
                        this.setAdPlaying(false);
                    }
                    case 5: {
                        break;
                    }
                    case 6: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onResumed();
                        }
                        break;
                    }
                    // Each listener gets onStopped and then onCompleted before the next listener
                    // is called.
                    case 7: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onStopped();
                            listener.onCompleted();
                        }
                        break;
                    }
                    case 8: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onErrorReported(this.abortReason);
                        }
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                break;
            }
            case 6: {
                switch (nextState) {
                    // After onMute this case falls through into the break of case 6; asking for 6
                    // while already in 6 is accepted with no callbacks.
                    case 5: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onMute();
                        }
                    }
                    case 6: {
                        break;
                    }
                    case 8: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onErrorReported(this.abortReason);
                        }
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                break;
            }
            case 7: {
                switch (nextState) {
                    case 9: {
                        for (PlayerTrackingListener listener : this.listeners) {
                            listener.onLoaded();
                        }
                        break;
                    }
                    default: {
                        return false;
                    }
                }
                break;
            }
            // States 8, 9 and any unknown code refuse every request, so once aborted or at the end
            // screen the state stays fixed for this instance.
            default: {
                return false;
            }
        }
        return true;
    }

    private void updateViewTime() {
        int difference = 0;
        if (this.startTimeMillis > 0) {
            // Whole seconds, truncated: 125,900 ms elapsed gives 125.
            difference = (int) ((System.currentTimeMillis() - this.startTimeMillis) / 1000);
        }
        this.viewTime = this.initialViewTime + difference;
        for (PlayerTrackingListener listener : this.listeners) {
            listener.onViewTime(this.viewTime);
        }
        if (this.state == 5) {
            int m = difference / 60;
            // The && binds before the ||, so onLive fires once for each new minute up to 5 and
            // after that every 5 minutes; with lastMinute 5 it fires next at 10, then at 15.
            if (m <= 5 && m > this.lastMinute || m >= this.lastMinute + 5) {
                for (PlayerTrackingListener listener : this.listeners) {
                    listener.onLive();
                }
                this.lastMinute = m;
            }

            for (PlayerTrackingListener listener : this.listeners) {
                // In this path the value sent is the elapsed seconds, not a clip position.
                listener.onSeek(difference);
            }
        }
    }

    private void onProgress(int position, String id) {
        // In any other state the call is ignored and the tracker is not updated.
        if (this.state == 5 || this.state == 6) {
            this.tracker.update(position);
            int i;
            for (PlayerTrackingListener listener : this.listeners) {
                listener.onSeek(this.tracker.getPosition());
            }
            // Adding the seed keeps restored view time growing from where it was saved.
            this.viewTime = this.tracker.getViewTime() + this.initialViewTime;
            for (PlayerTrackingListener listener : this.listeners) {
                listener.onViewTime(this.viewTime);
            }
            if (this.state == 5) {
                i = 0;
                // Position 45 of a 100 length clip gives 0.45 and so step 40, and exactly half
                // gives 40 because the checks are strict; a length of 0 makes d infinite (step 90)
                // or NaN at position 0 (step 0).
                double d = position / (double) this.player.getClipLength();
                if (d == 1.0) {
                    i = 100;
                } else if (d > 0.9) {
                    i = 90;
                } else if (d > 0.8) {
                    i = 80;
                } else if (d > 0.7) {
                    i = 70;
                } else if (d > 0.6) {
                    i = 60;
                } else if (d > 0.5) {
                    i = 50;
                } else if (d > 0.4) {
                    i = 40;
                } else if (d > 0.3) {
                    i = 30;
                } else if (d > 0.2) {
                    i = 20;
                } else if (d > 0.1) {
                    i = 10;
                }
                // After a seek the current step becomes the baseline, so seeking back to 20% lets
                // 30% be reported again, and jumping ahead does not report the skipped steps.
                if (this.pendingReset) {
                    this.lastQuartile = i;
                    this.pendingReset = false;
                }
                // Steps only go up between resets, so each one is reported at most once.
                if (i > this.lastQuartile) {
                    for (PlayerTrackingListener listener : this.listeners) {
                        listener.onEntitlementProgress(i, id);
                    }
                    this.lastQuartile = i;
                }
            }
        }
    }

    /**
     * Code 0 and any code outside 1 to 9 both give "READY".
     */
    private String stateName(int stateValue) {
        switch (stateValue) {
            case 1: {
                return "INITIALIZATION";
            }
            case 2: {
                return "PLAYBACK_STARTED";
            }
            case 3: {
                return "AD_PLAYING";
            }
            case 4: {
                return "AD_PAUSED";
            }
            case 5: {
                return "VIDEO_PLAYING";
            }
            case 6: {
                return "VIDEO_PAUSED";
            }
            case 7: {
                return "FINISHED";
            }
            case 8: {
                return "ABORTED";
            }
            case 9: {
                return "END_SCREEN";
            }
        }
        return "READY";
    }

    // Always fails with a NullPointerException.
    private void setAdPlaying(boolean playing) {
        throw null;
    }

    private void startViewTimer() {
        // The guard makes the start time fixed by the first call, so later calls neither reset the
        // clock nor fire onSkipped again.
        if (!this.timerStarted) {
            this.startTimeMillis = System.currentTimeMillis();
            this.timerStarted = true;
            for (PlayerTrackingListener listener : this.listeners) {
                listener.onSkipped();
            }
        }
    }

    /**
     * Listeners get onContentChanged before they read saved data, and the final seed fields are
     * assigned on both branches.
     */
    public FullFeaturedViewState(JalveRixMetadata player, JSONObject builder, PlayerTrackingListener... listeners) {
        this.player = player;
        this.listeners = listeners;

        for (PlayerTrackingListener listener : listeners) {
            listener.onContentChanged(this.player);
        }
        // A null builder means a fresh session, and missing keys fall back to 0 through optInt.
        if (builder != null) {
            this.initialViewTime = builder.optInt(VIEW_TIME_KEY, 0);
            this.initialAdViewTime = builder.optInt(AD_VIEW_TIME_KEY, 0);
            for (PlayerTrackingListener listener : listeners) {
                // Each listener reads inside its own try, so one failing listener does not stop
                // the others from reading.
                try {
                    listener.readFrom(builder);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else {
            this.initialViewTime = 0;
            this.initialAdViewTime = 0;
        }
        this.viewTime = this.initialViewTime;
        this.adViewTime = this.initialAdViewTime;
        this.tracker = new ProgressTracker();
    }

    public JalveRixMetadata getPlayer() {
        return player;
    }

    /**
     * The reason is stored before the transition because applyTransition passes it to
     * onErrorReported; states 1 to 6 accept state 8.
     */
    public void abort(String reason) {
        this.abortReason = reason;
        this.setState(8);
    }

    public void resumeAd() {
        // Asking for 3 from state 4 makes the listeners get onPaused; in any other state nothing
        // is requested.
        if (this.state == 4) {
            this.setState(3);
        }
    }

    /**
     * Accepted only from state 0, where listeners get onBuffering; otherwise it is logged and
     * refused.
     */
    public void init() {
        this.setState(1);
    }

    public void onPlayerProgress(int position, String id) {
        // Livestreams ignore the position and id and use elapsed wall-clock time instead.
        if (this.player.isLivestream()) {
            this.updateViewTime();
        } else {
            this.onProgress(position, id);
        }
    }

    /**
     * Forwards to each listener's onReplay without checking or changing the state; the notify
     * methods below likewise forward to one listener callback each.
     */
    public void notifyPaused() {
        for (PlayerTrackingListener listener : this.listeners) {
            listener.onReplay();
        }
    }

    public void notifyAdStart() {
        for (PlayerTrackingListener listener : this.listeners) {
            listener.onAdStarted();
        }
    }

    public void notifyVideoStart() {
        for (PlayerTrackingListener listener : this.listeners) {
            listener.onUnloaded();
        }
    }

    public void notifyViewStart() {
        for (PlayerTrackingListener listener : this.listeners) {
            listener.onAdEnded();
        }
    }

    /**
     * From state 5 this fires onStopped and onCompleted; states 0, 1, 2, 4, 6, 7, 8 and 9 refuse
     * it.
     */
    public void finish() {
        this.setState(7);
    }

    public void startPlayback(boolean playFirstAd) {
        this.started = true;
        // This callback fires before setState, so it still runs when the 1 to 2 transition is then
        // refused.
        if (playFirstAd && 1 == this.state) {
            for (PlayerTrackingListener listener : this.listeners) {
                listener.onFullscreenEntered();
            }
        }
        this.setState(2);
    }

    /**
     * Writes the current view times first and then lets each listener add its own keys; a failed
     * put is logged and the listeners still write.
     */
    public void saveState(JSONObject builder) {
        try {
            builder.put(VIEW_TIME_KEY, this.viewTime);
            builder.put(AD_VIEW_TIME_KEY, this.adViewTime);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (PlayerTrackingListener listener : this.listeners) {
            try {
                listener.writeOut(builder);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Outside states 5 and 6 nothing happens; the tracker reset clears only its last position, so
     * the seek jump is not counted as view time while the total so far is kept.
     */
    public void resetOnSeek() {
        if (this.state != 5 && this.state != 6) {
            return;
        }
        this.pendingReset = true;
        for (PlayerTrackingListener listener : this.listeners) {
            listener.onBookmark();
        }
        this.tracker.reset();
    }

    /**
     * Sets playbackStarted before the request so that the 1 to 2 guard can pass once startPlayback
     * has also run.
     */
    public void onAdStarted() {
        this.playbackStarted = true;
        this.setState(2);
    }

    /**
     * From state 5 listeners get onResumed, from 6 it is a silent no-op, and other states refuse
     * it.
     */
    public void pauseVideo() {
        this.setState(6);
    }

    /**
     * From 1 or 6 listeners get onMute, from 2 the view timer starts, and from 5 it is a silent
     * no-op.
     */
    public void playVideo() {
        this.setState(5);
    }

    public void dispose() {
        // Uses "dispose" as the reason, so listeners get onErrorReported("dispose") when the
        // current state accepts 8.
        this.abort("dispose");
    }

    public void notifyEvent(String eventName) {
        for (PlayerTrackingListener listener : this.listeners) {
            listener.setConnectionType(eventName);
        }
    }

    public void setSystemMuted(boolean muted) {
        // Each setter stores its input and recomputes the label, so the order of the two calls
        // does not change the result.
        this.systemMuted = muted;
        this.updateMuteState();
    }

    public void setVolume(int volume) {
        this.volumePercent = volume;
        this.updateMuteState();
    }

    public void notifyReason(String reason) {
        for (PlayerTrackingListener listener : this.listeners) {
            listener.setVideoMode(reason);
        }
    }
}
