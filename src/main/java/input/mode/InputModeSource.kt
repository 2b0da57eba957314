package input.mode

/** Holds the current input mode (touch or keyboard). */
interface InputModeSource {
    val mode: InputMode
}
