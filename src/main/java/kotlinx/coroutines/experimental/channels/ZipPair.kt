package kotlinx.coroutines.experimental.channels

// Pairs up the elements of two zipped channels
private object ZipPair : Function2<Any?, Any?, Pair<Any?, Any?>> {
    /**
     * Keeps argument order, so the first channel's element becomes Pair.first.
     */
    override fun invoke(first: Any?, second: Any?) = Pair(first, second)
}
