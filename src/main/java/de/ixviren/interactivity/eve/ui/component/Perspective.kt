/*
 * Chooses which top corners of the PedestalDrawable platform are inset.
 */
package de.ixviren.interactivity.eve.ui.component

enum class Perspective {
    FRONT, LEFT, RIGHT
}
