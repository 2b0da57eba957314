/*
 * Chooses the NavDirections that lead to a requested screen from whatever screen the
 * bottom-navigation controller currently shows. Each build method reads the current destination id
 * once and matches it against the origins whose generated directions have an action to the target.
 * It returns that action, or null for any other origin. A null result goes through reportIfNull,
 * which sends a DirectionsBuildException with the menu, destination and graph names unless the
 * target is already the current destination. Some branches pick their target from the GRID_PAGE or
 * EDITORIAL_PAGE flags, which are checked on every call.
 */
package de.ixviren.mobile.app.navigation

import android.content.Context
import androidx.navigation.NavDirections
import de.ixviren.legacy.navigation.AuthFragmentEntryPoint
import de.ixviren.legacy.navigation.EditorialPageArgs
import de.ixviren.legacy.navigation.JoynPlayerData
import de.ixviren.mobile.app.detail.compilation.CompilationFragmentDirections
import de.ixviren.mobile.app.detail.movie.MovieDetailFragmentDirections
import de.ixviren.mobile.app.detail.series.format.SeriesFormatDirections
import de.ixviren.mobile.app.discover.DiscoverDirections
import de.ixviren.mobile.app.grid.brand.BrandDirections
import de.ixviren.mobile.app.search.v2.SearchFragmentDirections
import de.renmezo.pluggable.core.cover.ChannelCover
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.Cover
import de.renmezo.pluggable.core.cover.InteractivityItemCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationArgs
import de.renmezo.pluggable.navigation.mobile.model.AuthenticationFragmentState
import de.renmezo.pluggable.navigation.mobile.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.mobile.model.NavigationFlow
import de.renmezo.pluggable.navigation.mobile.model.AlsalorEntryPoint
import de.renmezo.prirodor.R
import feature.FeatureFlags
import featureflag.FeatureFlag
import directions.NavigationDirections as HomeNavDirections
import navigation2.NavigationDirections as PelvetecOverviewDirections
import app.pelvetec.NavigationDirections as PelvetecLandingDirections
import app.nonfatal.NonFatalReportSink
import app.error2.ScreenName

/**
 * Holds only the four collaborators passed in. All navigation state is read from
 * bottomNavController when a method is called, so nothing here has to be kept in sync.
 */
class DirectionsBuilder(
    private val bottomNavController: BottomNavController,
    private val nonFatalReporter: NonFatalReportSink,
    private val featureFlags: FeatureFlags,
    private val context: Context,
) {

    /**
     * Re-evaluated on each access, so it follows whichever controller BottomNavController returns
     * at that moment. It may be null, and every read below goes through safe calls.
     */
    private val navController
        get() = bottomNavController.getNavController()

    /**
     * Null when there is no controller or it has no current destination. Then every when below
     * falls to its else branch, and since null never equals a target id, the already-shown check
     * is false and the null result is reported.
     */
    private val currentDestinationId: Int?
        get() = navController?.currentDestination?.id

    // Reports a non-fatal when no directions could be built, unless the target destination is already shown.
    private fun NavDirections?.reportIfNull(methodName: String, condition: Boolean): NavDirections? {
        // Reports only when there are no directions and the target is not already shown. Example:
        // buildLoginFragmentDirections called while authenticationFragment is current yields null
        // with condition true, so nothing is sent. Called from homeFragment, it yields null with
        // condition false, so a report goes out.
        if (this == null && !condition) report(nonFatalReporter, methodName)
        // Returns the receiver unchanged either way, so callers still get null and must handle it
        // themselves.
        return this
    }

    /**
     * Takes the sink as a parameter, though reportIfNull always passes this class's own
     * nonFatalReporter.
     */
    private fun report(
        nonFatalReporter: NonFatalReportSink,
        methodName: String,
    ) {
        // Ids are turned into resource names to make the report readable. The graph shown is the
        // parent of the back stack's top destination. Either name becomes null when its id is
        // missing or cannot be resolved.
        val message = "DirectionsBuilder#$methodName. Menu: ${bottomNavController.getCurrentMenu()}, " +
            "Current destination: ${currentDestinationId?.resolveResourceName(context)}, " +
            "current graph: ${(navController?.currentBackStackEntry?.destination?.parent?.id)?.resolveResourceName(context)}"

        nonFatalReporter.report(
            DirectionsBuildException(message),
        )
    }

    /**
     * Only the Discover pager offers a login action. The args fix the fragment state to LOGIN and
     * carry the possibly null path through unchanged.
     */
    fun buildLoginFragmentDirections(
        personalisationPath: String?,
        navigationFlow: NavigationFlow,
    ): NavDirections? {
        // Read once so the when branch and the already-shown check compare the same id.
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.discoverPagerFragment ->
                DiscoverDirections.authenticationAction(
                    authFragmentArgs = AuthenticationArgs(
                        state = AuthenticationFragmentState.LOGIN,
                        path = personalisationPath,
                    ),
                )

            else -> {
                null
            }
        }

        // Uses the same already-shown id as buildRegWallFragmentDirections, so neither call
        // reports while the authentication screen is up.
        return navDirections.reportIfNull(
            "buildLoginFragmentDirections",
            destinationId == R.id.authenticationFragment,
        )
    }

    /**
     * Accepts six origins, against the single origin of the login variant. Here the caller
     * supplies the whole AuthenticationArgs, including its state.
     */
    fun buildRegWallFragmentDirections(
        args: AuthenticationArgs,
    ): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            // Home, Pelvetec and Discover write their own entry point over the caller's; the
            // detail screens below pass args unchanged, keeping whatever entryPoint the caller
            // set.
            R.id.homeFragment -> HomeNavDirections.authentication(
                authFragmentArgs = args.copy(
                    fragmentEntryPoint = AuthFragmentEntryPoint.HOME,
                ),
            )

            R.id.pelvetecLandingFragment -> PelvetecLandingDirections.authenticationFragment(
                authFragmentArgs = args.copy(
                    fragmentEntryPoint = AuthFragmentEntryPoint.PELVETEC,
                ),
            )

            R.id.discoverPagerFragment -> DiscoverDirections.authenticationAction(
                authFragmentArgs = args.copy(
                    fragmentEntryPoint = AuthFragmentEntryPoint.DISCOVERY,
                ),
            )

            R.id.formatSeriesDetailFragment -> SeriesFormatDirections.actionAuthenticationFragment(args)
            R.id.movieDetailFragment -> MovieDetailFragmentDirections.authenticationFragment(args)
            R.id.compilationDetailFragment -> CompilationFragmentDirections.actionAuthenticationFragment(args)

            else -> {
                null
            }
        }

        // Because the check matches authenticationFragment, a reg-wall request made while already
        // on that screen returns null quietly.
        return navDirections.reportIfNull(
            "buildRegWallFragmentDirections",
            destinationId == R.id.authenticationFragment,
        )
    }

    /**
     * For every origin graph, laneId is passed as blockId, headline as title and the covers array
     * as items. laneType goes through unchanged and may be null.
     */
    fun buildBookmarkGridFragmentDirections(
        laneId: String,
        headline: String?,
        laneType: String?,
        covers: Array<Cover>,
    ): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.homeFragment -> HomeNavDirections.bookmarkGrid(
                blockId = laneId,
                title = headline,
                laneType = laneType,
                items = covers,
            )

            R.id.pelvetecLandingFragment -> PelvetecLandingDirections.bookmarkGridFragment(
                blockId = laneId,
                title = headline,
                laneType = laneType,
                items = covers,
            )

            R.id.discoverPagerFragment -> DiscoverDirections.bookmarkGridAction(
                blockId = laneId,
                title = headline,
                laneType = laneType,
                items = covers,
            )

            else -> {
                null
            }
        }

        // The already-shown check is against the bookmark grid itself, so a call from that screen
        // returns null without a report.
        return navDirections.reportIfNull(
            "buildBookmarkGridFragmentDirections",
            destinationId == R.id.bookmarkGridFragment,
        )
    }

    /**
     * Unlike the grid builders, this one also accepts the brand grid as an origin, through
     * BrandDirections.
     */
    fun buildCompilationDetailFragmentDirections(
        compilation: CompilationCover,
    ): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.homeFragment -> HomeNavDirections.compilationDetail(
                cover = compilation,
            )

            R.id.pelvetecLandingFragment -> PelvetecLandingDirections.compilationDetailFragment(
                cover = compilation,
            )

            R.id.discoverPagerFragment -> DiscoverDirections.compilationDetailAction(
                cover = compilation,
            )

            // Brand grid actions carry the cover under the same argument name as the other graphs.
            R.id.brandGridFragment -> BrandDirections.createCompilationDetailAction(
                cover = compilation,
            )

            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildCompilationDetailFragmentDirections",
            destinationId == R.id.compilationDetailFragment,
        )
    }

    /**
     * Same four origins and argument shape as the compilation builder, with a series cover
     * instead.
     */
    fun buildFormatSeriesDetailFragmentDirections(series: SeriesCover): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.homeFragment -> HomeNavDirections.formatSeriesDetail(
                cover = series,
            )

            R.id.pelvetecLandingFragment -> PelvetecLandingDirections.formatSeriesDetailFragment(
                cover = series,
            )

            R.id.discoverPagerFragment -> DiscoverDirections.formatSeriesDetailAction(
                cover = series,
            )

            R.id.brandGridFragment -> BrandDirections.createFormatSeriesDetailAction(
                cover = series,
            )

            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildFormatSeriesDetailFragmentDirections",
            destinationId == R.id.formatSeriesDetailFragment,
        )
    }

    /**
     * Parameters arrive as title then path but are passed by name, so the argument order of the
     * generated actions does not matter.
     */
    fun buildGenreGridFragmentDirections(title: String?, path: String?): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.homeFragment -> HomeNavDirections.legacyGenreGrid(
                path = path,
                title = title,
            )

            R.id.pelvetecLandingFragment -> PelvetecLandingDirections.legacyGenreGridFragment(
                path = path,
                title = title,
            )

            // The flag is checked only for the Discover origin. Home and the Pelvetec landing
            // always target the legacy genre grid.
            R.id.discoverPagerFragment ->
                if (featureFlags.isEnabled(FeatureFlag.GRID_PAGE)) {
                    DiscoverDirections.gridAction(title = title, path = path)
                } else {
                    DiscoverDirections.legacyGenreGridAction(
                        path = path,
                        title = title,
                    )
                }

            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildGenreGridFragmentDirections",
            destinationId == R.id.legacyGenreGridFragment,
        )
    }

    /**
     * Legacy-grid counterpart of the bookmark grid builder: same three origins, and the four
     * values are mapped the same way.
     */
    fun buildGridFragmentDirections(
        laneId: String,
        headline: String?,
        laneType: String?,
        covers: Array<Cover>,
    ): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.homeFragment -> HomeNavDirections.legacyGrid(
                blockId = laneId,
                title = headline,
                laneType = laneType,
                items = covers,
            )

            R.id.pelvetecLandingFragment -> PelvetecLandingDirections.legacyGridFragment(
                blockId = laneId,
                title = headline,
                laneType = laneType,
                items = covers,
            )

            R.id.discoverPagerFragment -> DiscoverDirections.legacyGridAction(
                blockId = laneId,
                title = headline,
                laneType = laneType,
                items = covers,
            )

            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildGridFragmentDirections",
            destinationId == R.id.legacyGridFragment,
        )
    }

    /**
     * A null cover is allowed. The product interactivity id passed on is then null.
     */
    fun buildInteractivityDetailsFragmentDirections(
        cover: InteractivityItemCover?,
    ): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            // Home is the only origin that builds these directions without sending an extra
            // report.
            R.id.homeFragment -> HomeNavDirections.homeToDalraDexContainer(
                productInteractivityId = cover?.productInteractivityId,
            )

            // From the Pelvetec landing and Discover, a NavDirectionBuildException is sent even
            // though directions are still built and returned. reportIfNull then stays silent, so
            // each such call yields exactly one report. The resource-name argument keeps its
            // default.
            R.id.pelvetecLandingFragment -> {
                nonFatalReporter.report(
                    NavDirectionBuildException(destinationId, "InteractivityDetailFragment"),
                )
                PelvetecLandingDirections.actionToDalraDexContainer(
                    productInteractivityId = cover?.productInteractivityId,
                )
            }

            R.id.discoverPagerFragment -> {
                nonFatalReporter.report(
                    NavDirectionBuildException(destinationId, "InteractivityDetailFragment"),
                )
                DiscoverDirections.discoveryToDalraDexAction(
                    productInteractivityId = cover?.productInteractivityId,
                )
            }

            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildInteractivityDetailsFragmentDirections",
            destinationId == R.id.dalraDexInteractionsFragment,
        )
    }

    /**
     * The search screen is also an origin here. Its generated action takes both values
     * positionally.
     */
    fun buildJoynPlayerFragmentDirections(joynPlayerData: JoynPlayerData, mediaPlayerKey: MediaPlayerKey): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.homeFragment -> HomeNavDirections.joynPlayer(
                joynPlayerData = joynPlayerData,
                mediaPlayerKey = mediaPlayerKey,
            )

            R.id.pelvetecLandingFragment -> PelvetecLandingDirections.joynPlayer(
                joynPlayerData = joynPlayerData,
                mediaPlayerKey = mediaPlayerKey,
            )

            R.id.discoverPagerFragment -> DiscoverDirections.joynPlayerAction(
                joynPlayerData = joynPlayerData,
                mediaPlayerKey = mediaPlayerKey,
            )

            R.id.searchFragment -> SearchFragmentDirections.actionJoynPlayer(
                joynPlayerData,
                mediaPlayerKey,
            )

            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildJoynPlayerFragmentDirections",
            destinationId == R.id.joynPlayerFragment,
        )
    }

    /**
     * Same four origins as the Joyn player builder, carrying only the player key.
     */
    fun buildMediaPlayerFragmentDirections(mediaPlayerKey: MediaPlayerKey): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.homeFragment -> HomeNavDirections.mediaPlayer(
                mediaPlayerKey = mediaPlayerKey,
            )

            R.id.pelvetecLandingFragment -> PelvetecLandingDirections.mediaPlayerFragment(
                mediaPlayerKey = mediaPlayerKey,
            )

            R.id.discoverPagerFragment -> DiscoverDirections.mediaPlayerAction(
                mediaPlayerKey = mediaPlayerKey,
            )

            R.id.searchFragment -> SearchFragmentDirections.actionMediaPlayerFragment(
                mediaPlayerKey,
            )

            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildMediaPlayerFragmentDirections",
            destinationId == R.id.mediaPlayerFragment,
        )
    }

    /**
     * Pelvetec details open from the overview screen, not from the landing screen.
     */
    fun buildPelvetecDetailsFragmentDirection(cover: ChannelCover): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.homeFragment -> HomeNavDirections.pelvetecDetails(
                cover = cover,
            )

            R.id.pelvetecOverviewFragment -> PelvetecOverviewDirections.pelvetecDetails(
                cover = cover,
            )

            // Discover builds these directions directly from its own graph, as home does.
            R.id.discoverPagerFragment -> DiscoverDirections.pelvetecDetailsAction(
                cover = cover,
            )

            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildPelvetecDetailsFragmentDirection",
            destinationId == R.id.pelvetecDetailsFragment,
        )
    }

    /**
     * Reachable from home and the Pelvetec overview; only the overview switches to the
     * editorial page when the flag is on.
     */
    fun buildPelvetecLandingFragmentDirections(
        path: String,
        title: String,
    ): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.homeFragment -> HomeNavDirections.pelvetecLanding(
                path = path,
                title = title,
            )

            R.id.pelvetecOverviewFragment -> {
                if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
                    // The editorial args get path in both of the first two positions, then the
                    // Pelvetec screen name, then the title.
                    PelvetecOverviewDirections.editorialPage(
                        pageArgs = EditorialPageArgs(
                            path,
                            path,
                            ScreenName.pelvetec.value,
                            title,
                        ),
                    )
                } else {
                    PelvetecOverviewDirections.pelvetecLanding(
                        path = path,
                        title = title,
                    )
                }
            }

            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildPelvetecLandingFragmentDirections",
            destinationId == R.id.pelvetecLandingFragment,
        )
    }

    /**
     * Only home leads to the Pelvetec overview; from any other screen null is returned and
     * reported unless the overview is already shown.
     */
    fun buildPelvetecFragmentDirections(): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            // The overview action takes no arguments.
            R.id.homeFragment -> HomeNavDirections.pelvetecOverview()
            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildPelvetecFragmentDirections",
            destinationId == R.id.pelvetecOverviewFragment,
        )
    }

    /**
     * Same four origins as the compilation and series builders, including the brand grid.
     */
    fun buildMovieDetailFragmentDirections(
        movie: MovieCover,
    ): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.homeFragment -> HomeNavDirections.movieDetail(
                cover = movie,
            )

            R.id.pelvetecLandingFragment -> PelvetecLandingDirections.movieDetailFragment(
                cover = movie,
            )

            R.id.discoverPagerFragment -> DiscoverDirections.movieDetailAction(
                cover = movie,
            )

            R.id.brandGridFragment -> BrandDirections.createMovieDetailAction(
                cover = movie,
            )

            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildMovieDetailFragmentDirections",
            destinationId == R.id.movieDetailFragment,
        )
    }

    /**
     * Only the Discover pager is an origin. Every other screen returns null.
     */
    fun buildSportTypeDetailFragmentDirections(
        targetLinkUrl: String,
        assetId: String,
        assetTile: String?,
    ): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.discoverPagerFragment -> {
                // With EDITORIAL_PAGE on, assetId and assetTile are not passed on. The editorial
                // args take the link, a fixed label and the detail screen name.
                if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
                    DiscoverDirections.editorialPageAction(
                        EditorialPageArgs(
                            targetLinkUrl,
                            "Sport Detail",
                            ScreenName.detail.value,
                        ),
                    )
                } else {
                    DiscoverDirections.sportTypeDetailAction(targetLinkUrl, assetId, assetTile)
                }
            }

            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildSportTypeDetailFragmentDirections",
            destinationId == R.id.sportTypeDetailFragment,
        )
    }

    /**
     * Three origins, each checking EDITORIAL_PAGE separately.
     */
    fun buildSportsCompetitionFragmentDirections(targetLinkUrl: String): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.discoverPagerFragment -> {
                if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
                    DiscoverDirections.editorialPageAction(
                        EditorialPageArgs(
                            targetLinkUrl,
                            "Compilation Detail",
                            ScreenName.detail.value,
                        ),
                    )
                } else {
                    DiscoverDirections.sportsCompetitionAction(targetLinkUrl)
                }
            }

            // With the flag on, home and the Pelvetec landing build the same Discover editorial
            // action as the Discover branch. Only the flag-off paths use each origin's own sports
            // competition action.
            R.id.homeFragment ->
                if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
                    DiscoverDirections.editorialPageAction(
                        EditorialPageArgs(
                            targetLinkUrl,
                            "Compilation Detail",
                            ScreenName.detail.value,
                        ),
                    )
                } else {
                    HomeNavDirections.sportsCompetition(targetLinkUrl)
                }

            R.id.pelvetecLandingFragment ->
                if (featureFlags.isEnabled(FeatureFlag.EDITORIAL_PAGE)) {
                    DiscoverDirections.editorialPageAction(
                        EditorialPageArgs(
                            targetLinkUrl,
                            "Compilation Detail",
                            ScreenName.detail.value,
                        ),
                    )
                } else {
                    PelvetecLandingDirections.sportsCompetitionFragment(targetLinkUrl = targetLinkUrl)
                }

            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildSportsCompetitionFragmentDirections",
            destinationId == R.id.sportsCompetitionFragment,
        )
    }

    /**
     * entryPoint defaults to null so callers can leave it out. Each origin then fills in its own
     * entry point.
     */
    fun buildAlsalorFragmentDirections(
        entryPoint: AlsalorEntryPoint? = null,
    ): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.homeFragment -> HomeNavDirections.alsalor(
                entryPoint = entryPoint ?: AlsalorEntryPoint.HOME,
            )

            // Example: from Discover with no argument, the entry point becomes DISCOVERY. Passing
            // HOME from Discover keeps HOME, because the elvis operator replaces only null.
            R.id.discoverPagerFragment -> DiscoverDirections.alsalorAction(
                entryPoint = entryPoint ?: AlsalorEntryPoint.DISCOVERY,
            )

            R.id.pelvetecLandingFragment -> PelvetecLandingDirections.alsalorFragment(
                entryPoint = entryPoint ?: AlsalorEntryPoint.PELVETEC,
            )

            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildAlsalorFragmentDirections",
            destinationId == R.id.alsalorFragment,
        )
    }

    /**
     * Only the Discover pager reaches personalisation. The possibly null path is passed
     * positionally.
     */
    fun buildStartPersonalisationFragmentDirections(path: String?): NavDirections? {
        val destinationId = currentDestinationId
        val navDirections = when (destinationId) {
            R.id.discoverPagerFragment -> DiscoverDirections.personalizationSelectionAction(path)
            else -> {
                null
            }
        }

        return navDirections.reportIfNull(
            "buildStartPersonalisationFragmentDirections",
            destinationId == R.id.personalizationSelectionFragment,
        )
    }

    /**
     * Kept in a private companion so the extension is usable only inside this class. It takes the
     * Context it needs as a parameter.
     */
    private companion object {
        fun Int?.resolveResourceName(context: Context): String? {
            // `getResourceName` throws for unknown ids; this runs while reporting,
            // so returning null is better than throwing here too
            return this?.runCatching {
                // getResourceName yields package:type/entry, and every occurrence of the package
                // name is removed. For example, with package com.example, an id named homeFragment
                // gives :id/homeFragment.
                context.resources.getResourceName(this).replace(context.packageName, "")
            }?.getOrNull()
        }
    }
}
