/*
 * Declares building a Scheduled.Live entry from an EPG fragment alone, or from another EPG
 * fragment plus a nullable age rating and caller-supplied start and end.
 */
package app.graphql.mapper

import app.catalog2.Scheduled
import app.graphql.response.EpgEntry2Fragment
import app.graphql.response.EpgEntryFragment
import de.ixviren.graphql.schema.fragment.AgeRatingFragment
import java.time.Instant

interface PlaybackMapper {

    fun mapPlayback(fragment: EpgEntryFragment): Scheduled.Live
    fun mapAvailability(epgEntryFragment: EpgEntry2Fragment, ageRatingFragment: AgeRatingFragment?, startsAt: Instant, endsAt: Instant): Scheduled.Live
}
