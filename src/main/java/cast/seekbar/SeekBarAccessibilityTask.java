/*
 * Runnable that, when run, sends accessibility event type 4 to the cast seek bar it was built
 * with.
 */
package cast.seekbar;

import com.google.android.gms.cast.framework.media.widget.CastSeekBar;

public final class SeekBarAccessibilityTask implements Runnable {
    public final CastSeekBar seekBar;

    public SeekBarAccessibilityTask(CastSeekBar castSeekBar) {
        this.seekBar = castSeekBar;
    }

    @Override
    public final void run() {
        this.seekBar.sendAccessibilityEvent(4);
    }
}
