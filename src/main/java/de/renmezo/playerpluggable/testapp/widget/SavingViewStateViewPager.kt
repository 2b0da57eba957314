package de.renmezo.playerpluggable.testapp.widget

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.support.v4.view.ViewPager
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View

import de.renmezo.pluggable.core.error.ErrorReporter
import java.util.ArrayList
import java.util.HashMap

/**
 * {@link ViewPager} that stores the view state of its child views.
 *
 * You can make this {@link ViewPager} aware of the position of a view
 * by tagging it with its position:
 *
 * SavingViewStateViewPager.setPositionTag(view, pos);
 *
 * The {@link ViewPager} then uses that information to save their states. However the implementors
 * of these views are responsible for restoring it:
 *  - use the position a view was tagged with to look up its saved state in {@link viewStates}.
 */
class SavingViewStateViewPager @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {
    /**
     * Child view states keyed by their position tag. Entries are added on restore and never
     * removed.
     */
    val viewStates: HashMap<Int, SparseArray<Parcelable>> = HashMap()

    companion object {

        // The position this View was bound to
        private val TAG_RESTORE_POS_ID = "TAG_RESTORE_VIEWPAGER_STATE_POS".hashCode()

        private val KEY_PAGER_VIEW_STATE = "pagerviewstate"
        private val KEY_CHILDREN_VIEW_STATES = "childrenviewstates"
        private val KEY_VIEW_STATE = "viewstate"
        private val KEY_POSITION = "pos"

        // Tag a View with the position it was bound to so that we know later on to restore the view
        // hierarchy state on it accordingly.
        @JvmStatic fun setPositionTag(v: View, pos: Int) {
            v.setTag(TAG_RESTORE_POS_ID, pos)
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // Any state that isn't a Bundle goes straight to the ViewPager.
        if (state !is Bundle) {
            super.onRestoreInstanceState(state)
            return
        }

        // The pager's own state is nested under its key. It is restored even when no child states
        // follow.
        super.onRestoreInstanceState(state.getParcelable(KEY_PAGER_VIEW_STATE))
        val bundle = state.getParcelableArrayList<Bundle>(KEY_CHILDREN_VIEW_STATES)
        if (bundle == null) {
            d.a.a_2.b("No view states to restore")
            return
        }
        for (i in 0 until bundle.size) {
            val subBundle = bundle[i]
            val viewPos = subBundle.getSparseParcelableArray<Parcelable>(KEY_VIEW_STATE)
            // A later entry with the same position overwrites an earlier one.
            viewStates[subBundle.getInt(KEY_POSITION)] = viewPos
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        bundle.putParcelable(KEY_PAGER_VIEW_STATE, super.onSaveInstanceState())
        val bundles = ArrayList<Bundle>()
        for (i in 0 until childCount) {
            val subBundle = Bundle()
            val child = getChildAt(i)
            // Untagged children are skipped and keep no saved state.
            if (child.getTag(TAG_RESTORE_POS_ID) == null) continue
            try {
                // The tag goes through toString, so a numeric String also works. A non-numeric tag
                // throws and lands in the catch.
                val pos = child.getTag(TAG_RESTORE_POS_ID).toString().toInt()
                subBundle.putInt(KEY_POSITION, pos)
                val savedState = SparseArray<Parcelable>()
                child.saveHierarchyState(savedState)
                subBundle.putSparseParcelableArray(KEY_VIEW_STATE, savedState)
                // Added only after every put succeeded, so no partial entries are stored.
                bundles.add(subBundle)
            } catch (e: Exception) {
                // Just log the exception here and pass it to our error reporter.
                d.a.a_2.b(e, "Error saving view hierarchy. View probably didn't have a proper positional tag")
                ErrorReporter.report(e, null)
            }

        }
        // Always written, even when empty. That way restore only sees null for bundles not made
        // here.
        bundle.putParcelableArrayList(KEY_CHILDREN_VIEW_STATES, bundles)
        return bundle
    }
}
