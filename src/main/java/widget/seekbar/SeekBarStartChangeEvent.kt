/*
 * Event for a touch starting on the bar. Equality and hash depend only on the view, so two starts
 * on equal views are equal.
 */
package widget.seekbar

import android.widget.SeekBar

class SeekBarStartChangeEvent(val view: SeekBar) : SeekBarEvent() {

    override fun hashCode(): Int = view.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is SeekBarStartChangeEvent && view == other.view
    }

    override fun toString(): String = "SeekBarStartChangeEvent(view=$view)"
}
