/*
 * Holds the parsed compilation: its scalar fields plus the nested brand, genre and image types.
 * BrandResponseAdapter builds Brand and checks its non-null title and logo first. The brands and
 * features lists may hold null entries.
 */
package adapter

import app.graphql.FeatureType

data class CompilationFragment(
    val title: String,
    val id: String,
    val brands: List<Brand?>,
    val genres: List<Genre>,
    val titleImage: TitleImage?,
    val image: Image?,
    val stillImage: StillImage?,
    val features: List<FeatureType?>,
) : pb.t0_2 {
    data class Genre(
        val name: String?,
    )

    data class Logo(
        val url: String,
    )

    data class Brand(
        val title: String,
        val logo: Logo,
        val path: String?,
    )

    data class TitleImage(
        val url: String,
    )

    data class Image(
        val vibrantColor: String,
    )

    data class StillImage(
        val url: String,
    )
}
