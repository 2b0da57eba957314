package ui.graphics.tracking

import collection.MutableScatterSet
import collection.ObjectSetFactory
import graphics.ComposeAssert

public class LayerDependencyTracker {
    // the only dependency while no more than one has been added
    private var firstLayer: GraphicsLayer? = null

    // all dependencies once a second one has been added
    private var dependencies: MutableScatterSet<GraphicsLayer>? = null

    // cleared and reported as not new when it is added again
    private var lastLayer: GraphicsLayer? = null

    // when set, layers contained here are reported as not new
    private var removedDependencies: MutableScatterSet<GraphicsLayer>? = null

    private var tracking: Boolean = false

    /** Adds [graphicsLayer] as a dependency and returns whether it is new. */
    public fun addDependency(graphicsLayer: GraphicsLayer): Boolean {
        if (!tracking) {
            ComposeAssert.fail("Only add dependencies during a tracking")
        }
        when {
            dependencies != null -> dependencies!!.add(graphicsLayer)

            // Adding a second layer moves storage from the single field into a set. If the same
            // layer is added twice, the set holds it once.
            firstLayer != null -> {
                dependencies = ObjectSetFactory.create<GraphicsLayer>()
                dependencies!!.add(firstLayer!!)
                dependencies!!.add(graphicsLayer)
                firstLayer = null
            }

            else -> firstLayer = graphicsLayer
        }

        // While this set exists, it alone decides whether a layer is new, and lastLayer is neither
        // checked nor cleared.
        if (removedDependencies != null) {
            return (graphicsLayer !in removedDependencies!!)
        }

        // Compared by identity, not equality.
        if (lastLayer === graphicsLayer) {
            lastLayer = null
            return false
        }

        return true
    }
}
