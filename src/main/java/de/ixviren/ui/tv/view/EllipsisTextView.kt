/*
 * Shortens the text once, on the first pre-draw, by dropping whole space-separated words from the
 * end and adding "..." until a layout as wide as the view's content area has no more lines than
 * maxLines.
 */
package de.ixviren.ui.tv.view

import android.content.Context
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

class EllipsisTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Set on the first ellipsize call and never cleared, so later text changes are not shortened
     * again.
     */
    private var truncated = false

    companion object {
        const val DEFAULT_MAX_LINES = 8
    }

    /**
     * Both branches measure the text at measuredWidth minus horizontal padding with the view's
     * paint, so they rely on measurement having run already.
     */
    private fun createLayout(workingText: String): Layout? {
        return if (Build.VERSION.SDK_INT < 23) {
            StaticLayout(
                workingText, paint, measuredWidth - paddingLeft - paddingRight,
                Layout.Alignment.ALIGN_NORMAL, lineSpacingMultiplier, 0f, false
            )
        } else {
            StaticLayout.Builder.obtain(
                workingText, 0, workingText.length, paint,
                measuredWidth - paddingLeft - paddingRight
            )
                .build()
        }
    }

    private fun ellipsize() {
        truncated = true
        val text = text
        val workingWords = ArrayList(text.split(" "))
        // drop words from the end until the text fits into maxLines
        do {
            val layout = createLayout(workingWords.joinToString(" "))
            if ((layout?.lineCount ?: 0) > maxLines) {
                if (workingWords.size == 1 && workingWords[0] == "...") {
                    break
                }
                if (workingWords[workingWords.size - 1] == "...") {
                    workingWords.removeAt(workingWords.size - 1)
                }
                workingWords.removeAt(workingWords.size - 1)
                workingWords.add("...")
            } else {
                break
            }
        } while (true)

        setText(workingWords.joinToString(" "))
    }

    override fun onPreDraw(): Boolean {
        if (!truncated) {
            ellipsize()
        }
        return super.onPreDraw()
    }
}
