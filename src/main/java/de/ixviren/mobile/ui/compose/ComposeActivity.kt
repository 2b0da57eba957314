package de.ixviren.mobile.ui.compose

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import theme.showMobileTheme

/**
 * Base Activity to make an XML Activity compose, it can be directly setup holding any
 * composable content:
 *
 * ```kotlin
 * // To define the content extend from ComposeActivity
 * class MyActivity : ComposeActivity {
 *
 *      @Composable
 *      override Content() {
 *          MyScreen()
 *      }
 * ```
 */
abstract class ComposeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every subclass's Content is wrapped in showMobileTheme here, so subclasses get the
        // mobile theme without applying it themselves.
        setContent {
            showMobileTheme {
                Content()
            }
        }
    }

    @Composable
    abstract fun Content()
}
