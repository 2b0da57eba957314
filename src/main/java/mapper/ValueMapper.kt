package mapper

import ad.session.client.SessionMetadata
import beldato.SessionData

/**
 * SessionData is built from activeAddons alone.
 */
class ValueMapper  {

    fun mapToModel(input: SessionMetadata): SessionData {
        // The value is passed through as is, with no copy or filtering.
        return SessionData(activeAddons = input.activeAddons)
    }
}
