/*
 * Drives the TV landing screen on top of BaseLandingViewModel. Hero, tile-row and grid controllers
 * each observe the shared sectionsState, and all three receive the same loaded item list in
 * onSectionsLoaded. On construction the class also listens for plus subscription changes and
 * personalization reloads. Depending on the current user and subscriptionState, it emits an
 * intent, navigates to a PlusUpsellEvent or only logs. Every subscription is added to the base
 * disposables(), and onCleared clears the controllers before the base cleanup runs.
 */
package de.renmezo.shared.tv.viewmodels

import androidx.lifecycle.LiveData
import config.SectionOptions
import de.renmezo.pluggable.core.cover.Cover
import destinations.PlusUpsellEvent
import interactors.LandingInteractor
import landing.ContentItem
import landing.isCanceled
import landing.isEnded
import landing.isExpired
import navigation.TvNavigator
import resume.FeatureConfig
import schedulers.MainThreadScheduler
import sections.GridController
import sections.HeroSectionController
import sections.PersonalizationSelectionReloadManager
import sections.TileRowController
import session.AnalyticsTracker
import timber.log.Timber
import toggles.ToggleRouter

class LandingViewModel(
    interactor: LandingInteractor,
    resumeManager: FeatureConfig,
    userSessionManager: AnalyticsTracker,
    navigator: TvNavigator,
    personalizationSelectionReloadManager: PersonalizationSelectionReloadManager,
    toggleRouter: ToggleRouter
) : BaseLandingViewModel(interactor, resumeManager) {

    private val heroController = HeroSectionController(interactor, resumeManager, SectionOptions.Default(), toggleRouter)
    private val tileRowController = TileRowController(interactor, SectionOptions.Default())
    private val gridController = GridController(interactor, resumeManager, toggleRouter)

    init {
        // Kotlin runs property initializers and init blocks in declaration order, so the three
        // controllers already exist when they are subscribed here.
        disposables().addAll(
            heroController.observeHero(sectionsState(), heroState()),
            tileRowController.observe(sectionsState()),
            gridController.observe(sectionsState()),
            userSessionManager.plusSubscriptionChanges()
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe {
                    // The session is read again on each change, and when there is no user the
                    // event is ignored.
                    val user = userSessionManager.currentSession().user

                    if (user != null) {
                        val hasPlus = user.hasPlus
                        // Both flags are false when subscriptionState() is null, because null ==
                        // true evaluates to false.
                        val isPlusPlusUser = (subscriptionState()?.isActive() == true)
                        val isPlusPlusUserWithScheduledCancellation = (subscriptionState()?.isCanceled() == true)

                        // For plus users, an active or canceled subscription emits an intent, an
                        // ended one opens the upsell, and anything else is only logged. For other
                        // users, only an expired or canceled subscription emits an intent.
                        if (hasPlus) {
                            if (isPlusPlusUser || isPlusPlusUserWithScheduledCancellation) {
                                emitIntent()
                            } else if (subscriptionState()?.isEnded() == true) {
                                navigator.navigate(PlusUpsellEvent())
                            } else {
                                Timber.q("No reaction on plus+ subscription change for ${subscriptionState()}")
                            }
                        } else {
                            if (
                                subscriptionState()?.isExpired() == true ||
                                isPlusPlusUserWithScheduledCancellation
                            ) {
                                emitIntent()
                            }
                        }
                    }
                },
            personalizationSelectionReloadManager.reloads()
                .subscribe {
                    // A personalization reload emits an intent only when the subscription is
                    // expired. Unlike the subscription-change stream, no observeOn is applied
                    // here.
                    if (subscriptionState()?.isExpired() == true) {
                        emitIntent()
                    }
                }
        )
    }

    /**
     * Returns 3 for every anchorId, including null.
     */
    override fun anchorRowIndex(anchorId: String?): Int = 3

    override fun onSectionsLoaded(data: List<ContentItem<Cover>>) {
        // The base class handles the data first, and then each controller receives the same list.
        super.onSectionsLoaded(data)

        heroController.updateHero(data)
        tileRowController.updateTileRow(data)
        gridController.updateGrid(data)
    }

    fun refreshHero() = heroController.refreshHero()

    fun refreshTileRow() = tileRowController.refreshTileRow()

    fun refreshGrid() = gridController.refreshGrid()

    fun intents() : LiveData<EpgNowIntent> = intentData()

    var pendingIntent: Boolean = false

    private fun emitIntent() {
        // Set to true before the intent is posted, and this class never sets it back to false.
        pendingIntent = true
        intentData().n(EpgNowIntent.EasyTracker2)
    }


    /**
     * The load functions hand currentSections() to their controller, while the refresh functions
     * take no input.
     */
    fun loadHero() = heroController.loadHero(currentSections())

    fun loadTileRow() = tileRowController.loadTileRow(currentSections())

    fun loadGrid() = gridController.loadGrid(currentSections())

    override fun onCleared() {
        // The controllers are cleared first, and the base class cleanup runs last.
        heroController.clearHero()
        tileRowController.clearTileRow()
        gridController.clearGrid()
        super.onCleared()
    }
}
