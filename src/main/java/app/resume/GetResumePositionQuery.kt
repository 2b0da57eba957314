/*
 * Defines a persisted GraphQL query that fetches the saved resume position for one asset, given
 * its ID. The assetId variable is passed to AssetIdWriter by serializeVariables. The reply is
 * parsed by the adapter from ResumePositionAdapter into Data, whose resumePosition can be null.
 * id() is the fixed operation identifier, sent together with the name and the document text.
 */
package app.resume

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Operation
import apollo.api.Query2
import apollo.api.obj
import apollo.json.JsonWriter2
import java.io.IOException
import playback.adapter.AssetIdWriter
import playback.adapter.ResumePositionAdapter

data class GetResumePositionQuery(val assetId: String) : Query2<GetResumePositionQuery.Data> {
	override fun id(): String = "6836103e4dabd27153f26fdcaaa76697441a8994620bcc5424fa04cb4e175b15"

	override fun adapter(): Adapter<Data> = ResumePositionAdapter.obj()

	override fun queryDocument(): String = document

	override fun name(): String = "GetResumePosition"

	@Throws(IOException::class)
	override fun serializeVariables(
		writer: JsonWriter2,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	) {
		AssetIdWriter.write(writer, this, customScalarAdapters, withDefaultValues)
	}

	data class Data(val resumePosition: ResumePosition?) : Operation.Data

	/**
	 * The fragment type is written with its full package name because this nested class is also
	 * called ResumePosition and would otherwise hide it.
	 */
	data class ResumePosition(
		val __typename: String,
		val fragment: app.graphql.response.ResumePosition,
	) {
	}

	companion object {
		/**
		 * ${'$'} puts a literal dollar sign into the string so Kotlin does not read it as a
		 * template. The fragment asks for the position, the watched percentage, the fully-watched
		 * flag and the video id of each listed asset type.
		 */
		val document: String =
			"query GetResumePosition(${'$'}assetId: ID!) { resumePosition(assetId: ${'$'}assetId) { __typename ..._ResumePositionFragment } }  fragment _ResumePositionFragment on ResumePosition { position watchedPercentage isFullyWatched asset { __typename ... on Clip { video { id } } ... on CompilationItem { video { id } } ... on Episode { video { id } } ... on Extra { video { id } } ... on Movie { video { id } } ... on SportsMatch { video { id } } } }"
	}
}
