/*
 * Reads and writes a video's resume position over GraphQL through the injected ApolloExecutor.
 * Each public method hands the executor two lambdas: one builds the authenticated call on the
 * client it is given, and the other turns the response data into a ResumePosition through
 * ResumePositionMapper. Reads use execute, while writes use the imported executeWithRetry under a
 * local alias and are tagged as the "SetResume" mutation.
 */
package app.resume2

import app.catalog2.ResumePosition
import app.graphql.mapper.ResumePositionMapper
import app.resume.GetResumePositionQuery
import app.resume.SetResumePositionMutation
import result.Result2
import network.apollo.ApolloExecutor
import network.apollo.executeWithRetry as executeWithRetryOnInternetErrors
import network.apollo.requireAuthentication
import network.apollo.withGraphQlMutation
import ob.c_2

internal class ResumePositionApi(
    private val client: ApolloExecutor,
    private val resumePositionMapper: ResumePositionMapper,
) {
    /**
     * Does not retry, unlike updateResumePosition; the mapper alone decides the result from the
     * optional response fragment.
     */
    suspend fun fetchResumePosition(assetId: String): Result2<ResumePosition> = client.execute(
        { executeGet(assetId, it) },
        { data ->
            mapGetResult(data)
        },
    )

    /**
     * The executor passes its client into the first lambda and the response data into the second,
     * so the request and mapping stay in the private helpers below.
     */
    suspend fun updateResumePosition(videoId: String, positionInSeconds: Int): Result2<ResumePosition> =
        client.executeWithRetryOnInternetErrors(
            { executeSet(videoId, positionInSeconds, it) },
            { data ->
                mapSetResult(videoId, positionInSeconds, data)
            },
        )

    private fun executeGet(assetId: String, apolloClient: c_2) =
        apolloClient.F(GetResumePositionQuery(assetId)).requireAuthentication()

    private fun mapGetResult(data: GetResumePositionQuery.Data) =
        resumePositionMapper.mapResumePosition(data.resumePosition?.fragment)

    private fun executeSet(videoId: String, positionInSeconds: Int, apolloClient: c_2) =
        apolloClient.x(SetResumePositionMutation(videoId, positionInSeconds))
            .requireAuthentication()
            .withGraphQlMutation("SetResume")
            .f(false)

    /**
     * The requested values override whatever the mapper read from the response; for example,
     * setting ("v1", 90) always yields videoId "v1" and positionInSeconds 90.
     */
    private fun mapSetResult(videoId: String, positionInSeconds: Int, data: SetResumePositionMutation.Data) =
        resumePositionMapper.mapResumePosition(data.setResumePosition?.fragment).copy(
            videoId = videoId,
            positionInSeconds = positionInSeconds,
        )
}
