// Stand-in for the player SDK's fork of ExoPlayer's subtitle view (not served): a frame holding media3's
// SubtitleView, which draws the cues in the given caption style.
package com.google.android.exoplayer2fork.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.text.Cue
import androidx.media3.ui.CaptionStyleCompat
import androidx.media3.ui.SubtitleView
import app.model.Subtitle2

class SubtitleView2 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val subtitleView = SubtitleView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    fun setCues(cues: List<Cue>?) = subtitleView.setCues(cues)

    /** Shows the player's subtitles, one cue per subtitle, with its label as text. */
    fun onCues(subtitles: List<Subtitle2>) {
        setCues(subtitles.mapNotNull { subtitle -> subtitle.label?.let { Cue.Builder().setText(it).build() } })
    }

    fun setStyle(style: CaptionStyleCompat) = subtitleView.setStyle(style)
}
