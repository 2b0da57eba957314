/*
 * Binds the ten child views of a LandingHeaderView, from the bottom spacer through the titles,
 * logos, button, description and keywords, to ids under the given root. unbind() releases them
 * all. Every lookup here is a required one, and only the spacer is bound with no class argument.
 */
package de.ixviren.ui.tv.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import de.ixviren.ui.KeywordsTextView;
import de.ixviren.ui.R;
import de.renmezo.pluggable.core.ui.RecycleAwareImageView;
import viewbinding.ButterKnifeUtils;

public final class LandingHeaderView_ViewBinding implements Unbinder {
  private LandingHeaderView target;

  public LandingHeaderView_ViewBinding(LandingHeaderView target, View view) {
    this.target = target;

    target.bottomSpaceHolder = ButterKnifeUtils.findRequiredView(view, R.id.bottom_space_holder, "field 'bottomSpaceHolder'");
    target.moduleTitle = ButterKnifeUtils.findRequiredViewAsType(view, R.id.module_title, "field 'moduleTitle'", TextView.class);
    target.smallArtLogo = ButterKnifeUtils.findRequiredViewAsType(view, R.id.small_art_logo, "field 'smallArtLogo'", ImageView.class);
    target.smallTitle = ButterKnifeUtils.findRequiredViewAsType(view, R.id.small_title, "field 'smallTitle'", TextView.class);
    // Two container layouts are bound: a LinearLayout for logo_with_title_layout and a FrameLayout
    // for logo_or_title_layout. The small logo and small title views are bound alongside them.
    target.logoWithTitleLayout = ButterKnifeUtils.findRequiredViewAsType(view, R.id.logo_with_title_layout, "field 'logoWithTitleLayout'", LinearLayout.class);
    target.logoOrTitleLayout = ButterKnifeUtils.findRequiredViewAsType(view, R.id.logo_or_title_layout, "field 'logoOrTitleLayout'", FrameLayout.class);
    // The field is modelButton but its id is button_text_view, typed as TextView. Renaming either
    // side must keep this pairing.
    target.modelButton = ButterKnifeUtils.findRequiredViewAsType(view, R.id.button_text_view, "field 'modelButton'", TextView.class);
    target.moduleDescription = ButterKnifeUtils.findRequiredViewAsType(view, R.id.module_description, "field 'moduleDescription'", TextView.class);
    // The class arguments for the keywords and the large art logo are the app's own
    // KeywordsTextView and RecycleAwareImageView, not framework widgets.
    target.moduleKeyWords = ButterKnifeUtils.findRequiredViewAsType(view, R.id.module_keywords, "field 'moduleKeyWords'", KeywordsTextView.class);
    target.moduleArtLogo = ButterKnifeUtils.findRequiredViewAsType(view, R.id.module_art_logo, "field 'moduleArtLogo'", RecycleAwareImageView.class);
  }

  @Override
  public void unbind() {
    LandingHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottomSpaceHolder = null;
    target.moduleTitle = null;
    target.smallArtLogo = null;
    target.smallTitle = null;
    target.logoWithTitleLayout = null;
    target.logoOrTitleLayout = null;
    target.modelButton = null;
    target.moduleDescription = null;
    target.moduleKeyWords = null;
    target.moduleArtLogo = null;
  }
}
