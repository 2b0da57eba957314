package app.catalog

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import apollo.ApolloClient
import app.mapper.SportsCompetitionMapper2
import app.season.cover.ApiGatewayFactory
import app.version.AppVersion
import backend.StandInBackend
import data.graphql.GraphQlException
import epg.model.LaneType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A sports competition's header lane through the app's own repository: CompetitionLaneRepository
 * sends SportsCompetitionQuery for a path to the stand-in backend and makes the competition page a
 * header lane holding the competition; a path whose page is no competition page fails.
 */
@RunWith(RobolectricTestRunner::class)
class CompetitionLaneRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val config = ApiGatewayFactory().createApiGateway(
        context,
        AppVersion(1, 0, 0, "android", 1L, "", "1.0.0-android-test-1"),
    )
    private val backend = StandInBackend().start(config.baseUrl)
    private val repository = CompetitionLaneRepository(
        ApolloClient.Builder().baseUrl(config.baseUrl).build(),
        SportsCompetitionMapper2(),
    )

    @After
    fun stop() {
        backend.shutdown()
    }

    @Test
    fun competitionPageBecomesHeaderLaneWithItsCompetition() {
        val lane = repository.loadCompetitionLane("/sport/liga").blockingGet()

        assertEquals("/sport/liga", lane.id)
        assertEquals(LaneType.HEADER_LANE, lane.type)
        assertEquals(listOf("sc-1"), lane.getAssets()!!.map { it.id })
    }

    @Test
    fun pageThatIsNoCompetitionPageFails() {
        repository.loadCompetitionLane("/sport").test().await().assertError(GraphQlException::class.java)
    }
}
