package de.ixviren.player.core.js

import java.io.File

/** Where the downloaded web player is kept; [PlayerDownloader] fetches and stores it. */
interface PlayerDownloadStore {
    /** Downloads the player from [url] and saves it, unless that version is stored already. */
    suspend fun downloadAndSavePlayer(url: String)

    /** The newest stored player file, or null when none has been downloaded. */
    fun findLatestPlayerFile(): File?

    /** Whether [url] names a newer player than the newest stored one. */
    fun isUpdateAvailable(url: String): Boolean
}
