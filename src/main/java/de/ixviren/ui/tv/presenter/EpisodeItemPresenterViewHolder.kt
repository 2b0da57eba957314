/*
 * Card view holder typed to episode covers; its base is constructed with null.
 */
package de.ixviren.ui.tv.presenter

import de.ixviren.ui.tv.presenter.cards.BaseCardPresenter
import de.renmezo.pluggable.core.cover.EpisodeCover

class EpisodeItemPresenterViewHolder protected constructor() :
    BaseCardPresenter.CardViewHolder<EpisodeCover>(null) {
}
