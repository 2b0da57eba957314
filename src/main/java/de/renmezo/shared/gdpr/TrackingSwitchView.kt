/*
 * A radio group that lets the user switch tracking consent on or off. On creation it inflates two
 * radio buttons, checks the one that matches the stored setting, and only then attaches one shared
 * listener. Choosing "on" stores consent and tracks an event at once. Choosing "off" only opens a
 * confirmation dialog, and the setting changes only from that dialog's buttons. Each change goes
 * through setTrackingEnabled.
 */
package de.renmezo.shared.gdpr

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup

import de.renmezo.pluggable.core.settings.TrackingSettings
import de.renmezo.shared.R
import de.renmezo.tracking.core.Tracker
import de.renmezo.tracking.core.TrackingEvent

import io.jentz.winter.f
import io.jentz.winter.s

class TrackingSwitchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RadioGroup(context, attrs) {

    // Both are looked up in the Winter dependency graph when the view is created
    private val trackingSettings = s.a(this).b(f(TrackingSettings::class.java, null)).a(Unit) as TrackingSettings

    private val tracker = s.a(this).b(f(Tracker::class.java, null)).a(Unit) as Tracker

    init {
        LayoutInflater.from(context)
                .inflate(R.layout.view_tracking_switch, this, true)

        findViewById<RadioButton>(R.id.view_tracking_switch_on).isChecked = trackingSettings.isTrackingEnabled
        findViewById<RadioButton>(R.id.view_tracking_switch_off).isChecked = !trackingSettings.isTrackingEnabled
        val listener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                when (buttonView.id) {
                    R.id.view_tracking_switch_on -> {
                        setTrackingEnabled(true)
                        tracker.track(TrackingEvent.Gdpr.ON)
                    }
                    R.id.view_tracking_switch_off -> {
                        // The "off" button stays checked while the dialog is open, but the setting
                        // is not changed yet.
                        showOptOutDialog()
                    }
                }
            }
        }

        findViewById<RadioButton>(R.id.view_tracking_switch_on).setOnCheckedChangeListener(listener)
        findViewById<RadioButton>(R.id.view_tracking_switch_off).setOnCheckedChangeListener(listener)
    }

    private fun showOptOutDialog() {
        val gdprDialog = InfoDialog(context,
                context.getString(R.string.gdpr_opt_out_title),
                context.getString(R.string.gdpr_opt_out_message),
                context.getString(R.string.gdpr_opt_out_cancel),
                {
                    // Re-checking "on" also runs the shared listener, so cancelling tracks ON and
                    // then KEEP, and stores enabled twice.
                    findViewById<RadioButton>(R.id.view_tracking_switch_on).isChecked = true
                    setTrackingEnabled(true)
                    tracker.track(TrackingEvent.Gdpr.KEEP)
                },
                context.getString(R.string.gdpr_opt_out_confirmation),
                {
                    findViewById<RadioButton>(R.id.view_tracking_switch_off).isChecked = true
                    // The event is tracked while tracking is still enabled, before the setting is
                    // switched off below.
                    tracker.track(TrackingEvent.Gdpr.OPT_OUT)
                    setTrackingEnabled(false)
                },
                context.getString(R.string.gdpr_opt_out_hint))
        gdprDialog.show()
    }

    private fun setTrackingEnabled(enabled: Boolean) {
        // Writes the consent value first, then updates the tracking state with the same flag.
        trackingSettings.consent.set(enabled)
        trackingSettings.trackingState.update(enabled)
    }
}
