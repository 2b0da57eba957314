/*
 * Checks the feedback form's view model by sending actions through the object its UI state exposes
 * and reading the next state or event. Each test builds a fresh view model from stub
 * collaborators, so only the view model's own rules decide the outcome. Events are collected into
 * a shared list after the action that raises them, so the test relies on an emitted event still
 * being delivered to a later observer.
 */
package de.ixviren.mobile.userfeedback

import app.analytics.AnalyticsEvent
import app.nonfatal.NonFatalReport
import app.nonfatal.NonFatalReportSink
import app.result.Result2
import app.ui.util.StringSource
import app.userfeedback.inject.FeedbackCategory
import app.userfeedback.inject.FeedbackEnvironment
import app.userfeedback.inject.UserFeedbackRepository
import featureflags.FeatureFlag
import featureflags.FeatureFlags
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import py.Country
import tracking.EventTracker

class UserFeedbackViewModelTest {

    /**
     * Collects events passed to observers. JUnit creates a new test instance for each test, so the
     * list starts empty every time.
     */
    private val events = mutableListOf<FeedbackEvent>()

    /**
     * Builds a view model whose collaborators do nothing: every flag is off, submitting always
     * succeeds, and every string resolves to "text". Only the tenant varies, defaulting to
     * GERMANY.
     */
    private fun viewModel(tenant: Country = Country.GERMANY) = UserFeedbackViewModel(
        userFeedbackConfig = object : FeedbackEnvironment {
            override val legalTermsUrl = "https://terms.example/feedback"
            override fun getApiKey() = "key"
        },
        tracker = object : EventTracker {
            override fun track(event: AnalyticsEvent) {}
        },
        featureFlags = object : FeatureFlags {
            override fun isEnabled(flag: FeatureFlag) = false
        },
        userFeedbackRepository = object : UserFeedbackRepository {
            override suspend fun submit(description: String, email: String?, category: String, shouldShareAnalyticsData: Boolean) =
                Result2.success("ok")
        },
        tenant = tenant,
        nonFatalReporter = object : NonFatalReportSink {
            override fun report(report: NonFatalReport) {}
        },
        resourceProvider = object : StringSource {
            override fun getStringArray2(resId: Int) = emptyArray<String>()
            override fun getString(resId: Int) = "text"
            override fun getFormattedString(resId: Int, vararg formatArgs: Any) = "text"
        },
    )

    /**
     * Reads uiState.value on every call, so each action goes to the object held by the latest
     * state rather than one captured earlier.
     */
    private fun UserFeedbackViewModel.push(action: FeedbackAction) = uiState.value.braroRa.push(action)

    @Test
    fun `austrian tenant gets no subscription category`() {
        // The same category list is checked in both directions: absent for AUSTRIA, present for
        // the default GERMANY tenant.
        assertFalse(FeedbackCategory.Abonnement in viewModel(Country.AUSTRIA).uiState.value.categories)
        assertTrue(FeedbackCategory.Abonnement in viewModel().uiState.value.categories)
    }

    @Test
    fun `description is invalid when empty or longer than 500 characters`() {
        val vm = viewModel()
        // Checks the length limit at both edges: empty shows a hint, exactly 500 characters shows
        // none, and 501 shows a hint again.
        vm.push(FeedbackAction.ChangeDescription(""))
        assertNotNull(vm.uiState.value.descriptionHint)
        vm.push(FeedbackAction.ChangeDescription("a".repeat(500)))
        assertNull(vm.uiState.value.descriptionHint)
        vm.push(FeedbackAction.ChangeDescription("a".repeat(501)))
        assertNotNull(vm.uiState.value.descriptionHint)
    }

    @Test
    fun `email hint only for a non-empty address without at and dot`() {
        val vm = viewModel()
        vm.push(FeedbackAction.ChangeEmail(""))
        assertNull(vm.uiState.value.emailHint)
        vm.push(FeedbackAction.ChangeEmail("name@host"))
        assertNotNull(vm.uiState.value.emailHint)
        vm.push(FeedbackAction.ChangeEmail("name@host.de"))
        assertNull(vm.uiState.value.emailHint)
    }

    @Test
    fun `technical category switches sharing on until the user touches the toggle`() {
        val vm = viewModel()
        // Trace: choosing Technik turns sharing on, and the toggle turns it off. Choosing Inhalt
        // and then Technik again leaves it off, because touching the toggle stops the category
        // from driving it.
        vm.push(FeedbackAction.ChangeCategory(FeedbackCategory.Technik))
        assertTrue(vm.uiState.value.isShareAnalyticsDataEnabled)
        vm.push(FeedbackAction.ToggleSharingAnalytic)
        vm.push(FeedbackAction.ChangeCategory(FeedbackCategory.Inhalt))
        vm.push(FeedbackAction.ChangeCategory(FeedbackCategory.Technik))
        assertFalse(vm.uiState.value.isShareAnalyticsDataEnabled)
    }

    @Test
    fun `back asks for confirmation only when text was typed`() {
        val empty = viewModel()
        empty.push(FeedbackAction.OnBackClick)
        // The observer is attached only after OnBackClick, so Dismiss must still be delivered even
        // though it was emitted before anyone listened.
        empty.eventFlow.value.observe { events += it }
        assertEquals(listOf<FeedbackEvent>(FeedbackEvent.Dismiss), events)

        val typed = viewModel()
        // Only the email field is filled, so any typed field counts as text, not just the
        // description. Instead of an event, the state raises the confirmation dialog flag.
        typed.push(FeedbackAction.ChangeEmail("a@b.de"))
        typed.push(FeedbackAction.OnBackClick)
        assertTrue(typed.uiState.value.shouldShowExitConfirmDialog)
    }

    @Test
    fun `legal terms open the environment's url`() {
        val vm = viewModel()
        vm.push(FeedbackAction.OnLegalTermClick)
        vm.eventFlow.value.observe { events += it }
        // The expected URL is the one the stub environment returns, so the event carries the
        // configured value rather than a fixed one.
        assertEquals(listOf<FeedbackEvent>(FeedbackEvent.OpenLegalTerms("https://terms.example/feedback")), events)
    }
}
