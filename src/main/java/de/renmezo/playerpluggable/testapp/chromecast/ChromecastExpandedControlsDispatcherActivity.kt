package de.renmezo.playerpluggable.testapp.chromecast

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import de.renmezo.playerpluggable.testapp.navigation.NavigationActivity

/**
 * Opens {@link NavigationActivity} with an {@link ExpandedControlsState} passed as extra
 * and finishes itself.
 **/
class ChromecastExpandedControlsDispatcherActivity : AppCompatActivity() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val intent = Intent(this, NavigationActivity::class.java)
    // This is passed as an extra, so ExpandedControlsState must be Parcelable or Serializable.
    intent.putExtra("EXTRA_STATE_KEY", ExpandedControlsState())

    startActivity(intent)
    // Finishing right away keeps this dispatcher out of the back stack.
    finish()
  }
}
