/*
 * Names the shimmer layers; ROOT is the only one.
 */
package de.ixviren.foundation.ui

enum class ShimmerLayer {
    ROOT,
}
