package app.imageloader

import app.imageutil.FetcherTarget
import kotlin.comparisons.compareValues

/** Sorts fetcher targets from highest to lowest priority. */
internal class FetcherPriorityComparator : Comparator<FetcherTarget<*>> {
    override fun compare(o1: FetcherTarget<*>, o2: FetcherTarget<*>): Int {
        // Arguments are swapped so higher priority sorts first.
        return compareValues(o2.priority(), o1.priority())
    }
}
