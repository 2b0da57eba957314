/*
 * Shows its text followed by a space and a clickable label, parsed as HTML, and calls a registered
 * listener when the label is tapped. setText builds and keeps the combined string, parses it with
 * Html.fromHtml and passes the result to buildSpannableText. That method attaches a span styled
 * with the colour, size and typeface read from XML attributes in init. setClickableTextColor
 * repeats that build from the kept string, so a new colour applies without another setText call.
 */
package de.ixviren.mobile.app.widget

import android.content.Context
import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat

import de.renmezo.prirodor.R.styleable
import de.renmezo.prirodor.R

class MoreButtonTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatTextView(context, attrs, defStyleAttr) {
    /**
     * Cleared after the first click, so a caller who wants another callback must register the
     * listener again.
     */
    private var clickableTextListener: OnClickableTextListener? = null

    private val clickableText: String
    private var clickableTextColor: Int
    private val clickableTextSize: Int
    private val clickableTypeface: Typeface?

    private var textToDisplay: String? = null

    init {
        // Attribute indices 0 to 3 are read as label, colour, size and font. The label falls back
        // to a string resource, the colour to white and the size to the view's current text size.
        val theme = context.obtainStyledAttributes(attrs, styleable.MoreButtonTextView)
        clickableText = theme.getString(0) ?: resources.getString(R.string.label_more)
        clickableTextColor = theme.getColor(1, context.resources.getColor(R.color.white))
        clickableTextSize = theme.getDimensionPixelSize(2, textSize.toInt())
        val id = theme.getResourceId(3, -1)
        // A resource id of -1 (attribute absent) or 0 leaves the typeface null, so the span keeps
        // the paint's own typeface.
        clickableTypeface = if (id > 0) ResourcesCompat.getFont(context, id) else null
        theme.recycle()
    }

    private fun buildSpannableText(strSpanned: Spanned, spannableText: String): SpannableStringBuilder {
        val strValue = strSpanned.toString()
        val spannableString = SpannableStringBuilder(strSpanned)
        val clickableSpan = object : ClickableTextSpan(clickableTextColor,
                clickableTextSize, false, clickableTypeface) {

            override fun onClick(widget: View) {
                clickableTextListener?.onClick()
                clickableTextListener = null
            }
        }
        // The span covers the last occurrence of the label in the parsed text, which is the
        // appended one.
        spannableString.setSpan(clickableSpan, strValue.lastIndexOf(spannableText), strValue.lastIndexOf(spannableText) + spannableText.length, 0)
        return spannableString
    }

    fun setClickableTextClickListener(clickListener: OnClickableTextListener) {
        this.clickableTextListener = clickListener
    }

    fun setClickableTextColor(color: Int) {
        clickableTextColor = color
        // Does nothing until setText has stored a non-empty text. The kept string already ends
        // with the label, so the label is not appended again.
        textToDisplay?.let {
            val spannedText = Html.fromHtml(it)
            super.setText(buildSpannableText(spannedText, clickableText), BufferType.SPANNABLE)
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Null or empty text, or an empty label, is shown unchanged with no span, and
        // textToDisplay keeps its previous value.
        if (text.isNullOrEmpty() || clickableText.isEmpty()) {
            super.setText(text, type)
        } else {
            textToDisplay = text.toString() + " " + clickableText
            // LinkMovementMethod routes touches to the ClickableSpan; without it onClick would not
            // run.
            movementMethod = LinkMovementMethod.getInstance()
            val spannedText = Html.fromHtml(textToDisplay)
            super.setText(buildSpannableText(spannedText, clickableText), BufferType.SPANNABLE)
        }
    }

    interface OnClickableTextListener {
        fun onClick()
    }

    abstract class ClickableTextSpan(
        private val textColor: Int,
        private val textSize: Int,
        private val isUnderline: Boolean,
        private val typeface: Typeface?
    ) : ClickableSpan() {

        /**
         * Runs after the base link styling, so the given colour and size override it. Underline
         * stays off because buildSpannableText passes false.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            typeface?.let { ds.typeface = it }
            ds.isUnderlineText = isUnderline
            ds.color = textColor
            ds.textSize = textSize.toFloat()
        }
    }
}
