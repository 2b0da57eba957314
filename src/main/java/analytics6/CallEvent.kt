package analytics6

/**
 * CallEvent used to record a Call
 */
enum class CallEvent {
    /**
     * a method is called
     */
    MethodCalled
}
