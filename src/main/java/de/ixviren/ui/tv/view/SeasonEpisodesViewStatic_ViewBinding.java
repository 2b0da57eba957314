/*
 * Binds a SeasonEpisodesViewStatic's episodes list, seasons list and season title to views under
 * the given root, all as required lookups, and nulls them on unbind(). The two lists share the
 * type HorizontalGridView but come from separate ids, episodes_view_list and seasons_view_list.
 */
package de.ixviren.ui.tv.view;

import android.view.View;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;

import butterknife.Unbinder;

import de.ixviren.ui.R;
import viewbinding.ButterKnifeUtils;

public final class SeasonEpisodesViewStatic_ViewBinding implements Unbinder {
  private SeasonEpisodesViewStatic target;

  public SeasonEpisodesViewStatic_ViewBinding(SeasonEpisodesViewStatic target, View view) {
    this.target = target;

    target.episodesViewList = ButterKnifeUtils.findRequiredViewAsType(view, R.id.episodes_view_list, "field 'episodesViewList'", HorizontalGridView.class);
    target.seasonsViewList = ButterKnifeUtils.findRequiredViewAsType(view, R.id.seasons_view_list, "field 'seasonsViewList'", HorizontalGridView.class);
    target.seasonViewTitle = ButterKnifeUtils.findRequiredViewAsType(view, R.id.season_view_title, "field 'seasonViewTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SeasonEpisodesViewStatic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the stored target before the fields makes any second unbind() throw.
    this.target = null;

    target.episodesViewList = null;
    target.seasonsViewList = null;
    target.seasonViewTitle = null;
  }
}
