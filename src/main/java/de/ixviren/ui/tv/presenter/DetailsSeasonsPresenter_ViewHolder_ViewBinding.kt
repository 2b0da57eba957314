/*
 * Assigns the season episodes view to DetailsSeasonsPresenter.ViewHolder on construction and
 * clears it on unbind.
 */
package de.ixviren.ui.tv.presenter

import android.view.View
import butterknife.Unbinder
import de.ixviren.ui.R
import de.ixviren.ui.tv.view.SeasonEpisodesViewStatic
import p7.a_2

class `DetailsSeasonsPresenter$ViewHolder_ViewBinding`(target: DetailsSeasonsPresenter.ViewHolder, view: View) : Unbinder {

    private var target: DetailsSeasonsPresenter.ViewHolder? = null

    override fun unbind() {
        // Calling unbind twice throws, because the first call sets target to null.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.seasonEpisodesView = null
    }

    init {
        this.target = target

        target.seasonEpisodesView = a_2.d(view, R.id.season_episodes_view, "field 'seasonEpisodesView'", SeasonEpisodesViewStatic::class.java)
    }
}
