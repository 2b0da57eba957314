package activity

import androidx.fragment.app.FragmentActivity

/**
 * The per-activity helper that AppModule.ActivityProviders makes for the activity it is given.
 */
class ActivityHelper(val activity: FragmentActivity)
