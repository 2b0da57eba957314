package app.userfeedback.inject

/**
 * The feedback service settings of the running environment: the key sent with each entry and the
 * page of the legal terms shown on the feedback screen.
 */
interface FeedbackEnvironment {
    val legalTermsUrl: String

    fun getApiKey(): String
}
