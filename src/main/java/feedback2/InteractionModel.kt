/*
 * Holds what the screens show of an interaction and is built from an Interaction by from(). The
 * teaser stays private, and each display field is a getter that reads it again on every access. A
 * model without a teaser therefore gives null dates, a zero comment count, empty lists and button
 * text, the Undefined content type and no variant.
 */
package feedback2

import android.os.Parcelable
import de.ixviren.interactivity.eve.model.Dimension
import de.ixviren.interactivity.eve.model.ExposedData
import de.ixviren.interactivity.eve.model.FlowGroupTeaser
import de.ixviren.interactivity.eve.model.TagJson
import java.util.Date
import kotlinx.parcelize.Parcelize
import teaser.TeaserVariant

/**
 * What the screens show of an interaction; Parcelable because a Voting carries it in a Bundle. The
 * teaser's fields are what the interactions lanes and lists draw.
 */
@Parcelize
data class InteractionModel(
    val id: String,
    val label: String,
    private val requireUsername: Boolean,
    private val teaser: FlowGroupTeaser? = null,
    val tags: List<TagJson> = emptyList(),
) : Parcelable {
    fun isUserNameRequired(): Boolean = requireUsername

    // The teaser's timestamps arrive in seconds.
    val startDate: Date? get() = teaser?.startDate?.let { Date(it * 1000) }
    /**
     * Uses the same conversion as startDate, so 90 seconds becomes Date(90_000); it is null when
     * the teaser or its end is missing.
     */
    val endDate: Date? get() = teaser?.endDate?.let { Date(it * 1000) }

    /**
     * Maps the teaser's type string to a content type: battles and boxes both become Survey, and
     * an unknown or missing type becomes Undefined.
     */
    val contentType: ContentType2
        get() = when (teaser?.type) {
            "guesses" -> ContentType2.Guess
            "info" -> ContentType2.Info
            "battles", "boxes" -> ContentType2.Survey
            "videobattles" -> ContentType2.VideoBattle
            "videoboxes" -> ContentType2.VideoSurvey
            "comments" -> ContentType2.Comment
            "candidatescore" -> ContentType2.CandidateScore
            else -> ContentType2.Undefined
        }

    val commentCount: Int get() = teaser?.totalCount ?: 0
    val labels: List<ExposedData> get() = teaser?.exposeData.orEmpty()
    val imageUrl: String? get() = teaser?.image?.url
    val buttonText: String get() = teaser?.cta?.label.orEmpty()

    /** The user has completed this interaction. */
    val isAnswered: Boolean get() = teaser?.userProgress == "completed"
    val feedbackItems: List<Dimension> get() = teaser?.userInteractions.orEmpty()

    /**
     * Only the three listed strings give a variant; any other value, or no teaser, gives null.
     */
    val variant: TeaserVariant?
        get() = when (teaser?.variant) {
            "expanded" -> TeaserVariant.Expanded
            "imageOnly" -> TeaserVariant.ImageOnly
            "cover" -> TeaserVariant.Cover
            else -> null
        }

    companion object {
        /**
         * label is the Interaction's text, which fromFlowJson fills with the teaser's label or an
         * empty string.
         */
        fun from(interaction: Interaction): InteractionModel =
            InteractionModel(interaction.id, interaction.text, interaction.requireUsername, interaction.teaser, interaction.tags)
    }
}
