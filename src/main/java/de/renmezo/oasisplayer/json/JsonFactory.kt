package de.renmezo.oasisplayer.json

import kotlinx.serialization.json.Json

/**
 * The Json instances the player's serializers and its JS messages go through. Unknown keys are
 * skipped, because the core adds keys of its own to the objects it sends.
 */
object JsonFactory {

    private val shared: Json by lazy { create() }

    fun create(): Json = Json { ignoreUnknownKeys = true }

    fun json(): Json = shared
}

internal fun json(): Json = JsonFactory.json()
