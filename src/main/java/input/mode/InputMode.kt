package input.mode

/** Indicates the app's current primary input mode.  */
@JvmInline
value class InputMode internal constructor(private val value: Int) {
  /**
   * Values other than the two constants below print as "Error".
   */
  override fun toString(): String = when (this) {
    touch -> "Touch"
    keyboard -> "Keyboard"
    else -> "Error"
  }

  companion object {
    val keyboard = InputMode(2)
    val touch = InputMode(1)
  }
}
