package feedback2

sealed class ErrorState(open val message: String) {
    data class UnknownError(override val message: String) : ErrorState(message)
    data class UserTokenRequiredError(override val message: String, val retryCallback: (() -> Unit)?) : ErrorState(message)
    data class UserNameRequiredError(override val message: String, val retryCallback: (() -> Unit)?) : ErrorState(message)

    /**
     * Only the two sign-in prompts get their own text; UnknownError and any other case show the generic
     * text, never the message field.
     */
    val userMessage: String
        get() {
            return when (this) {
                is UserTokenRequiredError -> "Bitte logge dich zuerst ein."
                is UserNameRequiredError -> "Bitte nenne uns zuerst deinen Namen."
                else -> return "Ups. Leider ist etwas schief gegangen."
            }
        }
}
