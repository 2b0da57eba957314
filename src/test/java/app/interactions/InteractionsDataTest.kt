/*
 * Reads JSON with a Kotlin-aware Jackson ObjectMapper into the interaction library's types. First,
 * an array of lanes whose "type" picks the JoynComponent subclass. Second, an array of FlowJson
 * that Interaction.fromFlowJson turns into interactions and InteractionModel.from turns into
 * screen models. The second test compares a fully filled teaser with one that has only id, label
 * and type, to show each default.
 */
package app.interactions

import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.fasterxml.jackson.module.kotlin.readValue
import de.ixviren.interactivity.dalradex.uibuilder.InteractionHero
import de.ixviren.interactivity.dalradex.uibuilder.InteractionList
import de.ixviren.interactivity.dalradex.uibuilder.JoynComponent
import de.ixviren.interactivity.dalradex.uibuilder.Lane
import de.ixviren.interactivity.dalradex.uibuilder.LogoHeader
import de.ixviren.interactivity.dalradex.uibuilder.StageTeaser
import de.ixviren.interactivity.eve.model.FlowJson
import feedback2.ContentType2
import feedback2.Interaction
import feedback2.InteractionModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import teaser.TeaserVariant

/**
 * What the interactions screens are built from: a screen's lanes, whose type picks the component the
 * UI mapper draws (an unknown type stays a plain component, which draws nothing), and the interactions
 * of a product's voting client, whose teaser gives the lanes' tags, texts and dates.
 */
class InteractionsDataTest {
    private val mapper = jacksonObjectMapper()

    @Test
    fun aScreensLanesBecomeTheComponentsOfTheirType() {
        // extra is spliced in after trackingId and brings its own leading comma.
        fun lane(type: String, extra: String = "") =
            """{"type":"$type","displayName":"Mitmachen","productId":"p-1","trackingId":"t-1"$extra}"""
        val lanes: List<JoynComponent> = mapper.readValue(
            "[" + listOf(
                lane("interactionHero", ""","ctaLabel":"Zur Show","tag":"live""""), lane("stageTeaser"), lane("lane"),
                lane("interactionList"), lane("logoHeader"), lane("someFutureType"),
            ).joinToString(",") + "]"
        )

        // Classes are compared exactly: "someFutureType" yields the base JoynComponent, not a
        // subclass.
        assertEquals(
            listOf(InteractionHero::class, StageTeaser::class, Lane::class, InteractionList::class, LogoHeader::class, JoynComponent::class),
            lanes.map { it::class },
        )
        // The hero keeps its own ctaLabel and tag as well as the shared productId.
        val hero = lanes[0] as InteractionHero
        assertEquals("Zur Show", hero.ctaLabel)
        assertEquals("live", hero.tag)
        assertEquals("p-1", hero.productId)
    }

    @Test
    fun anInteractionsTeaserGivesItsPreviewsKindDatesAndTags() {
        // The first flow fills every teaser field; the second has only the teaser's id, label and
        // type.
        val flows: List<FlowJson> = mapper.readValue(
            """[{"id":"i-1","productId":"p-1","requireUsername":true,"tags":[{"id":"live","label":"Live"}],
               "teaser":{"id":"t-1","label":"Wer gewinnt?","type":"comments","endDate":1700000000,"totalCount":12,
                 "userProgress":"completed","variant":"imageOnly","cta":{"label":"Mitreden"},"image":{"url":"https://img/1"},
                 "exposedData":[{"id":"interactions","label":"3 Interaktionen"}]}},
              {"id":"i-2","productId":"p-1","teaser":{"id":"t-2","label":"Quiz","type":"videoboxes"}}]"""
        )
        // Destructuring takes the first two models in input order.
        val (comments, quiz) = Interaction.fromFlowJson(flows).map(InteractionModel::from)

        // Teaser type "comments" maps to Comment, while "videoboxes" below maps to VideoSurvey.
        assertEquals(ContentType2.Comment, comments.contentType)
        // endDate is given in seconds: 1700000000 × 1000 = 1_700_000_000_000 milliseconds in the
        // Date.
        assertEquals(1_700_000_000_000L, comments.endDate?.time)
        // commentCount comes from the teaser's totalCount, and buttonText from its cta label.
        assertEquals(12, comments.commentCount)
        assertEquals("Mitreden", comments.buttonText)
        assertEquals("https://img/1", comments.imageUrl)
        // The variant string "imageOnly" maps to TeaserVariant.ImageOnly.
        assertEquals(TeaserVariant.ImageOnly, comments.variant)
        // Tags come from the flow's tags and labels from the teaser's exposedData, each found by
        // id.
        assertEquals(listOf("live"), comments.tags.map { it.id })
        assertEquals("3 Interaktionen", comments.labels.single { it.id == "interactions" }.label)
        // userProgress "completed" makes isAnswered true, and requireUsername true makes
        // isUserNameRequired true.
        assertTrue(comments.isAnswered && comments.isUserNameRequired())

        assertEquals(ContentType2.VideoSurvey, quiz.contentType)
        // With no userProgress the interaction counts as unanswered, and with no endDate the date
        // is null.
        assertFalse(quiz.isAnswered)
        assertEquals(null, quiz.endDate)
        // Without a cta the button text is an empty string, not null.
        assertEquals("", quiz.buttonText)
        // Without tags the list is empty, not null.
        assertTrue(quiz.tags.isEmpty())
    }
}
