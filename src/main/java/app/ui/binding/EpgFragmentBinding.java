/*
 * Gives typed references to the five required child views of the fragment_epg layout, so callers
 * avoid repeated lookups. inflate creates the layout and hands its root to bind. bind looks up
 * each child by id in a fixed order and either builds the binding or throws, naming the first id
 * it could not find. All fields are final and set once in the private constructor, so they keep
 * pointing at the views found at bind time.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.epg.EpgNestedScrollAwareRecyclerView;
import de.ixviren.mobile.app.epg.channeltab.NewEpgChannelSwitchView;
import de.renmezo.prirodor.R;

/**
 * A view binding class which provides type-safe access to Views in a layout.
 */
public final class EpgFragmentBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, unlike the child views, which are public
   * final fields.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout epgChannelTabswitchBar;

  @NonNull
  public final NewEpgChannelSwitchView channelSwitchView;

  @NonNull
  public final EpgNestedScrollAwareRecyclerView epgNowList;

  @NonNull
  public final AppCompatImageView vibrantBottomGradient;

  @NonNull
  public final Guideline guideline;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what makes the
   * NonNull annotations on the fields hold.
   */
  private EpgFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout epgChannelTabswitchBar,
      @NonNull NewEpgChannelSwitchView channelSwitchView,
      @NonNull EpgNestedScrollAwareRecyclerView epgNowList,
      @NonNull AppCompatImageView vibrantBottomGradient, @NonNull Guideline guideline) {
    this.rootLayout = rootView;
    this.epgChannelTabswitchBar = epgChannelTabswitchBar;
    this.channelSwitchView = channelSwitchView;
    this.epgNowList = epgNowList;
    this.vibrantBottomGradient = vibrantBottomGradient;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EpgFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToParent false lets the inflater build layout params from it
    // without attaching; attaching is done separately below, so bind always receives the layout's
    // own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_epg, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EpgFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when a break leaves the block it still names the
    // view that was missing.
    int id;
    // Each break jumps past the return to the error path; checks run top to bottom, so if both the
    // now list and the guideline are absent the message names epg_now_list.
    missingId: {
      id = R.id.epg_channel_tabswitch_bar;
      LinearLayout epgChannelTabswitchBar = ViewBindings.findChildViewById(rootView, id);
      if (epgChannelTabswitchBar == null) {
        break missingId;
      }

      id = R.id.epg_channel_tabswitch_new;
      NewEpgChannelSwitchView channelSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (channelSwitchView == null) {
        break missingId;
      }

      id = R.id.epg_now_list;
      EpgNestedScrollAwareRecyclerView epgNowList = ViewBindings.findChildViewById(rootView, id);
      if (epgNowList == null) {
        break missingId;
      }

      id = R.id.epg_vibrant_bottom_gradient;
      AppCompatImageView vibrantBottomGradient = ViewBindings.findChildViewById(rootView, id);
      if (vibrantBottomGradient == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // Reached only when all five views were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new EpgFragmentBinding((ConstraintLayout) rootView, epgChannelTabswitchBar,
          channelSwitchView, epgNowList, vibrantBottomGradient, guideline);
    }
    // The numeric id is turned into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
