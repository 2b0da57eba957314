package de.renmezo.playerpluggable.testapp.myaccount.settings

import de.renmezo.playerpluggable.testapp.myaccount.settings.SettingsResult.SettingsDone
import io.reactivex.functions.Function

/**
 * Ignores the input and always maps to a constant result.
 *
 */
internal object ConstantResultMapper : Function<Unit, SettingsDone> {
    /**
     * Every Unit input maps to the same SettingsDone object.
     */
    override fun apply(t: Unit) = SettingsDone
}
