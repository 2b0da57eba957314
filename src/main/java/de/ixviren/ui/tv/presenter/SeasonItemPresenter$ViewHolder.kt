/*
 * Declares a leanback Presenter.ViewHolder that passes a null view to its base.
 */
package de.ixviren.ui.tv.presenter

import androidx.leanback.widget.Presenter

class `SeasonItemPresenter$ViewHolder` protected constructor() : Presenter.ViewHolder(null)
