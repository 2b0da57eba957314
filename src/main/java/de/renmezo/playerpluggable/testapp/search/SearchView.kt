/*
 * Turns search bar typing, delete clicks and voice-search clicks into search intents, runs them
 * through the view model and draws each resulting state on the main thread: episode list, loading
 * indicator, messages, buttons and edit text. The state subscription is made in onAttachedToWindow
 * and cleared in onDetachedFromWindow, while onFinishInflate wires the recycler view and fixed
 * listeners once. The fields query and layoutManagerState carry restored state into the next
 * attach: the query is re-sent as an intent after subscribing, and the list position is applied on
 * the first emitted state.
 */
package de.renmezo.playerpluggable.testapp.search

import android.content.Context
import android.os.Parcelable
import android.support.v7.widget.AppCompatEditText
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import b.b.a.g

import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges

import de.renmezo.playerpluggable.testapp.R
import de.renmezo.playerpluggable.testapp.sellelio.EpisodeItemDecoration
import de.renmezo.playerpluggable.testapp.sellelio.SpacingItemDecoration
import de.renmezo.playerpluggable.testapp.navigation.Navigator
import de.renmezo.playerpluggable.testapp.widget.EpisodeAdapter
import de.renmezo.pluggable.core.dispatch.EventDispatcher
import de.renmezo.pluggable.core.extensions.hide
import de.renmezo.pluggable.core.extensions.hideKeyboard
import de.renmezo.pluggable.core.extensions.setVisible
import de.renmezo.pluggable.core.extensions.show
import de.renmezo.tracking.core.Tracker
import de.renmezo.tracking.core.TrackingEvent

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.util.concurrent.TimeUnit

class SearchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), com.g.a.c {

    // Instances looked up by class for this view
    private val viewModel = b.b.a.a.a.a(this).b(g(SearchViewModel::class.java, null)).a(Unit) as SearchViewModel

    /**
     * Receives SearchEvents.DiscoverMore from the no-results button, the only place it is used.
     */
    private val dispatcher = b.b.a.a.a.a(this).b(g(EventDispatcher::class.java, null)).a(Unit) as EventDispatcher

    private val tracker = b.b.a.a.a.a(this).b(g(Tracker::class.java, null)).a(Unit) as Tracker

    /**
     * Shared with EpisodeItemDecoration and the recycler view; its items are replaced from each
     * emitted state.
     */
    private val adapter = EpisodeAdapter()

    /**
     * Kept as a field so its position can be saved by b() and restored from layoutManagerState.
     */
    private val layoutManager = LinearLayoutManager(context)

    /**
     * Holds the state subscription; cleared on detach so a later attach subscribes afresh.
     */
    private val disposables = CompositeDisposable()

    /**
     * Never reset after use, so every attach re-sends the same restored query.
     */
    private var query : String? = null
    /**
     * Pending list position, applied once on the next emitted state and then nulled.
     */
    private var layoutManagerState: Parcelable? = null

    /**
     * A null argument leaves both fields as they were.
     */
    override fun a(state: com.g.b.a?) {
        if (state == null) return
        query = state.c(STATE_KEY_QUERY)
        layoutManagerState = state.e(STATE_KEY_LAYOUT_MANAGER)
    }

    /**
     * Stores the edit text's current contents, not the query field, together with the layout
     * manager's saved position.
     */
    override fun b(): com.g.b.a {
        val bundle = com.g.b.a()
        val query: AppCompatEditText = findViewById(R.id.search_bar_edit_text)
        bundle.a(STATE_KEY_QUERY, query.text.toString())
        bundle.a(STATE_KEY_LAYOUT_MANAGER, layoutManager.onSaveInstanceState())
        return bundle
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val searchBar: AppCompatEditText = findViewById(R.id.search_bar_edit_text)
        // skipInitialValue stops the current text from firing on subscribe; debounce collapses
        // fast typing, so typing "cat" quickly sends one Query("cat") 300 ms after the last key.
        val textChangeIntentObservable: Observable<Any> = searchBar
            .textChanges()
            .skipInitialValue()
            .debounce(300, TimeUnit.MILLISECONDS)
            .map { SearchIntent.Query(it.toString()) }

        val searchBarDeleteButton: ImageView = findViewById(R.id.search_bar_delete)
        // A null query is treated downstream like an empty one, which resets the bar.
        val deleteClickIntentObservable: Observable<Any> = searchBarDeleteButton
            .clicks()
            .map { SearchIntent.Query(null) }

        val searchBarVoiceSearchButton: ImageView = findViewById(R.id.search_bar_voice_search)
        val voiceSearchIntentObservable: Observable<Any> = searchBarVoiceSearchButton
            .clicks()
            .map { SearchIntent.VoiceSearch }

        // Debounce emits off the main thread, so observeOn is needed before views are touched.
        val disposable = Observable
            .merge(textChangeIntentObservable, deleteClickIntentObservable, voiceSearchIntentObservable)
            .compose(viewModel)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                val queryText = it.query

                // Compares with equals and skips notifyDataSetChanged when the list is unchanged.
                if ((it.results?.items != adapter.items)) {
                    adapter.items = it.results?.items
                    adapter.notifyDataSetChanged()
                }

                // Only a first guess; the branches below show, hide or retext this view again.
                findViewById<TextView>(R.id.search_no_result).setVisible(queryText.isNullOrBlank())
                // Hidden on every state and shown again only in the empty-results branch.
                findViewById<Button>(R.id.search_sellelio_button).setVisible(false)

                if(it.isLoading){
                    findViewById<ProgressBar>(R.id.search_bar_loading_indicator).show()
                    findViewById<ImageView>(R.id.search_bar_delete).hide()
                    findViewById<ImageView>(R.id.search_bar_voice_search).hide()
                    findViewById<TextView>(R.id.search_no_result).hide()
                    // Fills an empty field from the state's query, e.g. after a restored query is
                    // re-sent.
                    if(findViewById<AppCompatEditText>(R.id.search_bar_edit_text).text.isNullOrEmpty()) findViewById<AppCompatEditText>(R.id.search_bar_edit_text).setText(queryText, TextView.BufferType.EDITABLE)
                } else {
                    findViewById<ProgressBar>(R.id.search_bar_loading_indicator).hide()

                    // An error wins over any results or query.
                    if(it.error != null) {
                        findViewById<TextView>(R.id.search_no_result).show()
                        findViewById<TextView>(R.id.search_no_result).text = context.getString(R.string.search_error)
                    } else if(!queryText.isNullOrBlank()) {
                        if(it.results?.items?.isEmpty() == true) {
                            findViewById<TextView>(R.id.search_no_result).show()
                            findViewById<TextView>(R.id.search_no_result).text = context.getString(R.string.search_no_results)
                            findViewById<Button>(R.id.search_sellelio_button).setVisible(true)
                        } else {
                            findViewById<TextView>(R.id.search_no_result).hide()
                        }
                    } else {
                        // For a blank query the view stays visible but shows no text.
                        findViewById<TextView>(R.id.search_no_result).show()
                        findViewById<TextView>(R.id.search_no_result).text = ""
                    }

                    // Uses isNullOrEmpty, unlike the isNullOrBlank checks above: a query of "  "
                    // hides the message there but still takes the else branch here and shows the
                    // delete button.
                    if(queryText.isNullOrEmpty()) {
                        findViewById<ImageView>(R.id.search_bar_delete).hide()
                        findViewById<ImageView>(R.id.search_bar_voice_search).setVisible(it.voiceSearchVisible)
                        // If the field held text, this fires textChanges and, after the debounce,
                        // sends Query("").
                        findViewById<AppCompatEditText>(R.id.search_bar_edit_text).text = null
                        findViewById<AppCompatEditText>(R.id.search_bar_edit_text).requestFocus()
                        // Show the soft keyboard for the search field
                        val searchBarEditText = findViewById<AppCompatEditText>(R.id.search_bar_edit_text)
                        val inputMethodManager = searchBarEditText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        searchBarEditText.requestFocus()
                        inputMethodManager.showSoftInput(searchBarEditText, 0)
                    } else {
                        findViewById<ImageView>(R.id.search_bar_delete).show()
                        findViewById<ImageView>(R.id.search_bar_voice_search).hide()

                        if (findViewById<AppCompatEditText>(R.id.search_bar_edit_text).text.isNullOrEmpty()) {
                            findViewById<AppCompatEditText>(R.id.search_bar_edit_text).setText(queryText, TextView.BufferType.EDITABLE)
                        }
                    }
                }

                // Runs after the adapter has its new items, so the saved position applies to
                // filled content.
                layoutManagerState?.let { state ->
                    layoutManager.onRestoreInstanceState(state)
                    layoutManagerState = null
                }
            }
        disposables += disposable

        // Sent after subscribing so the resulting state reaches the subscriber above.
        query?.let { query ->
            viewModel.accept(SearchIntent.Query(query))
        }

        findViewById<Button>(R.id.search_sellelio_button).setOnClickListener {
            // Tracks the button's label string before the event is dispatched.
            tracker.track(TrackingEvent.SearchDiscoverMore(context.getString(R.string.search_discover_more)))
            dispatcher.dispatch(SearchEvents.DiscoverMore)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        disposables.clear()
        // Hides the keyboard that the empty-query branch may have shown.
        findViewById<AppCompatEditText>(R.id.search_bar_edit_text).hideKeyboard()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Returning false lets the default editor action run after the keyboard is hidden.
        findViewById<AppCompatEditText>(R.id.search_bar_edit_text).setOnEditorActionListener { _, action, _ ->
            if (action == EditorInfo.IME_ACTION_SEARCH) {
                hideKeyboard()
            }
            false
        }
        findViewById<ImageView>(R.id.search_bar_back).setOnClickListener {
            Navigator.navigateBack(this)
        }

        // Done once after inflation, so the recycler keeps this adapter and layout manager across
        // attach and detach.
        findViewById<RecyclerView>(R.id.search_result_recycler_view).apply {
            addItemDecoration(SpacingItemDecoration(this@SearchView.context))
            addItemDecoration(EpisodeItemDecoration(this@SearchView.adapter))
            layoutManager = this@SearchView.layoutManager
            adapter = this@SearchView.adapter
        }
    }

    /**
     * Keys shared by a() and b(); changing one makes earlier stored state unreadable.
     */
    companion object {
        private const val STATE_KEY_LAYOUT_MANAGER = "state_key_layout_manager"
        private const val STATE_KEY_QUERY = "query"
    }
}
