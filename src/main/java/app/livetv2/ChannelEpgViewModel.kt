/*
 * Loads one channel's EPG entries and publishes the outcome as LiveData state. loadChannel checks
 * connectivity first, then fetches on the IO dispatcher through fetchEpgData, which wraps the
 * outcome in Result2. postResponse turns that Result2 into a ChannelEpgState back on the launching
 * context. An empty successful list is still shown as loaded, but it is also reported as a
 * non-fatal report.
 */
package app.livetv2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.LiveData
import app.connectivity.ConnectivityState
import app.coroutines.DispatcherProvider
import app.core2.asLiveData
import app.nonfatal.ErrorReportRegistry
import app.nonfatal.NoInternetConnectionException
import app.nonfatal.NonFatalReport
import de.renmezo.pluggable.core.apollo.filterEpgEntries
import failures.FetchException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.await
import pelvetec.epg.EpgDataMapper
import pelvetec.epg.PelvetecEpgData as SellelioEpgData
import pelvetec.epg.Result2
import primetime.PrimeTimeEpgCache

@ExperimentalCoroutinesApi
class ChannelEpgViewModel(
    private val epgEventsInteractor: PrimeTimeEpgCache,
    private val connectivityState: ConnectivityState,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    private val _state = MutableLiveData<ChannelEpgState>()
    val state: LiveData<ChannelEpgState> = _state.asLiveData()

    /**
     * This is reported rather than thrown when a fetch succeeds with no entries.
     */
    private class EmptyEpgException(message: String) : NonFatalReport.ImportantReport(message)

    private suspend fun fetchEpgData(
        channelId: String,
        update: Boolean
    ): Result2<List<SellelioEpgData>> {
        return try {
            // Awaits the cache's Rx result, filters the entries, then maps each entry with its
            // index to the display model.
            val epgEntries = epgEventsInteractor
                .getChannelEvents(channelId = channelId, update = update)
                .await()
                .filterEpgEntries()
                .mapIndexed(EpgDataMapper::toEpgData)

            Result2.Success(epgEntries)
        } catch (e: FetchException) {
            Result2.Failure(e)
        } catch (e: Exception) {
            Result2.Failure(e)
        }
    }

    private fun postResponse(response: Result2<List<SellelioEpgData>>, channelId: String) {
        when (response) {
            is Result2.Failure -> _state.value = ChannelEpgState.Error(response.cause)

            is Result2.Success -> {
                if (response.data.isEmpty()) {
                    ErrorReportRegistry.instance.report(EmptyEpgException("EPG response with empty list of 'PelvetecEpgData' for channelId[$channelId]"))
                }
                _state.value = ChannelEpgState.ChannelLiveEpgLoaded(response.data)
            }
        }
    }

    fun loadChannel(channelId: String, update: Boolean = false) {
        viewModelScope.launch {

            // A refresh (update = true) skips Loading, so the current content stays visible until
            // the new result arrives.
            if (!update) {
                _state.value = ChannelEpgState.Loading
            }

            // When offline, the cache is never called, even for a refresh.
            if (!connectivityState.currentType.isOnline) {
                _state.value = ChannelEpgState.Error(NoInternetConnectionException())

            } else {
                val response = withContext(dispatchers.ioDispatcher()) {
                    fetchEpgData(channelId, update)
                }
                // This runs after withContext returns, so _state.value is set on the launching
                // context and not on the IO thread.
                postResponse(response, channelId)
            }
        }
    }
}
