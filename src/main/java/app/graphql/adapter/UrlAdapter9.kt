/*
 * Converts the title image of the playlist metadata query, a single required url string, between
 * JSON and TitleImage.
 */
package app.graphql.adapter

import app.graphql.query.PlaybackController as PlayerPlaylistMetadataByPlaylistIdQuery
import apollo.api.Adapter
import apollo.api.Adapters
import apollo.api.Assertions
import apollo.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter

object UrlAdapter9 : Adapter<PlayerPlaylistMetadataByPlaylistIdQuery.TitleImage> {
	override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PlayerPlaylistMetadataByPlaylistIdQuery.TitleImage {
		// Stays null when the url key is absent; in that case the missing-field check ends parsing
		// before the constructor runs.
		var _url: String? = null
		loop@while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> _url = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
				else -> break@loop
			}
		}
		if (_url == null) {
			Assertions.missingField(reader, "url")
		}
		return PlayerPlaylistMetadataByPlaylistIdQuery.TitleImage(
				url = _url
		)
	}

	override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PlayerPlaylistMetadataByPlaylistIdQuery.TitleImage) {
		// Writes only url, matching the single selected key in RESPONSE_NAMES.
		writer.name("url")
		Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.url)
	}

	private val RESPONSE_NAMES: List<String> = listOf("url")
}
