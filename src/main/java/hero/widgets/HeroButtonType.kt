/*
 * Pairs each hero button kind with an optional icon drawable and a label string resource.
 */
package hero.widgets

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import de.ixviren.mobile.hero.R

enum class HeroButtonType(@DrawableRes val iconRes: Int?, @StringRes val label: Int) {
    Play(R.drawable.ic_play, R.string.watch),
    Reminder(R.drawable.ic_reminder_outline, R.string.reminder_button_label),
    /**
     * Discover has no icon, so callers must handle a null iconRes.
     */
    Discover(null, R.string.navigation_title_discover)
}
