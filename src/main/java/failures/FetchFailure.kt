package failures

import app.nonfatal.NonFatalReport

/**
 * Reported when a detail screen cannot fetch its asset; the type names the kind of asset ("Movie").
 */
class FetchFailure(assetId: String, type: String, cause: Throwable) :
    NonFatalReport.ImportantReport("Failed to fetch $type [$assetId]", cause)
