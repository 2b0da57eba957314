/*
 * Fits an image into a container by scaling it uniformly so one side matches the container and
 * offsetting it along the other side according to the alignment pair. computeTransform stores the
 * four sizes in fields, the private predicates compare how much spare room each axis leaves, and
 * the chosen fit method reads the same fields to build a Result of offsets and scale.
 */
package de.ixviren.mobile.app.legacyui

import kotlin.math.roundToInt

class ImageFitCalculator(private val alignment: Pair<HorizontalAlignment, VerticalAlignment>) {
    data class Result(
        val dx: Float = 0f,
        val dy: Float = 0f,
        val scaleFactor: Float = 1f,
    ) {
        companion object {
            val ZERO = Result()
        }
    }

    /**
     * Set by computeTransform on every call and read by all predicates and fit methods, so calls
     * on one instance must not overlap.
     */
    private var imageWidth = 0
    private var imageHeight = 0
    private var containerWidth = 0
    private var containerHeight = 0

    /**
     * Matches the container width and aligns vertically; e.g. a 100x50 image in a 200x200
     * container gives ratio 2, required height 100 and a Center dy of (200 - 100) / 2 = 50.
     */
    private fun computeHorizontalFit(): Result {
        val inputToOutputRatio = containerWidth / imageWidth.toFloat()
        val requiredHeight = (imageHeight * inputToOutputRatio).roundToInt()
        val dx = 0f
        val dy = when (alignment.second) {
            VerticalAlignment.Top -> 0f
            VerticalAlignment.Center -> (containerHeight - requiredHeight) / 2f
            VerticalAlignment.Bottom -> (containerHeight - requiredHeight).toFloat()
        }

        return Result(dx, dy, inputToOutputRatio)
    }

    private fun computeVerticalFit(): Result {
        val inputToOutputRatio = containerHeight / imageHeight.toFloat()
        val requiredWidth = (imageWidth * inputToOutputRatio).roundToInt()
        val dx = when (alignment.first) {
            HorizontalAlignment.Start -> 0f
            HorizontalAlignment.Center -> (containerWidth - requiredWidth) / 2f
            HorizontalAlignment.End -> (containerWidth - requiredWidth).toFloat()
        }
        val dy = 0f

        return Result(dx, dy, inputToOutputRatio)
    }

    private fun fitsWithin(): Boolean = fitsWidth() && fitsHeight()

    private fun fitsWidth(): Boolean = containerWidth - imageWidth >= 0

    private fun fitsHeight(): Boolean = containerHeight - imageHeight >= 0

    private fun fitsCombined(): Boolean = (containerWidth - imageWidth - (containerHeight - imageHeight)) >= 0

    /**
     * Ties count as a width fit, so equal spare room picks the vertical-alignment path;
     * fitsCombined is this same comparison rearranged.
     */
    private fun isWidthFit(): Boolean = (containerWidth - imageWidth) >= (containerHeight - imageHeight)

    private fun overflowsWidth(): Boolean = !fitsWidth() && fitsHeight()

    private fun overflowsBoth(): Boolean = !fitsWidth() && !fitsHeight()

    private fun fitsWidthOnly(): Boolean = fitsWidth() && !fitsHeight()

    /**
     * Each branch here has less spare room in width than in height, which makes width the side to
     * match.
     */
    private fun usesHorizontalAlignment(): Boolean {
        return (fitsWithin() && !isWidthFit()) ||
            overflowsWidth() ||
            (overflowsBoth() && !fitsCombined())
    }

    private fun usesVerticalAlignment(): Boolean {
        return (fitsWithin() && isWidthFit()) ||
            fitsWidthOnly() ||
            (overflowsBoth() && fitsCombined())
    }

    // Scales the image to fill the container along one axis and offsets it along the other by the alignment.
    fun computeTransform(imageWidth: Int, imageHeight: Int, containerWidth: Int, containerHeight: Int): Result {
        this.imageWidth = imageWidth
        this.imageHeight = imageHeight
        this.containerWidth = containerWidth
        this.containerHeight = containerHeight

        return when {
            usesHorizontalAlignment() -> computeHorizontalFit()
            usesVerticalAlignment() -> computeVerticalFit()
            else -> Result.ZERO
        }
    }
}
