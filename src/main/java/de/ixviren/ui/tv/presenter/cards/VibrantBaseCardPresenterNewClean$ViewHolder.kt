/*
 * Abstract view holder base that passes a null item view to CardPresenter.BaseViewHolder.
 */
package de.ixviren.ui.tv.presenter.cards

import de.ixviren.ui.tv.presenter.core.CardPresenter

@Suppress("UnnecessaryAbstractClass")
abstract class `VibrantBaseCardPresenterNewClean$ViewHolder` protected constructor()
    : CardPresenter.BaseViewHolder(null)
