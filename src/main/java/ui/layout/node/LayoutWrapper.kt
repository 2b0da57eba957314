/*
 * Inner coordinator of a layout node; it measures, hit-tests and draws the node's children with
 * the node's measure policy. A lookahead delegate runs a parallel measurement over the lookahead
 * children using the lookahead intrinsics. It is created at construction when the node has a
 * lookahead root, or later through ensureDelegate. Each measure pass first marks every child
 * NotUsed, then stores the result of the policy's measure. Placing with a layer marks the layout
 * dirty whenever isValid reports false.
 */
package ui.layout.node

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.Placeable
import graphics.Canvas
import graphics.Color2
import graphics.TeaserBrandAdapter
import graphics.createPaint
import ui.graphics.tracking.GraphicsLayer
import ui.input.PointerType
import ui.layout.AlignmentLine

internal class LayoutWrapper(layoutNode: DownloadPreparer) : NodeCoordinator(layoutNode) {

    /**
     * bindTo(this) in init ties this scope to the coordinator before any measurement.
     */
    override val measureScope = PlaybackStateProvider()

    override var lookaheadDelegate: DownloadProgressMonitor? = null
        protected set

    init {
        measureScope.bindTo(this)
        // Only nodes under a lookahead root get a delegate up front; otherwise ensureDelegate
        // creates one on demand.
        lookaheadDelegate = if (layoutNode.lookaheadRoot != null) LookaheadWrapper() else null
    }

    private fun invalidateLayer() {
        // Runs after every placement with a layer; the dirty mark is requested only when isValid
        // is false.
        if (!isValid()) {
            layoutNode.measurePassState.markLayoutDirty()
        }
    }

    override fun ensureDelegate() {
        if (lookaheadDelegate == null) {
            lookaheadDelegate = LookaheadWrapper()
        }
    }

    override fun placeWithLayer(position: Long, zIndex: Float, layer: GraphicsLayer) {
        super.placeWithLayer(position, zIndex, layer)
        invalidateLayer()
    }

    override fun placeWithLayerBlock(position: Long, zIndex: Float, layerBlock: (GraphicsLayerScope.() -> Unit)?) {
        super.placeWithLayerBlock(position, zIndex, layerBlock)
        invalidateLayer()
    }

    override fun minIntrinsicHeight(width: Int) = layoutNode.minIntrinsicHeightOf(width)

    override fun minIntrinsicWidth(height: Int) = layoutNode.minIntrinsicWidthOf(height)

    override fun hitTest(
        hitTestSource: NodeCoordinator.AdError,
        pointerPosition: Long,
        hitTestResult: CompilationItemAdapter,
        pointerType: PointerType,
        isInLayer: Boolean,
    ) {
        // isOverlay is passed to each child test as its in-layer flag; isWithin decides whether
        // children are tested at all.
        var isOverlay = isInLayer
        var isWithin = false
        if (hitTestSource.accepts(layoutNode)) {
            if (isPointerInside(pointerPosition)) {
                isWithin = true
            } else {
                val isTouchEvent = pointerType == PointerType.Touch
                // A touch just outside the bounds still hits within the minimum touch target,
                // but is then no longer treated as inside the layer.
                if (isTouchEvent && distanceFromEdge(pointerPosition, minimumTouchTargetSize()).isFinite()) {
                    isOverlay = false
                    isWithin = true
                }
            }
        }

        if (isWithin) {
            // Child hit tests may change the depth, so it is saved and restored after the loop.
            val depth = hitTestResult.hitDepth
            val children = layoutNode.orderedChildren()
            val content = children.content
            // Walks orderedChildren backwards, so later children are tested before earlier ones;
            // detached children are skipped.
            for (i in children.size - 1 downTo 0) {
                val node = content[i] as DownloadPreparer
                if (node.isAttached) {
                    hitTestSource.childHitTest(node, pointerPosition, hitTestResult, pointerType, isOverlay)
                    if (hitTestResult.hasHit()) {
                        // A hit stops the search unless the child's outer coordinator shares with
                        // siblings; a sharing child's hits are accepted and earlier siblings are
                        // still tested.
                        if (!node.outerCoordinator.shouldShareWithSiblings()) {
                            break
                        }
                        hitTestResult.acceptHits()
                    }
                }
            }
            hitTestResult.hitDepth = depth
        }
    }

    private inner class LookaheadWrapper : DownloadProgressMonitor(this@LayoutWrapper) {
        override fun minIntrinsicHeight(width: Int) =
            layoutNode.minLookaheadIntrinsicHeight(width)

        override fun minIntrinsicWidth(height: Int) =
            layoutNode.minLookaheadIntrinsicWidth(height)

        override fun maxIntrinsicHeight(width: Int) =
            layoutNode.maxLookaheadIntrinsicHeight(width)

        override fun maxIntrinsicWidth(height: Int) =
            layoutNode.maxLookaheadIntrinsicWidth(height)

        /**
         * Marks each child's lookahead state NotUsed, then measures the lookahead children with
         * the node's policy and keeps the result; each child must have a lookahead state here, or
         * the double-bang throws.
         */
        override fun measure(constraints: Long): Placeable {
            performLookaheadMeasure(constraints = constraints)
            val children = layoutNode.childrenNodes()
            val content = children.content
            for (i in 0 until children.size) {
                (content[i] as DownloadPreparer).lookaheadPassState!!
                    .markNotUsed(DownloadPreparer.LayoutState.NotUsed)
            }
            setMeasureResult(
                layoutNode.measurePolicy
                    .run { measure(layoutNode.lookaheadChildren, constraints) }
            )
            return this
        }

        override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int {
            // A line missing from the measure result is cached and returned as Int.MIN_VALUE.
            val value = measureResult.alignmentLines[alignmentLine] ?: Int.MIN_VALUE
            cachedAlignmentLines.set(alignmentLine, value)
            return value
        }

        override fun invalidateLayout() {
            layoutNode.lookaheadPassState!!.invalidateLayout()
        }
    }

    override fun measure(constraints: Long): Placeable {
        // In a lookahead pass the delegate's lookahead constraints replace the incoming ones, and
        // the delegate must exist then.
        val measureConstraints =
            if (isLookaheadPass) lookaheadDelegate!!.lookaheadConstraints else constraints
        performMeasure(constraints = measureConstraints)
        val children = layoutNode.childrenNodes()
        val content = children.content
        for (i in 0 until children.size) {
            (content[i] as DownloadPreparer).measurePassState.markNotUsed(DownloadPreparer.LayoutState.NotUsed)
        }
        setMeasureResult(
            layoutNode.measurePolicy
                .run { measure(layoutNode.children, measureConstraints) }
        )
        // onMeasured runs only after the new measure result is set.
        onMeasured()
        return this
    }

    override fun maxIntrinsicHeight(width: Int) = layoutNode.maxIntrinsicHeightOf(width)

    override fun maxIntrinsicWidth(height: Int) = layoutNode.maxIntrinsicWidthOf(height)

    override fun calculateAlignmentLine(alignmentLine: AlignmentLine): Int =
        when (val delegate = lookaheadDelegate) {
            null -> measureResult.alignmentLines[alignmentLine] ?: Int.MIN_VALUE
            else -> delegate.calculateAlignmentLine(alignmentLine)
        }

    override fun draw(canvas: Canvas, graphicsLayer: GraphicsLayer?) {
        // Children are drawn first, in orderedChildren order, so the bounds border ends up on top
        // of them.
        val isShowingLayoutBounds = ToolkitState.forNode(layoutNode)

        val children = layoutNode.orderedChildren()
        val content = children.content
        for (i in 0 until children.size) {
            val node = content[i] as DownloadPreparer
            if (node.isAttached) node.draw(canvas, graphicsLayer)
        }

        if (isShowingLayoutBounds.showLayoutBounds)
            drawBorder(canvas = canvas, paint = boundsPaint)
    }

    companion object {
        /**
         * One stroke paint with stroke width 1f, shared by every instance, draws the layout
         * bounds.
         */
        private val boundsPaint =
            createPaint().apply {
                setColor(Color2.Default.highlight())
                setStrokeWidth(1f)
                setStyle(TeaserBrandAdapter.Default.stroke())
            }
    }
}
