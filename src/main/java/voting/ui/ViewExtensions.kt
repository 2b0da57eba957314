package voting.ui

import android.view.View
import android.view.ViewGroup
import de.ixviren.interactivity.eve.R
import feedback2.Theme

/**
 * A helper extension to resolve theme for a leaf view.
 */
fun View.resolveTheme(): Theme {
    // The theme is stored as a tag on a holder view. A missing view or a non-Theme tag falls back
    // to DEFAULT.
    val themeWrapper = rootView.findViewById<View>(R.id.dummy_theme_id_holder)
    return themeWrapper?.tag as? Theme ?: Theme.defaultTheme()
}

/**
 * A helper extension allowing to update a leaf view.
 * (!) For this to work properly the root view hierarchy should have the corresponding view ids.
*/
internal fun View.findUiMediator(): CommentController? {
    // VotingView must be the direct parent of voting_ui_parent. Another parent type makes the cast
    // throw, and a missing view returns null.
    val votingView = rootView.findViewById<View>(R.id.voting_ui_parent)?.parent as VotingView?
    return votingView?.uiMediator
}
