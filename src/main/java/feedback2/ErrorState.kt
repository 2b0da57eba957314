package feedback2

sealed class ErrorState(open val message: String) {
    data class Unknown(override val message: String) : ErrorState(message)
    data class UserTokenRequired(override val message: String, val retryCallback: (() -> Unit)?) : ErrorState(message)
    data class UserNameRequired(override val message: String, val retryCallback: (() -> Unit)?) : ErrorState(message)

    /**
     * Only the two sign-in prompts get their own text; Unknown and any other case show the generic
     * text, never the message field.
     */
    val userMessage: String
        get() {
            return when (this) {
                is UserTokenRequired -> "Bitte logge dich zuerst ein."
                is UserNameRequired -> "Bitte nenne uns zuerst deinen Namen."
                else -> return "Ups. Leider ist etwas schief gegangen."
            }
        }
}
