package loadingstate

import androidx.annotation.ColorInt

/** What the live page's loading indicator shows; a null [indicator] hides it. */
data class LoadingState(val indicator: Indicator?) {

    /** The indicator's [text] on its [backgroundColor]. */
    data class Indicator(val text: CharSequence, @ColorInt val backgroundColor: Int)
}
