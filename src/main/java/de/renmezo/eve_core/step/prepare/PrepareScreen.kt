package de.renmezo.eve_core.step.prepare

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import de.renmezo.eve_core.R
import de.renmezo.eve_core.ui.designsystem.DesignSystem
import io.reactivex.disposables.Disposable
import mainthread.MainThreadScheduler
import navigation.ThemeResolver
import screenflow.BoxResult
import screenflow.ScreenLifecycle
import timber.log.Timber
import unnamed.ScreenConfig
import workers.WorkSchedulers
import java.util.concurrent.TimeUnit

/**
 * This is a very light-weight screen with only one purpose:
 * - make sure that the theme, associated with the screen config, has been loaded before we
 *   transition to the next screen, while still completing the transition to the next screen
 *   within 2 seconds.
 */
class PrepareScreen @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ScreenLifecycle {

  private val designSystem: DesignSystem = DesignSystem.getLazy(context)
  private var disposable: Disposable? = null
  private var currentState: BoxResult.Ready? = null

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // the screen config is handed over via the tag of a dummy view
    val screenConfig: ScreenConfig? = rootView.findViewById<View>(R.id.dummy_theme_id_holder)
        ?.tag as? ScreenConfig

    if (screenConfig == null) {
      Timber.c("Can't find VotingUI!")
    } else {
      // load the theme for this config, proceeding after at most 2 seconds
      val themeLoading = designSystem.observeTheme(screenConfig)
      // There is no theme to wait for, so move on at once.
      if (themeLoading == null) {
        ThemeResolver.findController(this)?.proceed()
      } else {
        // Timeout and error both lead to proceed, so a slow theme delays the next screen by at
        // most about 2 seconds.
        disposable = themeLoading
            .subscribeOn(WorkSchedulers.background())
            .timeout(2, TimeUnit.SECONDS)
            .observeOn(MainThreadScheduler.get())
            .subscribe(
                { onThemeReady(it) },
                { onThemeError(it) })
      }
    }
  }

  override fun onDetachedFromWindow() {
    super<ConstraintLayout>.onDetachedFromWindow()
    // Drops the theme subscription so no callback can call proceed after the view is gone.
    disposable?.dispose()
  }

  fun setState(ready: BoxResult.Ready) {
    currentState = ready
  }

  private fun onThemeReady(screenConfig: ScreenConfig) {
    ThemeResolver.findController(this)?.proceed()
  }

  /**
   * A load slower than 2 seconds ends here through the timeout; the flow proceeds anyway, possibly
   * with the theme still loading.
   */
  private fun onThemeError(throwable: Throwable) {
    Timber.c("Can't load Theme in-time")
    ThemeResolver.findController(this)?.proceed()
  }
}
