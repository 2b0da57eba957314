package app.imageloader

import app.imageutil.MapperTarget
import kotlin.comparisons.compareValues

/** Sorts mapper targets from highest to lowest priority. */
internal class MapperPriorityComparator : Comparator<MapperTarget> {
    override fun compare(o1: MapperTarget, o2: MapperTarget): Int {
        // Arguments are swapped so higher priority sorts first.
        return compareValues(o2.priority(), o1.priority())
    }
}
