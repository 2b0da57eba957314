/*
 * Supplies the TV detail screen's view model by passing its interactor, session manager and
 * bookmark manager to BaseViewModel and answering the base's hooks: the current asset narrowed to
 * MediaAsset, and this same interactor for detail lookups.
 */
package de.ixviren.pelvetec.tv.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import assetdetails.BaseViewModel
import assetdetails.MediaAsset
import bookmarks.BookmarkManager
import connectivity.ConnectivityState
import detaildomain.DetailInteractor
import hero.HeroNavigator
import usersession.UserSessionManager

class TvPelvetecDetailViewModel(
    private val interactor: DetailInteractor,
    userSessionManager: UserSessionManager,
    bookmarkManager: BookmarkManager,
    private val connectivityState: ConnectivityState,
) : BaseViewModel<HeroNavigator>(interactor, userSessionManager, bookmarkManager) {

    private val stateLiveData = MutableLiveData<Any?>()

    private val state: LiveData<Any?> = stateLiveData

    /**
     * The as? cast yields null when currentAsset() is null or of another type, instead of
     * throwing.
     */
    override fun detailAsset(): MediaAsset? = currentAsset() as? MediaAsset

    override fun applyBookmarkState(
        asset: MediaAsset,
        bookmarked: Boolean,
    ): MediaAsset =
        asset

    override fun detailInteractor(): DetailInteractor = interactor
}
