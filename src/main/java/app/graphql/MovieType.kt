/*
 * Holds the Movie c1_2 value, which is built with the AssetType value passed to b, along with
 * named t_2 argument values. Of those values only returnFallback is exposed, and a returns a new
 * MovieBuilder on each call.
 */
package app.graphql

import apollo.api.c1_2
import apollo.api.e0_2
import apollo.api.o_2
import apollo.api.t_2

class MovieType {
  companion object MovieFactory : o_2<MovieBuilder> {
    // Argument definitions of the Movie fields; not read here.
    private val firstArgument: t_2 = t_2.a_2("first").a()

    private val offsetArgument: t_2 = t_2.a_2("offset").a()

    private val secondFirstArgument: t_2 = t_2.a_2("first").a()

    private val secondOffsetArgument: t_2 = t_2.a_2("offset").a()

    private val typesArgument: t_2 = t_2.a_2("types").a()

    private val typeArgument: t_2 = t_2.a_2("type").a()

    private val thirdFirstArgument: t_2 = t_2.a_2("first").a()

    private val thirdOffsetArgument: t_2 = t_2.a_2("offset").a()

    private val secondTypeArgument: t_2 = t_2.a_2("type").a()

    private val secondTypesArgument: t_2 = t_2.a_2("types").a()

    private val thirdTypeArgument: t_2 = t_2.a_2("type").a()

    private val fourthTypeArgument: t_2 = t_2.a_2("type").a()

    private val fourthFirstArgument: t_2 = t_2.a_2("first").a()

    /**
     * Built when the companion initializes, so AssetType.getAssetType() is called at that point.
     */
    private val movieType: c1_2 = c1_2.a_2("Movie")
        .b(listOf(AssetType.getAssetType()))
        .a()

    private val returnFallbackType: t_2 = t_2.a_2("returnFallback").a()

    override fun a(customScalarAdapters: e0_2): MovieBuilder =
        MovieBuilder(customScalarAdapters)

    fun getType(): c1_2 = movieType

    fun getReturnFallbackType(): t_2 = returnFallbackType
  }
}
