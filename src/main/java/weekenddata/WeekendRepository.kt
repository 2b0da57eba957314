package weekenddata

import app.ralredor.LiveTvWeekend
import app.ralredor.LiveTvWeekendDetailsMapper
import de.ixviren.mobile.live.discovery.blocks.weekend.data.LiveTvWeekendServiceApi

/**
 * The live TV weekend of the live page's weekend block: the config service's weekend config for this
 * platform and tenant, mapped for the block. A config without teaser or details, or a failed request,
 * is a failure (the block then hides).
 */
class WeekendRepository(
    private val api: LiveTvWeekendServiceApi,
    private val platform: String,
    private val tenant: String,
) {
    private val mapper = LiveTvWeekendDetailsMapper()

    suspend fun loadConfig(): Result<LiveTvWeekend> = runCatching {
        mapper.map(api.getLiveTvWeekendDto(platform, tenant))
            ?: throw NoSuchElementException("The live TV weekend config has no teaser or details")
    }
}
