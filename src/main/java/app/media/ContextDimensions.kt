/*
 * Converts dp to truncated pixels via dpi/160, so 10 dp at 480 dpi is 30 px.
 */
package app.media

import android.content.Context

fun Context.contextDpToPx(dp: Int): Int = dp * resources.displayMetrics.densityDpi / 160
