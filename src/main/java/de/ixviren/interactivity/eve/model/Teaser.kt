/*
 * Turns a flow group and its teaser entry into a parcelable Teaser. String codes for type and
 * variant become enums, and timestamps in seconds become Date values. Icon names are resolved to
 * drawable ids, falling back to icon_bolt. Missing labels become empty strings, and missing lists
 * become empty lists. fromGroup is the usual way in: it passes the group's own teaser entry to
 * build, so one group supplies the id, tags and requireUsername.
 */
package de.ixviren.interactivity.eve.model

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import app.media.IconResources
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.model.FlowJson as TeaserGroup
import de.ixviren.interactivity.eve.model.TagJson as Tag
import teaser.TeaserType
import teaser.TeaserVariant

/**
 * Nullable fields stay null when the source entry omits them. Only labels and lists are given
 * non-null defaults.
 */
@Parcelize
data class Teaser(
        val id: ProductId,
        val type: TeaserType,
        val userVote: UserVote?,
        val label: String,
        val copy: String?,
        val ctaLabel: String,
        val ctaIcon: Int?,
        val imageUrl: String?,
        val totalCount: Int?,
        val startDate: Date?,
        val endDate: Date?,
        val tags: List<Tag>,
        val userInteractions: List<UserGuess>,
        val exposed: List<Exposed>,
        val variant: TeaserVariant?,
        val requireUsername: Boolean?
): Parcelable {

    companion object FACTORY {
        /**
         * Both "battles" and "boxes" map to Survey, and any unknown type becomes Undefined. An
         * unknown variant gives null. userVote.voted is true only when userProgress equals
         * "completed", and canChangeVote is always true. A startDate of 60 seconds becomes
         * Date(60000) milliseconds. The id, tags and requireUsername come from the group, and
         * every other field comes from the entry.
         */
        fun build(entry: FlowGroupTeaser, group: TeaserGroup) = Teaser(
                id              = ProductId(group.id),
                type            = when (entry.type) {
                    "guesses"        -> TeaserType.Guess
                    "info"           -> TeaserType.Info
                    "battles"        -> TeaserType.Survey
                    "videobattles"   -> TeaserType.VideoBattle
                    "boxes"          -> TeaserType.Survey
                    "videoboxes"     -> TeaserType.VideoSurvey
                    "comments"       -> TeaserType.Comment
                    "candidatescore" -> TeaserType.CandidateScore
                    else             -> TeaserType.Undefined
                },
                userVote        = UserVote(entry.userProgress == "completed", true),
                label           = entry.label ?: "",
                copy            = entry.copy,
                ctaLabel        = entry.cta?.label ?: "",
                ctaIcon         = entry.cta?.icon?.let { IconResources.resourceForNameOr(it, R.drawable.icon_bolt) },
                imageUrl        = entry.image?.url,
                totalCount      = entry.totalCount,
                // timestamps arrive in seconds
                startDate       = entry.startDate?.let { Date(it*1000) },
                endDate         = entry.endDate?.let { Date(it*1000) },
                tags            = group.tags ?: emptyList(),
                userInteractions = entry.userInteractions?.map { UserGuess(it.id, it.image?.url, it.label) } ?: emptyList(),
                exposed         = entry.exposeData?.map { Exposed(it.id, it.label, IconResources.resourceForNameOr(it.icon, R.drawable.icon_bolt))} ?: emptyList(),
                variant         = when (entry.variant) {
                    "expanded"  -> TeaserVariant.Expanded
                    "imageOnly" -> TeaserVariant.ImageOnly
                    "cover"     -> TeaserVariant.Cover
                    else        -> null
                },
                requireUsername = group.requireUsername
        )

        /**
         * Equivalent to build(group.teaser, group), so the entry and the group always belong
         * together.
         */
        fun fromGroup(group: TeaserGroup): Teaser {
            return build(group.teaser, group)
        }
    }
}
