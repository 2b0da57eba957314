/*
 * Minor non-fatal report whose message names the playback source for which a token was refreshed.
 */
package token.refresh

import app.nonfatal.NonFatalReport

class TokenRefreshMessage(source: String) : NonFatalReport.MinorReport(
    message = "Token successfully refreshed for $source playback."
)
