/*
 * Declares the EPG screen's callbacks for load, update and prime-time failures, search, filtering,
 * clicks and clearing. EpgPresenter implements them as analytics tracking and error reporting.
 */
package epg

import cast.request.ChannelPlaybackContent
import de.ixviren.foundation.result.JoynError

interface EpgView {

    fun onUpdateFailed(joynError: JoynError)

    fun onLoadFailed(joynError: JoynError)

    fun onPrimeTimeLoadFailed(joynError: JoynError)

    fun clear()

    fun search(searchTerm: String, totalItemsCount: Int)

    fun onErrorState(joynError: JoynError)

    fun showFilter(filter: LabelProvider, totalItemsCount: Int)

    fun onSearchClick()

    fun onDetailOpened()

    fun onContentClick(content: ChannelPlaybackContent, index: Int)

    fun onFavoritesClick()
}
