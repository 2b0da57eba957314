/*
 * Loads personalization selection pages and saves the chosen sports ids over authenticated
 * GraphQL, exposing RxJava types. fetchPage queries a page by path, collects the emitted
 * responses, takes the first one's data and maps it to a page DTO. setPelraRix sends a mutation
 * and completes once its response stream ends. It fails when a response carries errors and no
 * data.
 */
package app.catalog

import app.graphql.query.PersonalizationSelectionPageQuery
import app.mapper.PageMapper
import app.pelrarix.SetPelraRixMutation
import data.graphql.GraphQlException
import data.graphql.toObservable
import epg.model.PersonalizationSelectionPageDto
import io.reactivex.Completable
import io.reactivex.Single
import kotlinx.coroutines.rx2.asFlowable
import network.apollo.requireAuthentication
import network.apollo.withGraphQlMutation
import ob.ApolloClient
import apollo.api.ApolloResponse
import com.apollographql.apollo3.api.Optional

/**
 * Repository for handling user personalization settings such as
 * preferred sports and navigating dynamic personalization pages.
 */
class PersonalizationRepository(private val apolloClient: ApolloClient) {
    /**
     * A null path fails at once with MissingPathException, and no query is sent.
     */
    fun fetchPage(path: String?, includeSelectedAssets: Boolean = true): Single<PersonalizationSelectionPageDto> =
        path?.let { pagePath ->
            queryPage(pagePath, includeSelectedAssets)
                .toObservable()
                .toList()
                .map { it.extractPageData() }
                .map { it.toContentModel() }
        } ?: Single.error(MissingPathException())

    private fun queryPage(path: String, includeSelectedAssets: Boolean) =
        apolloClient
            .query(PersonalizationSelectionPageQuery(path = path, includeSelectedAssets = includeSelectedAssets))
            .requireAuthentication()

    /**
     * Only the first collected response is used. An empty list, or a first response with null
     * data, throws GraphQlException, which fails the Single.
     */
    private fun List<ApolloResponse<PersonalizationSelectionPageQuery.Data>>.extractPageData(): PersonalizationSelectionPageQuery.Data =
        firstOrNull()?.data ?: throw GraphQlException()

    private fun PersonalizationSelectionPageQuery.Data.toContentModel(): PersonalizationSelectionPageDto =
        page?.onPersonalizationSelectionPage?.let { PageMapper.toPage(it) } ?: error("Unknown PersonalizationSelectionPageQuery")

    fun setPelraRix(sportsIds: List<String>): Completable {
        return apolloClient.mutation(SetPelraRixMutation(Optional.presentIfNotNull(sportsIds)))
            .requireAuthentication()
            .withGraphQlMutation("SetPelraRix")
            .f(false)
            .toFlow()
            .asFlowable()
            .map { response -> response.checkPelraRixResult() }
            .let { Completable.fromPublisher(it) }
    }

    private fun ApolloResponse<SetPelraRixMutation.Data>.checkPelraRixResult(): SetPelraRixMutation.Data? {
        // Errors that come with non-null data are tolerated. Only errors without data fail the
        // Completable, with their messages joined by "|", for example "A|B".
        if (hasErrors() && data == null) {
            val errors = errors?.joinToString(separator = "|") { it.message }
            error("Error while settings PelraRix:$errors")
        }
        return data
    }

    class MissingPathException : Exception("Page path is missing")
}
