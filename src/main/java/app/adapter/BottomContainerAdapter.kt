package app.adapter

/**
 * Fills the controls' bottom container.
 */
open class BottomContainerAdapter
