/*
 * A value event that carries the bar, its progress and whether the user caused the change.
 * Equality and hash cover all three.
 */
package widget.seekbar

import android.widget.SeekBar

class SeekBarProgressChangeEvent(
    val view: SeekBar,
    val progress: Int,
    val fromUser: Boolean,
) : SeekBarEvent() {

    /**
     * Progress is added as is, and fromUser as 1 or 0. For example, a view hash of 2 with progress
     * 5 and fromUser true gives (2*31+5)*31+1 = 2078.
     */
    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + progress
        result = 31 * result + (if (fromUser) 1 else 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SeekBarProgressChangeEvent &&
            view == other.view &&
            progress == other.progress &&
            fromUser == other.fromUser
    }

    override fun toString(): String = "SeekBarProgressChangeEvent(view=$view, progress=$progress, fromUser=$fromUser)"
}
