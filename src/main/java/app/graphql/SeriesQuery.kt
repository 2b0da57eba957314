/*
 * Describes the Series schema object type, which lists AssetType.type as its only possible type,
 * and serves as the factory for SeriesQuery2 builders. The companion also creates one
 * CompiledArgument per argument slot. Many slots share a name, such as first, offset, type, types,
 * depth, returnFallback and licenseFilter, and each occurrence gets its own instance. Everything
 * is created once, when the companion initializes. Of its properties, only numberVariable,
 * secondReturnFallbackVariable, seriesType and type are public.
 */
package app.graphql

import apollo.api.BuilderFactory
import apollo.api.CompiledArgument
import apollo.api.CompiledObjectType
import apollo.api.CustomScalarAdapters

public class SeriesQuery {
  public companion object : BuilderFactory<SeriesQuery2> {
    /**
     * The companion holds six separate arguments named first (first through sixth) and five named
     * offset (there is no fourth). They are distinct objects despite the equal names.
     */
    private val firstVariable = CompiledArgument.Builder("first").build()

    private val offsetVariable = CompiledArgument.Builder("offset").build()

    private val secondFirstVariable = CompiledArgument.Builder("first").build()

    private val secondOffsetVariable = CompiledArgument.Builder("offset").build()

    private val typesVariable = CompiledArgument.Builder("types").build()

    private val depthVariable = CompiledArgument.Builder("depth").build()

    private val typeVariable = CompiledArgument.Builder("type").build()

    private val thirdFirstVariable = CompiledArgument.Builder("first").build()

    private val thirdOffsetVariable = CompiledArgument.Builder("offset").build()

    private val secondTypeVariable = CompiledArgument.Builder("type").build()

    private val secondTypesVariable = CompiledArgument.Builder("types").build()

    private val secondDepthVariable = CompiledArgument.Builder("depth").build()

    private val thirdTypeVariable = CompiledArgument.Builder("type").build()

    private val fourthTypeVariable = CompiledArgument.Builder("type").build()

    private val returnFallbackVariable = CompiledArgument.Builder("returnFallback").build()

    private val licenseFilterVariable = CompiledArgument.Builder("licenseFilter").build()

    private val fourthFirstVariable = CompiledArgument.Builder("first").build()

    /**
     * Unlike most arguments here, this one is public, so code outside the companion can refer to
     * this exact instance.
     */
    public val numberVariable: CompiledArgument = CompiledArgument.Builder("number").build()

    private val orderByVariable = CompiledArgument.Builder("orderBy").build()

    private val sortVariable = CompiledArgument.Builder("sort").build()

    private val fifthFirstVariable = CompiledArgument.Builder("first").build()

    private val fifthOffsetVariable = CompiledArgument.Builder("offset").build()

    private val licenseTypeVariable = CompiledArgument.Builder("licenseType").build()

    private val secondLicenseFilterVariable =
        CompiledArgument.Builder("licenseFilter").build()

    private val filterEmptyEpisodesVariable =
        CompiledArgument.Builder("filterEmptyEpisodes").build()

    public val secondReturnFallbackVariable: CompiledArgument =
        CompiledArgument.Builder("returnFallback").build()

    private val ignoreUserStateVariable = CompiledArgument.Builder("ignoreUserState").build()

    private val sixthFirstVariable = CompiledArgument.Builder("first").build()

    private val sixthOffsetVariable = CompiledArgument.Builder("offset").build()

    /**
     * Built once at companion initialization, reading AssetType.type at that moment.
     */
    public val seriesType: CompiledObjectType =
        CompiledObjectType.Builder("Series").possibleTypes(listOf(AssetType.type)).build()
    /**
     * A getter alias for seriesType that gives callers the same type name other factories expose.
     */
    val type get() = seriesType

    public override fun newBuilder(customScalarAdapters: CustomScalarAdapters): SeriesQuery2 =
        SeriesQuery2(customScalarAdapters)
  }
}
