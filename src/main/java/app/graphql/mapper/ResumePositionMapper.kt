package app.graphql.mapper

import app.catalog2.ResumePosition
import app.graphql.response.ResumePosition as ResumePositionFragment

interface ResumePositionMapper {

    /**
     * Non-null result: every ResumePositionFragment, and a missing one, yields a ResumePosition.
     */
    fun mapResumePosition(resumePositionFragment: ResumePositionFragment?): ResumePosition
}
