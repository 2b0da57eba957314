package host

/** An activity that hosts overlay screens and wants to know when one of them is resumed. */
interface FragmentCloseListener {
    fun onOverlayResumed()
}
