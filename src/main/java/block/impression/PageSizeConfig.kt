package block.impression

/**
 * Paging sizes of an editorial block page: [maxRangeSize] is how many items at most may remain
 * after the last visible one for the list to report it.
 */
class PageSizeConfig(val maxRangeSize: Int) {
    companion object {
        private val default = PageSizeConfig(maxRangeSize = 5)

        fun current(): PageSizeConfig = default
    }
}
