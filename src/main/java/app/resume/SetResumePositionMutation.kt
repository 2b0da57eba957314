/*
 * Defines a persisted GraphQL mutation that stores a playback position for one asset and returns
 * the updated resume record. AssetPositionWriter writes assetId and position as the variables.
 * SetResumePositionAdapter parses the reply into Data, where setResumePosition can be null. The
 * mutation selects the same _ResumePositionFragment as GetResumePositionQuery, so both give the
 * same fragment data.
 */
package app.resume

import apollo.api.Adapter
import apollo.api.CustomScalarAdapters
import apollo.api.Mutation
import apollo.api.Operation
import apollo.api.obj
import apollo.json.JsonWriter2
import app.graphql.response.ResumePosition
import java.io.IOException
import playback.adapter.AssetPositionWriter
import playback.adapter.SetResumePositionAdapter

/**
 * Because this is a data class, two mutations with the same assetId and position are equal.
 */
data class SetResumePositionMutation(val assetId: String, val position: Int) :
	Mutation<SetResumePositionMutation.Data> {
	override fun id(): String = "d1a8b4c23316f944d2b351fe32f4da37a0b100d428b6d0114cae928254a33223"

	override fun adapter(): Adapter<Data> = SetResumePositionAdapter.obj()

	override fun queryDocument(): String = document

	override fun name(): String = "SetResumePosition"

	@Throws(IOException::class)
	override fun serializeVariables(
		writer: JsonWriter2,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	) {
		AssetPositionWriter.write(writer, this, customScalarAdapters, withDefaultValues)
	}

	data class Data(val setResumePosition: SetResumePosition?) : Operation.Data

	/**
	 * The imported ResumePosition can be used without a package name here because this nested
	 * class has a different name.
	 */
	data class SetResumePosition(val __typename: String, val fragment: ResumePosition) {
	}

	companion object {
		/**
		 * Both variables are declared non-null (ID! and Int!), which matches the non-null assetId
		 * and position properties.
		 */
		val document: String =
			"mutation SetResumePosition(${'$'}assetId: ID!, ${'$'}position: Int!) { setResumePosition(assetId: ${'$'}assetId, position: ${'$'}position) { __typename ..._ResumePositionFragment } }  fragment _ResumePositionFragment on ResumePosition { position watchedPercentage isFullyWatched asset { __typename ... on Clip { video { id } } ... on CompilationItem { video { id } } ... on Episode { video { id } } ... on Extra { video { id } } ... on Movie { video { id } } ... on SportsMatch { video { id } } } }"
	}
}
