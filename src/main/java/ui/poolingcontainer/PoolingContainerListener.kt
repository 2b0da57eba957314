package ui.poolingcontainer

/** Told when the view it was added to (addPoolingContainerListener) is recycled by its pooling container. */
fun interface PoolingContainerListener {
    fun onRecycled()
}
