/*
 * Drives a movie detail screen by loading a movie's extra content and, in offline download mode,
 * re-checking whether it can be downloaded. It maps the movie to a MovieCover and publishes it as
 * a MovieDetailUiState through LiveData. loadMovieDetails records currentMovieId, which
 * refreshMovie, reload and error tracking all read, so nothing else acts until a load has been
 * requested. Each resume update from ResumeManager triggers refreshMovie, which patches only the
 * watch-next entry and resume position of the current state. Bookmark toggles run as coroutines
 * and write isBookmarked or a non-full-screen error into the same state, while Rx subscriptions
 * are gathered in one CompositeDisposable.
 */
package de.ixviren.mobile.app.detail.movie

import app.analytics.events2.CTAButtonClickEvent as CtaClickEvent
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.bookmarks.model.BookmarkResult
import app.bookmarks.BookmarkRepository
import app.catalog.MovieExtrasRepository
import app.connectivity.ConnectivityState
import app.cover.MovieCoverMapper
import de.ixviren.foundation.result.JoynError
import de.renmezo.pluggable.core.cover.MovieCover
import de.renmezo.pluggable.core.cover.getTitleText
import de.renmezo.prirodor.R
import app.detail.DetailsErrorMessages
import app.detail.DetailsEvent
import app.detail.DetailsViewModel
import app.download.DownloadMode
import app.download.DownloadModeProvider
import app.download.LanletraChecker
import app.error2.ErrorDetail
import app.error2.ErrorEvent
import app.error2.ScreenName
import app.events3.ScreenEvent
import errors.ErrorCodes
import failures.FetchFailure
import failures.WatchNextFailure
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import logging.untaggedLogger
import messages.errorMessage
import app.model2.Movie
import app.nonfatal.NonFatalReportSink
import app.connectivity.model.whenOnline
import app.connectivity.model.whenOnlineOrFail
import resume.ResumeManager
import app.session2.UserManager as UserSessionManager
import app.teaser2.WatchNextMovie
import app.teaser2.toVideoProgress
import app.tracking10.LegacyTracker

class MovieDetailViewModel(
  private val movieRepository: MovieExtrasRepository,
  private val connectivityState: ConnectivityState,
  private val resumeManager: ResumeManager,
  private val userSessionManager: UserSessionManager,
  private val bookmarksManager: BookmarkRepository,
  private val tracker: LegacyTracker,
  private val downloadAccessPolicy: DownloadModeProvider,
  private val lanletraStatusDataSource: LanletraChecker,
  private val nonFatalReporter: NonFatalReportSink,
) : DetailsViewModel(userSessionManager.updateAttributesRx()) {

  /**
   * Holds every load and refresh subscription; none is disposed on its own, only all together in
   * onCleared.
   */
  private val disposables: CompositeDisposable = CompositeDisposable()
  /**
   * Set as soon as a load starts, before its result arrives; while null, refreshMovie and reload
   * do nothing and error events carry no asset id.
   */
  private var currentMovieId: String? = null
  /**
   * Collector started after an authentication-required toggle, kept so that the next toggle of
   * that kind can cancel it.
   */
  private var bookmarkCollectJob: Job? = null

  /**
   * Load failures carry the cause with fullScreen true; bookmark failures carry only a string
   * resource with fullScreen false.
   */
  data class MovieDetailStateError(val cause: Throwable? = null, val messageRes: Int? = null, val fullScreen: Boolean)
  /**
   * error has no default, so every construction states it; the other defaults describe a screen
   * still loading with an empty cover.
   */
  data class MovieDetailUiState(
    val movie: MovieCover = MovieCover(""),
    val isLoading: Boolean = true,
    val error: MovieDetailStateError?
  )

  private val uiStateData = MutableLiveData<MovieDetailUiState>()
  private val logger by untaggedLogger()

  init {
    /**
     * Lives as long as viewModelScope; each resume update calls refreshMovie, which is a no-op
     * until a movie id has been set.
     */
    viewModelScope.launch {
      resumeManager.observeUpdates(false).collect {
        refreshMovie()
      }
    }
  }

  /**
   * isDownloadable is read for each emitted movie, so the download mode at that moment decides the
   * branch. Example: statuses [{id a, downloadable true}] for movie a give true, while no matching
   * id or no value gives false. The final observeOn lets subscribers set LiveData values, which
   * must happen on the main thread.
   */
  private fun loadMovieCover(id: String): Observable<MovieDetailUiState> =
    movieRepository.getMovieExtraContent(id, userSessionManager.isRegisteredUser(), true)
      .flatMap { movie ->
        if (isDownloadable()) {
          // The lanletra check runs only in offline download mode. If the check fails, the
          // movie is kept as loaded, and if the movie is absent from the statuses it is marked not
          // downloadable.
          Single
            // the lanletra check is a suspend call, bridged onto the io scheduler
            .fromCallable { runBlocking { lanletraStatusDataSource.checkLanletra(listOf(movie.id)) } }
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map { lanletraStatuses -> movie.copy(isDownloadable = lanletraStatuses.valueOrNull()?.firstOrNull { it.id == movie.id }?.isDownloadable ?: false) }
            .onErrorReturn { movie }
        } else {
          Observable.just(movie)
        }
      }
      .map { movie ->
        MovieDetailUiState(movie = MovieCoverMapper.toMovieCover(movie), isLoading = false, error = null)
      }.observeOn(AndroidSchedulers.mainThread())

  /**
   * The state is published before the cover is registered with the bookmark repository and before
   * autoplay. A missing watchNext is tracked and reported as non-fatal but does not stop the movie
   * from being shown; a missing title becomes an empty string.
   */
  private fun onMovieLoaded(assetId: String, autoPlay: Boolean, data: MovieDetailUiState) {
    uiStateData.value = data
    bookmarksManager.addCover(data.movie)
    if (data.movie.watchNext == null) {
      tracker.track(
        ErrorEvent(
          cluster = ScreenName.detail,
          label = DetailsErrorMessages.watchNextButtonMissing,
          detail = ErrorDetail.noData,
          errorMessage = null,
          extraProperties = mapOf(
            ErrorEvent.ItemKey.ASSET_ID.value to assetId,
            ErrorEvent.ItemKey.ASSET_TITLE.value to (data.movie.texts?.getTitleText() ?: "")
          )
        )
      )
      nonFatalReporter.report(WatchNextFailure(data.movie.id, "Movie", data.movie.texts?.getTitleText() ?: ""))
    }
    if (autoPlay) {
      startPlayback(data.movie)
    }
  }

  /**
   * The new state discards any movie shown earlier, leaving the default empty cover under a
   * full-screen error.
   */
  private fun onMovieLoadError(assetId: String, it: Throwable) {
    tracker.trackEvent(ScreenEvent("Error", errorMessage(it)))
    tracker.track(
      ErrorEvent(
        cluster = ScreenName.detail,
        label = DetailsErrorMessages.movieDetailError,
        detail = ErrorCodes.from(it),
        errorMessage = it.message,
        extraProperties = mapOf(ErrorEvent.ItemKey.ASSET_ID.value to assetId)
      )
    )
    uiStateData.value = MovieDetailUiState(isLoading = false, error = MovieDetailStateError(it, fullScreen = true))
    logger.activeSink()?.logError(it) { "Failed to fetch movie details for asset[$assetId]" }
    nonFatalReporter.report(FetchFailure(assetId, "Movie", it))
  }

  /**
   * Evaluated on each call, so there is no cached mode.
   */
  private fun isDownloadable() = downloadAccessPolicy.get() == DownloadMode.OfflineDownloadMode

  private fun fetchMovie(id: String): Observable<WatchNextMovie> =
    movieRepository.getMovieDetails(id)

  /**
   * resumePosition is updated only when the current cover already has playable content; watchNext
   * is replaced either way.
   */
  private fun applyPlayableCover(watchNextMovie: WatchNextMovie?) {
    // A refresh that finishes before any state exists is dropped; otherwise only progress and
    // watchNext change, and the update is set on the main thread.
    uiStateData.value?.let { state ->
      uiStateData.value =
        state.copy(
          movie = state.movie.copy(
            playableContent = state.movie.playableContent?.copy(resumePosition = watchNextMovie!!.toVideoProgress()),
            watchNext = watchNextMovie
          )
        )
    }
  }

  /**
   * Only logs and tracks; the state is left as it was, so the screen keeps its last progress
   * values.
   */
  private fun onWatchNextError(it: Throwable) {
    logger.activeSink()?.logError(it) { "Failed to update watchNext for the asset[$currentMovieId]" }
    tracker.track(
      ErrorEvent(
        cluster = ScreenName.detail,
        label = DetailsErrorMessages.watchNextProgressError,
        detail = ErrorCodes.from(it),
        errorMessage = it.message,
        extraProperties = currentMovieId?.let {
          mapOf(ErrorEvent.ItemKey.ASSET_ID.value to it)
        }
      )
    )
  }

  /**
   * Sends a CTA click event with fixed bookmark labels and the given screen name.
   */
  private fun trackScreen(trackingScreenName: String) {
    tracker.track(CtaClickEvent("bookmark", "bookmark", screenName = trackingScreenName))
  }

  /**
   * A repeated call for the same id is ignored unless retry is set. The connectivity type is read
   * once, when the call is made, and any failure, including one from the online check, goes to
   * onMovieLoadError.
   */
  fun loadMovieDetails(movieId: String, retry: Boolean = false, startPlayback: Boolean = false) {
    if (retry || currentMovieId != movieId) {
      currentMovieId = movieId

      disposables += Observable.just(connectivityState.currentType)
        .whenOnlineOrFail {
          loadMovieCover(movieId)
        }
        .subscribe({
          onMovieLoaded(movieId, startPlayback, it)
        }, {
          onMovieLoadError(movieId, it)
        })
    }
  }

  /**
   * Exposes the mutable state only as read-only LiveData.
   */
  fun getUiStateLiveData(): LiveData<MovieDetailUiState> = uiStateData

  /**
   * Results are moved to the main thread before applyPlayableCover sets the LiveData value; errors
   * only reach onWatchNextError.
   */
  fun refreshMovie() {
    currentMovieId?.let { assetId ->
      disposables += Observable.just(connectivityState.currentType)
        .whenOnline {
          fetchMovie(assetId)
        }.observeOn(AndroidSchedulers.mainThread())
        .subscribe(::applyPlayableCover, {
          onWatchNextError(it)
        })
    }
  }

  override fun onCleared() {
    super.onCleared()
    disposables.dispose()
    // Subscriptions are disposed first, then the current cover is removed from bookmarks; without
    // a state (no load was ever started) there is nothing to remove.
    uiStateData.value?.movie?.id?.let(bookmarksManager::removeBookmark)
  }

  /**
   * retry forces a new load even though the id is unchanged; playback starts on its own only for a
   * free-trial user when isEnabled returns true.
   */
  override fun reload() {
    currentMovieId?.let {
      loadMovieDetails(
        movieId = it,
        retry = true,
        startPlayback = userSessionManager.hasFreeTrial() && isEnabled()
      )
    }
  }

  /**
   * The click is tracked before the suspend toggle runs, so it is recorded whatever the outcome.
   */
  fun toggleBookmark(asset: MovieCover, trackingScreenName: String) {
    viewModelScope.launch {
      trackScreen(trackingScreenName)
      when (val bookmarkResult = bookmarksManager.toggleBookmark(asset)) {
        is BookmarkResult.AuthenticationRequired -> {
          eventSink.post(DetailsEvent.OpenAuthenticationScreen)
          // The auth screen is opened, and this child coroutine keeps collecting the bookmarked
          // flow in viewModelScope, so the flag follows a sign-in that finishes later. A later tap
          // replaces it.
          bookmarkCollectJob?.cancel()
          bookmarkCollectJob = launch {
            bookmarkResult.bookmarked.collect { bookmarked ->
              uiStateData.value?.let { state ->
                uiStateData.value = state.copy(
                  movie = state.movie.copy(isBookmarked = bookmarked),
                  error = null
                )
              }
            }
          }
        }
        is BookmarkResult.Error -> {
          // With no state yet, nothing happens in this branch, not even tracking; a no-internet
          // error only shows a message, while other errors are tracked first.
          uiStateData.value?.let { state ->
            if (bookmarkResult.error is JoynError.NoInternet) {
              uiStateData.value = state.copy(error = MovieDetailStateError(messageRes = R.string.bookmark_internet_error_message, fullScreen = false))
            } else {
              tracker.track(
                ErrorEvent(
                  cluster = ScreenName.detail,
                  label = DetailsErrorMessages.bookmarkTogglingError,
                  detail = ErrorDetail.fromJoynError(bookmarkResult.error),
                  errorMessage = bookmarkResult.error.cause.message,
                  extraProperties = currentMovieId?.let {
                    mapOf(ErrorEvent.ItemKey.ASSET_ID.value to it)
                  }
                )
              )
              uiStateData.value = state.copy(error = MovieDetailStateError(messageRes = R.string.bookmark_error_message, fullScreen = false))
            }
          }
        }
        is BookmarkResult.Success -> {
          // Success sets the new flag and clears any earlier error, including a full-screen load
          // error.
          uiStateData.value?.let { state ->
            uiStateData.value = state.copy(
              movie = state.movie.copy(isBookmarked = bookmarkResult.newBookmarkValue),
              error = null
            )
          }
        }
      }
    }
  }
}
