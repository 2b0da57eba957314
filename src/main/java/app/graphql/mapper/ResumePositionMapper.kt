package app.graphql.mapper

import app.catalog2.ResumePosition
import de.ixviren.graphql.schema.fragment.ResumePositionFragment

interface ResumePositionMapper {

    /**
     * Non-null result: every ResumePositionFragment yields a ResumePosition.
     */
    fun mapResumePosition(resumePositionFragment: ResumePositionFragment): ResumePosition
}
