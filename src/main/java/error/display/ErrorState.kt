package error.display

import android.content.Context
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.error.AgeRestrictedError
import de.renmezo.oasisplayer.error.OasisError

/**
 * Data class for manage error state to be shown by [ErrorControlsView]
 */
internal data class ErrorState(
    val errorTitle: String,
    val errorMessage: String
) {

    companion object {
        fun create(context: Context, error: OasisError): ErrorState {
            // title is built from the error type
            val title = context.resources.getString(R.string.error_type_title, error.type.jsName)

            val message = if (error is AgeRestrictedError) {
                // Only FSK 18 has its own text. Every other rating, such as 12, gets the FSK 16
                // message.
                when (error.age) {
                    18 -> context.getString(R.string.error_message_fsk_18)
                    else -> context.getString(R.string.error_message_fsk_16)
                }
            } else {
                // get error message and apply some more string processing
                error.type.localizedMessage(context)
                    // keep only the first paragraph
                    .substringBefore("\n\n")
                    // double the remaining line breaks
                    .replace("\n", "\n\n")
            }

            return ErrorState(title, message)
        }
    }
}
