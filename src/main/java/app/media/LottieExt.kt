/*
 * Holds two helpers: Int.dp scales by the system display density and truncates, so 4.dp at density
 * 2.75 gives 11; tint attaches one colour-filter callback to Lottie's COLOR_FILTER property.
 */
package app.media

import android.content.res.Resources
import android.graphics.ColorFilter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter as TintCallback
import com.airbnb.lottie.model.KeyPath as LottieKeyPath
import com.airbnb.lottie.value.LottieValueCallback

val Int.dp: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

// Applies the color filter to every layer of the animation
fun LottieAnimationView.tint(tintColor: Int) {
    val tintCallback = TintCallback(tintColor)
    val keyPath = LottieKeyPath("**")
    val valueCallback = LottieValueCallback<ColorFilter>(tintCallback)
    this.addValueCallback(
        keyPath,
        LottieProperty.COLOR_FILTER,
        valueCallback
    )
}
