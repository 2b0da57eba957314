/*
 * Teaser card for one content resource. At construction it fills in the title, description,
 * thumbnail and a duration/age label. After that it animates a progress bar as timer updates
 * arrive, except for the first update.
 */
package nextvideo

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.media.ImageLoader
import app.player.util.formatDuration
import databinding.NextVideoTeaserBinding
import de.renmezo.oasisplayer.R
import de.renmezo.oasisplayer.player_api.ContentResource
import kotlinx.coroutines.MainScope
import player.control.thumbnailOrPoster

/**
 * Next video teaser view for a content resource.
 */
public open class NextVideoTeaserView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
    resource: ContentResource
) : FrameLayout(context, attrs, defStyleAttr), TeaserTimerListener {

    private val binding = NextVideoTeaserBinding.inflate(LayoutInflater.from(context), this, true)
    private val scope = MainScope()

    // the first timer update after setup is skipped
    private var skipNextUpdate: Boolean = false

    init {
        with(binding) {
            title.text = resource.title
            description.text = resource.subtitle

            resource.thumbnailOrPoster()?.let {
                ImageLoader.load(thumbnail, it)
            }

            // A bullet separates the parts only when both exist; with only an age restriction, the
            // label has no leading bullet.
            val label = buildString {
                resource.duration?.let { append(it.toDouble().formatDuration()) }
                resource.ageRestriction?.let { ageRestriction ->
                    if (isNotBlank()) append(" \u2022 ")
                    append(resources.getString(R.string.age_restriction_small, ageRestriction.toString()))
                }
            }
            // With neither duration nor age, the subtitle keeps the visibility set by its layout.
            if (!label.isBlank()) {
                subtitle.visibility = View.VISIBLE
                subtitle.text = label
            }

        }
        skipNextUpdate = true
    }

    override fun onTimeUpdate(totalTime: Int, remainingTime: Int) {
        // Clearing the flag means only one update is ignored for each view.
        if (skipNextUpdate) {
            skipNextUpdate = false
            return
        }
        val seconds = totalTime

        with(binding) {
            playTimer.visibility = View.VISIBLE
            playIcon.visibility = View.VISIBLE
            // Max and target are in milliseconds. For example, totalTime 10 and remainingTime 4
            // give max 10000 and animate from the current progress to 6000 over 500 ms, so each
            // update continues from where the bar already stands.
            playTimer.max = seconds * 1000
            val animator = ValueAnimator.ofInt(playTimer.progress, (totalTime - remainingTime) * 1000)
            animator.duration = 500
            animator.addUpdateListener { updateProgressBar(playTimer, it) }
            animator.start()
        }
    }

    /**
     * Runs on each animation frame and copies the animated int into the bar.
     */
    private fun updateProgressBar(progressBar: ProgressBar, animator: ValueAnimator) {
        val value = animator.animatedValue as Int
        progressBar.progress = value
    }


}
