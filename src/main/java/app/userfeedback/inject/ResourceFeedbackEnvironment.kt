package app.userfeedback.inject

import android.content.Context
import de.renmezo.prirodor.R

/** The feedback settings of this app, from its resources: the API gateway's key and the legal terms' page. */
class ResourceFeedbackEnvironment(private val context: Context) : FeedbackEnvironment {
    override val legalTermsUrl: String
        get() = context.getString(R.string.feedback_legal_terms_url)

    override fun getApiKey(): String = context.getString(R.string.api_gateway_key)
}
