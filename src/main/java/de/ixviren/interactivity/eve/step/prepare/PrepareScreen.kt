/*
 * Resumes the interaction flow through the UI mediator found from this view, once the theme stored
 * on a holder view's tag is ready. On attach it reads that theme and asks the design system for an
 * update stream. A null stream means the flow resumes at once. Otherwise the flow resumes when the
 * stream emits, fails, or exceeds two seconds. The subscription is kept in a field so that
 * detaching can dispose of it. setState only stores the state, and nothing shown here reads it.
 */
package de.ixviren.interactivity.eve.step.prepare

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import br0.a_2
import de.ixviren.interactivity.eve.R
import de.ixviren.interactivity.eve.ui.designsystem.DesignSystem
import feedback2.Theme
import java.util.concurrent.TimeUnit
import app.screen2.ContentScreen
import app.screen2.InteractionScreenState.PrepareScreenState
import voting.ui.findUiMediator
import io.reactivex.disposables.Disposable

class PrepareScreen @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ContentScreen {

  private val designSystem by DesignSystem.get()

  private var state: PrepareScreenState? = null

  fun setState(state: PrepareScreenState) {
    this.state = state
  }


  private var themeSubscription: Disposable? = null
  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // The theme is kept as the tag of a holder view in the root layout.
    val theme = (rootView.findViewById<View?>(R.id.dummy_theme_id_holder)?.tag) as? Theme
    a_2.a.v("Eve_PrepareScreen").a("${PrepareScreen::class.java.simpleName} onAttachedToWindow >> Theme = $theme")

    // With no theme the method returns early. The flow is not resumed and no subscription is made.
    if (theme == null) {
      a_2.a.v("Eve_PrepareScreen").c("Can't find VotingUI!")
      return
    }

    // A null result means there is nothing to wait for.
    val themeUpdates = designSystem.observeThemeUpdates(theme)
    if (themeUpdates == null) {
      a_2.a.v("Eve_PrepareScreen").a("${PrepareScreen::class.java.simpleName} >> No need to load theme!")
      findUiMediator()?.resumeFlow()
    } else {
      a_2.a.v("Eve_PrepareScreen").a("${PrepareScreen::class.java.simpleName} >> No theme! We need to load it!")
      // The flow resumes once the theme is loaded, or when loading fails or takes longer than two seconds.
      themeSubscription = themeUpdates
              .timeout(2, TimeUnit.SECONDS)
              .subscribeOn(mq0.a_2.c())
              .observeOn(op0.a_2.a())
              .subscribe({
                a_2.a.v("Eve_PrepareScreen").a("Loaded theme = $it")
                // This runs for every value the stream emits, not only the first one.
                this.findUiMediator()?.resumeFlow()
              }, {
                a_2.a.v("Eve_PrepareScreen").c("Can't load Theme in-time")
                this.findUiMediator()?.resumeFlow()
              })
    }
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // Disposing stops pending callbacks, so the flow is not resumed after the view leaves the
    // window. If no subscription was made, the safe call does nothing.
    themeSubscription?.dispose()
  }

  companion object

}
