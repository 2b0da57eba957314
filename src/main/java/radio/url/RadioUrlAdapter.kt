package radio.url

import logging.Logger
import app.nonfatal.NonFatalReportSink
import app.radio.RadioPlaybackContent
import app.radio2.TrackerException

@Deprecated(
    "Should be removed with old home implementation. In new home implementation " +
            "the url adaptation is part of the data layer.",
)
class RadioUrlAdapter(
    private val errorReporter: NonFatalReportSink,
) {

    fun ensureSecureUrl(radioPlaybackContent: RadioPlaybackContent): RadioPlaybackContent = if (
        radioPlaybackContent.url.startsWith("http://", ignoreCase = true)
    ) {
        Logger.tag("RadioPlayer").log("Replacing 'http' with 'https' protocol")
        // The report wraps a SecurityException, and both messages name the channel and its
        // insecure URL before anything is changed.
        errorReporter.report(
            TrackerException(
                "Radio Channel [${radioPlaybackContent.name}] has insecure url '${radioPlaybackContent.url}', So replacing 'http' with 'https' protocol. ",
                SecurityException("Radio Channel [${radioPlaybackContent.name}] has insecure url '${radioPlaybackContent.url}'")))
        radioPlaybackContent.copy(url = radioPlaybackContent.url.replaceFirst("http://", "https://", ignoreCase = true))
    } else {
        radioPlaybackContent
    }

    companion object
}
