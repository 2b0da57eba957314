/*
 * Image button that shows or hides itself according to the voice search state of its view model,
 * starts speech recognition when that state turns Pending, and reports its clicks to the view
 * model. setLifecycleOwner must run before hide or restoreDefaultState, because viewModel is
 * lateinit and would throw UninitializedPropertyAccessException otherwise. Recognised queries come
 * back through SearchIntentHandler and are exposed as recognisedSearchQuerySource. The click
 * subscription is disposed when the view leaves the window.
 */
package de.renmezo.playerpluggable.testapp.search.voicesearch

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.Observable
import io.reactivex.disposables.Disposables

import kotlin.jvm.JvmOverloads

import sk0.g_2
import sk0.v_2

import timber.log.Timber

class VoiceSearchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private val voiceSearch: VoiceSearch = v_2.b.f(this).g(g_2(VoiceSearch::class.java, null)).e(Unit) as VoiceSearch
    private val searchIntentHandler: SearchIntentHandler =
        v_2.b.f(this).g(g_2(SearchIntentHandler::class.java, null)).e(Unit) as SearchIntentHandler

    private lateinit var viewModel: VoiceSearchViewModel

    /**
     * Starts as an already-disposed handle, so detaching before setLifecycleOwner is called
     * disposes nothing.
     */
    private var disposable = Disposables.disposed()

    val recognisedSearchQuerySource: Observable<String> = searchIntentHandler.recognisedQuery

    fun hide() {
        viewModel.hide()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposable.dispose()
    }

    fun restoreDefaultState() {
        viewModel.restoreDefaultState()
    }

    fun setLifecycleOwner(fragment: Fragment) {
        // The factory ignores modelClass and always returns the VoiceSearchViewModel looked up
        // through v_2; ViewModelProvider keeps it scoped to the fragment.
        viewModel = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("unchecked_cast")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                v_2.b.f(this@VoiceSearchButton).g(g_2(VoiceSearchViewModel::class.java, null)).e(Unit) as T
        })[VoiceSearchViewModel::class.java]
        // Observing with the fragment's view lifecycle stops updates once the fragment's view is
        // destroyed.
        viewModel.voiceSearchState.observe(fragment.viewLifecycleOwner, Observer { voiceSearchState ->
            when (voiceSearchState) {
                VoiceSearchState.Disabled -> visibility = View.GONE
                VoiceSearchState.Enabled.Pending -> {
                    // Recognition starts first, then the start is reported back to the view model.
                    voiceSearch.startSpeechRecognitionForVoiceSearch()
                    viewModel.onVoiceSearchStarted()
                }
                VoiceSearchState.Enabled.Idle -> visibility = View.VISIBLE
            }
        })
        // Clicks on the button request a voice search
        disposable = g00.a_2.a(this).subscribe({ viewModel.onVoiceSearchRequested() }, { Timber.e(it) })
    }
}
