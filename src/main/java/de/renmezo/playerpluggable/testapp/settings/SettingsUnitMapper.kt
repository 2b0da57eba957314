/*
 * Turns each Unit emission into SettingIntent.Load, for use as an RxJava map function.
 */
package de.renmezo.playerpluggable.testapp.settings

import io.reactivex.functions.Function

object SettingsUnitMapper : Function<Unit, Any> {

    override fun apply(t: Unit): Any {
        return SettingIntent.Load
    }
}
