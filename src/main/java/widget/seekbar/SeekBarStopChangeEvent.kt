/*
 * Event for a touch ending on the bar. It carries no position, and equality and hash depend only
 * on the view.
 */
package widget.seekbar

import android.widget.SeekBar

class SeekBarStopChangeEvent(val view: SeekBar) : SeekBarEvent() {

    override fun hashCode(): Int = view.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SeekBarStopChangeEvent && view == other.view
    }

    override fun toString(): String = "SeekBarStopChangeEvent(view=$view)"
}
