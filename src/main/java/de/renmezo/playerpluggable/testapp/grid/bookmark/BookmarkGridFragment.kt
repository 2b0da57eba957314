/*
 * Bookmark grid screen that turns each kind of cover tap into a navigation request, mostly through
 * BookmarkGridRouter. Title, subtitle, asset id and the initial covers come from the fragment's
 * arguments, which are read on demand through getScreenArgs. onCreate initializes the injected
 * view model with the asset id and subtitle. loadCovers then seeds the covers and reloads the
 * grid.
 */
package de.renmezo.playerpluggable.testapp.grid.bookmark

import android.os.Bundle
import de.renmezo.pluggable.core.cover.CompilationCover
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.SeriesCover
import de.renmezo.pluggable.navigation.model.JoynPlayerData
import de.renmezo.pluggable.navigation.model.MediaPlayerKey
import de.renmezo.pluggable.navigation.model.AlsalorEntryPoint
import de.renmezo.playerpluggable.testapp.grid.standard.StandardGridRouter
import fd0.GridFragment
import gd0.BookmarkGridViewModel
import gd0.ScreenArgs
import kk0.TrackingConstants
import q50.ContentTypeMapper
import r5.h_2
import r5.v_2
import sk0.ClassQualifier
import sk0.Injector

class BookmarkGridFragment : GridFragment() {

    override fun createMovieRequest(cover: MovieCover): v_2 =
        BookmarkGridRouter.actionToMovie(cover)

    override fun createSeriesRequest(cover: SeriesCover): v_2 =
        BookmarkGridRouter.actionToSeries(cover)

    override fun createCompilationRequest(cover: CompilationCover): v_2 =
        BookmarkGridRouter.actionToCompilation(cover)

    /**
     * Link requests are the only ones routed through StandardGridRouter instead of the bookmark
     * router.
     */
    override fun createLinkRequest(targetLinkUrl: String, assetId: String): v_2 =
        StandardGridRouter.actionToLink(targetLinkUrl, assetId)

    override fun createAlsalorRequest(): v_2 =
        BookmarkGridRouter.actionToAlsalor(AlsalorEntryPoint.GRID)

    override fun createMediaKeyRequest(mediaKey: MediaPlayerKey): v_2 =
        BookmarkGridRouter.actionToMediaPlayer(mediaKey)

    /**
     * The player content type is mapped from the asset content type together with the asset type
     * of the tracked video event, which is passed as null when there is no such event.
     */
    override fun createPlayerRequest(mediaKey: MediaPlayerKey): v_2 =
        BookmarkGridRouter.actionToJoynPlayer(
            JoynPlayerData(
                mediaKey.assetId,
                ContentTypeMapper.toPlayerContentType(mediaKey.assetContentType, mediaKey.videoRequestedTrackingEvent?.assetType)
            ),
            mediaKey
        )

    /**
     * A title already set on the toolbar takes priority; the argument title is used only when the
     * toolbar's title is null.
     */
    override fun getToolbarTitle(): String? = getBinding(this).toolbar.toolbarTitle.title ?: getScreenArgs().title()

    /**
     * A missing argument title becomes an empty string, so callers always get a non-null value.
     */
    override fun getAssetTitle(): String = getScreenArgs().title() ?: ""

    override fun getAssetSubtitle(): String = getScreenArgs().subtitle() ?: ""

    override fun trackingAgofCode(): TrackingConstants.AgofCode = TrackingConstants.AgofCode.OTHER

    override fun trackingName(): String = "Other"

    override fun trackingScreenName(): String = "Other"

    override fun trackingAssetId(): String? = getScreenArgs().assetId()

    /**
     * Reloads with the same asset id and subtitle that onCreate passed to init.
     */
    override fun refreshGrid() {
        getGridViewModel().loadGrid(getScreenArgs().assetId(), getScreenArgs().subtitle())
    }

    /**
     * Covers already held by the view model are kept only if the list is non-empty. For example,
     * with five loaded covers those five are set again, while a null or empty list falls back to
     * the argument covers. refreshGrid runs afterwards in every case.
     */
    override fun loadCovers() {
        if (hasLoadedCovers()) {
            val currentCovers = getGridViewModel().coverState().current()?.data()
            if (currentCovers != null) {
                getGridViewModel().setCovers(currentCovers)
            } else {
                getGridViewModel().setCovers(getScreenArgs().covers().toList())
            }
        } else {
            getGridViewModel().setCovers(getScreenArgs().covers().toList())
        }
        refreshGrid()
    }

    /**
     * A null state, null data and an empty list all count as not loaded.
     */
    private fun hasLoadedCovers(): Boolean = getGridViewModel().coverState().current()?.data()?.isNotEmpty() ?: false

    private val gridViewModel: BookmarkGridViewModel by injector.inject(
        Injector.Request(ClassQualifier(BookmarkGridViewModel::class.java, null), Unit)
    )

    override fun getViewModel(): BookmarkGridViewModel = getGridViewModel()

    private fun getGridViewModel(): BookmarkGridViewModel = gridViewModel

    private val argumentsLazy = h_2(ScreenArgs::class) {
        // Reading the screen args from a fragment created without an arguments bundle throws
        // IllegalStateException naming the fragment.
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    private fun getScreenArgs(): ScreenArgs {
        return argumentsLazy.value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Depends on getScreenArgs, so a fragment created without arguments fails here, at
        // creation.
        getGridViewModel().init(getScreenArgs().assetId(), getScreenArgs().subtitle())
    }
}
