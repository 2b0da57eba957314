/*
 * Custom view that shows itself only while the voice search state is Enabled, forwards clicks to
 * an action the caller supplies and exposes the queries recognised by the injected search intent
 * handler. Callers set the click action once and pass each state from the view model into setup.
 */
package de.ixviren.mobile.app.search.voicesearch

import android.content.Context
import android.util.AttributeSet
import android.view.View
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@Deprecated(
    message = "We moved to a compose based UI, " +
        "Please remove this once the feature PAN-11223 is fully rolled out"
)
@AndroidEntryPoint
class VoiceSearchButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : Hilt_VoiceSearchButton(context, attrs) {

    @Inject
    lateinit var searchIntentHandler: SearchIntentHandler
    val recognisedSearchQuerySource = searchIntentHandler.recognisedQuery

    /**
     * Each call replaces the previous click listener, so only the most recent action runs.
     */
    fun onVoiceSearchRequested(action: () -> Unit) = setOnClickListener { action() }

    fun setup(state: VoiceSearchState){

        // Disabled maps to GONE rather than INVISIBLE, so the hidden button takes no layout space.
        visibility = if (state == VoiceSearchState.Enabled) View.VISIBLE else View.GONE
    }
}
