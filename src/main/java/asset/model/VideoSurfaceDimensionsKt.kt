/*
 * Any side at zero or below counts as empty, so 1920 by 0 is empty.
 */
package asset.model

val VideoSurfaceDimensions.isEmpty: Boolean
    get() = width <= 0 || height <= 0
