/*
 * Adds up forward movement of a reported playback position into a view-time total, ignoring
 * negative values and backward jumps. A reset clears only the last known position, so the total
 * survives seeks.
 */
package app.tracking2;

public class ProgressTracker {

    private int initialPosition = -1;
    private int lastPosition = -1;

    private int counter = 0;
    private int viewTime = 0;

    public int getViewTime() {
        return viewTime;
    }

    public int getPosition() {
        // Before any update, or after a reset, this returns 0 instead of -1.
        return Math.max(0, lastPosition);
    }

    // Only forward movement from a known position adds to the view time.
    public void update(int value) {
        if (value < 0) {
            return;
        }

        // Example: updates 10, 15, 12, 20 add 5, then nothing, then 8, for a total of 13.
        if (lastPosition != -1 && value > lastPosition) {
            int delta = value - lastPosition;
            this.viewTime = viewTime + delta;
        }

        this.lastPosition = value;
    }

    public void reset() {
        this.lastPosition = -1;
    }
}
