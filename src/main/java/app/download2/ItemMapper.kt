/*
 * Converts one nullable query status entry into a LanletraStatus, passing null through unchanged.
 */
package app.download2

import app.download.LanletraStatus
import lanletra.LanletraStatusQuery

internal class ItemMapper {

    fun map(result: LanletraStatusQuery.IsDownloadable?): LanletraStatus? = result?.let { status ->
        LanletraStatus(
            id = status.id,
            isDownloadable = status.isDownloadable,
        )
    }
}
