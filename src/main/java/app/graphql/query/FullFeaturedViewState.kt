package app.graphql.query

import app.graphql.Focus
import app.graphql.adapter.PageContainerAdapter
import app.graphql.adapter.PathVariablesAdapter2
import apollo.api.a_2
import apollo.api.b_2
import apollo.api.d1_2
import apollo.api.e0_2
import apollo.api.j1_2
import tb.g_2

/**
 * Query object with one required variable, path. Equality and hash depend on path alone, so two
 * instances with the same path are interchangeable as keys.
 */
class FullFeaturedViewState(
    val path: String
) : j1_2<FullFeaturedViewState.Data> {

    override fun b(): String = Companion.document()
        /**
         * This operation name differs from the class name. It must match the name declared in
         * document().
         */
        override fun name(): String = "GetFormatDetailsTabsDataQuery"
        override fun a(): String = "222b988c1ebe18a979dff26b0679e1b0615f33df4755edcaf1177e401efbe180"

        /**
         * Writes path as the $path variable. The document declares it String!, and the non-null
         * Kotlin type keeps that rule.
         */
        override fun serializeVariables(writer: g_2, customScalarAdapters: e0_2, withDefaultValues: kotlin.Boolean) {
            PathVariablesAdapter2.toJson(writer, this, customScalarAdapters, withDefaultValues)
        }

        /**
         * Responses are read through PageContainerAdapter, so the nested classes below must keep
         * the field names and nullability that adapter fills in.
         */
        override fun adapter(): a_2<Data> = b_2.d(PageContainerAdapter)

        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is FullFeaturedViewState) return false

            if (path != other.path) return false

            return true
        }

        override fun hashCode(): kotlin.Int = path.hashCode()

        /**
         * Prints the operation name, not the class name.
         */
        override fun toString(): kotlin.String = "GetFormatDetailsTabsDataQuery(path=$path)"

        /**
         * page is nullable because the query's page(path:) field may come back null, for example
         * when no page exists for the path.
         */
        class Data(
            val page: Page?
        ) : d1_2.a_2 {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Data) return false

            if (page != other.page) return false

            return true
        }

        override fun hashCode(): kotlin.Int = page.hashCode()

        override fun toString(): kotlin.String = "Data(page=$page)"
    }

        /**
         * Only one concrete type applies to a page, so at most one of the three on* fields is set.
         * For any other page type all three stay null and only __typename is filled.
         */
        class Page(
            val __typename: kotlin.String,
            val onSeriesPage: OnSeriesPage?,
            val onMoviePage: OnMoviePage?,
            val onCompilationPage: OnCompilationPage?
        ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Page) return false

            if (__typename != other.__typename) return false
            if (onSeriesPage != other.onSeriesPage) return false
            if (onMoviePage != other.onMoviePage) return false
            if (onCompilationPage != other.onCompilationPage) return false

            return true
        }

        /**
         * A null field adds 0 before the next multiply. With all three on* fields null, the result
         * is __typename.hashCode() times 31^3, with Int overflow wrapping.
         */
        override fun hashCode(): kotlin.Int {
        var result = __typename.hashCode()
        result = 31 * result + (onSeriesPage?.hashCode() ?: 0)
        result = 31 * result + (onMoviePage?.hashCode() ?: 0)
        result = 31 * result + (onCompilationPage?.hashCode() ?: 0)
        return result
    }

        override fun toString(): kotlin.String = "Page(__typename=$__typename, onSeriesPage=$onSeriesPage, onMoviePage=$onMoviePage, onCompilationPage=$onCompilationPage)"
    }

    class OnSeriesPage(
        val series: Series
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is OnSeriesPage) return false

            if (series != other.series) return false

            return true
        }

        override fun hashCode(): kotlin.Int = series.hashCode()

        override fun toString(): kotlin.String = "OnSeriesPage(series=$series)"
    }

    class OnMoviePage(
        val movie: Movie
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is OnMoviePage) return false

            if (movie != other.movie) return false

            return true
        }

        override fun hashCode(): kotlin.Int = movie.hashCode()

        override fun toString(): kotlin.String = "OnMoviePage(movie=$movie)"
    }

    class OnCompilationPage(
        val compilation: Compilation
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is OnCompilationPage) return false

            if (compilation != other.compilation) return false

            return true
        }

        override fun hashCode(): kotlin.Int = compilation.hashCode()

        override fun toString(): kotlin.String = "OnCompilationPage(compilation=$compilation)"
    }

    /**
     * Only the series selection asks for focus. A null extraContent and an empty list are
     * different values under equals and hashCode.
     */
    class Series(
        val id: kotlin.String,
        val focus: Focus?,
        val extraContent: kotlin.collections.List<ExtraContent?>?,
        val recommendedAssets: kotlin.collections.List<RecommendedAsset?>
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Series) return false

            if (id != other.id) return false
            if (focus != other.focus) return false
            if (extraContent != other.extraContent) return false
            if (recommendedAssets != other.recommendedAssets) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
        var result = id.hashCode()
        result = 31 * result + (focus?.hashCode() ?: 0)
        result = 31 * result + (extraContent?.hashCode() ?: 0)
        result = 31 * result + recommendedAssets.hashCode()
        return result
    }

        override fun toString(): kotlin.String = "Series(id=$id, focus=$focus, extraContent=$extraContent, recommendedAssets=$recommendedAssets)"
    }

    /**
     * Each page type selects extraContent with its own arguments, so each gets its own class. An
     * ExtraContent never equals an ExtraContent1 or ExtraContent2 with the same __typename,
     * because equals checks the class first.
     */
    class ExtraContent(
        val __typename: kotlin.String
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is ExtraContent) return false

            if (__typename != other.__typename) return false

            return true
        }

        override fun hashCode(): kotlin.Int = __typename.hashCode()

        override fun toString(): kotlin.String = "ExtraContent(__typename=$__typename)"
    }

    class RecommendedAsset(
        val __typename: kotlin.String
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is RecommendedAsset) return false

            if (__typename != other.__typename) return false

            return true
        }

        override fun hashCode(): kotlin.Int = __typename.hashCode()

        override fun toString(): kotlin.String = "RecommendedAsset(__typename=$__typename)"
    }

    /**
     * Movie extraContent is requested for TRAILER only and without a depth argument, unlike Series
     * and Compilation.
     */
    class Movie(
        val id: kotlin.String,
        val extraContent: kotlin.collections.List<ExtraContent1?>?,
        val recommendedAssets: kotlin.collections.List<RecommendedAsset1?>
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Movie) return false

            if (id != other.id) return false
            if (extraContent != other.extraContent) return false
            if (recommendedAssets != other.recommendedAssets) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
        var result = id.hashCode()
        result = 31 * result + (extraContent?.hashCode() ?: 0)
        result = 31 * result + recommendedAssets.hashCode()
        return result
    }

        override fun toString(): kotlin.String = "Movie(id=$id, extraContent=$extraContent, recommendedAssets=$recommendedAssets)"
    }

    class ExtraContent1(
        val __typename: kotlin.String
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is ExtraContent1) return false

            if (__typename != other.__typename) return false

            return true
        }

        override fun hashCode(): kotlin.Int = __typename.hashCode()

        override fun toString(): kotlin.String = "ExtraContent1(__typename=$__typename)"
    }

    class RecommendedAsset1(
        val __typename: kotlin.String
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is RecommendedAsset1) return false

            if (__typename != other.__typename) return false

            return true
        }

        override fun hashCode(): kotlin.Int = __typename.hashCode()

        override fun toString(): kotlin.String = "RecommendedAsset1(__typename=$__typename)"
    }

    class Compilation(
        val id: kotlin.String,
        val extraContent: kotlin.collections.List<ExtraContent2?>?,
        val recommendedAssets: kotlin.collections.List<RecommendedAsset2?>
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is Compilation) return false

            if (id != other.id) return false
            if (extraContent != other.extraContent) return false
            if (recommendedAssets != other.recommendedAssets) return false

            return true
        }

        override fun hashCode(): kotlin.Int {
        var result = id.hashCode()
        result = 31 * result + (extraContent?.hashCode() ?: 0)
        result = 31 * result + recommendedAssets.hashCode()
        return result
    }

        override fun toString(): kotlin.String = "Compilation(id=$id, extraContent=$extraContent, recommendedAssets=$recommendedAssets)"
    }

    class ExtraContent2(
        val __typename: kotlin.String
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is ExtraContent2) return false

            if (__typename != other.__typename) return false

            return true
        }

        override fun hashCode(): kotlin.Int = __typename.hashCode()

        override fun toString(): kotlin.String = "ExtraContent2(__typename=$__typename)"
    }

    class RecommendedAsset2(
        val __typename: kotlin.String
    ) {
        override fun equals(other: kotlin.Any?): kotlin.Boolean {
            if (this === other) return true
            if (other !is RecommendedAsset2) return false

            if (__typename != other.__typename) return false

            return true
        }

        override fun hashCode(): kotlin.Int = __typename.hashCode()

        override fun toString(): kotlin.String = "RecommendedAsset2(__typename=$__typename)"
    }

    companion object {
        /**
         * Selections here must stay in step with the classes above and with PageContainerAdapter.
         * Each extraContent asks for first: 1, so the list is expected to hold at most one entry.
         * The requested types differ: series use TRAILER, CLIP and HIGHLIGHTS, movies use TRAILER,
         * and compilations use TRAILER and CLIP. The \$ keeps a literal dollar sign out of Kotlin
         * string templating.
         */
        fun document(): kotlin.String = "query GetFormatDetailsTabsDataQuery(\$path: String!) { page(path: \$path) { __typename ... on SeriesPage { series { id focus extraContent(first: 1, types: [TRAILER,CLIP,HIGHLIGHTS], depth: SELF) { __typename } recommendedAssets { __typename } } } ... on MoviePage { movie { id extraContent(first: 1, types: [TRAILER]) { __typename } recommendedAssets { __typename } } } ... on CompilationPage { compilation { id extraContent(first: 1, types: [TRAILER,CLIP], depth: SELF) { __typename } recommendedAssets { __typename } } } } }"
    }
}
