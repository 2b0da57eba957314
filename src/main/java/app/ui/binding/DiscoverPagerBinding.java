/*
 * Binds the views of the discover pager layout to typed fields. inflate builds the view tree, adds
 * it to a parent on request and hands the root to bind. bind looks up each of seven required
 * children and builds the binding only once all are found. The root must be a LinearLayout, and a
 * missing child ends in a NullPointerException that names its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.renmezo.prirodor.R;
import s8.a_2;
import s8.b_2;

/**
 * Binding for fragment_discover_pager: the discover tab's pager (DiscoverPagerFragment) with its tabs and
 * search bar, which its pages (EditorialFragment) move out of sight while their lanes scroll.
 */
public final class DiscoverPagerBinding implements a_2 {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgVoiceSearch;

  @NonNull
  public final View searchBackgroundView;

  @NonNull
  public final FrameLayout searchComponentContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final FrameLayout tabLayoutContainer;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final FrameLayout voiceSearchButton;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field holds a found view.
   */
  private DiscoverPagerBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgVoiceSearch,
      @NonNull View searchBackgroundView, @NonNull FrameLayout searchComponentContainer,
      @NonNull TabLayout tabLayout, @NonNull FrameLayout tabLayoutContainer,
      @NonNull ViewPager2 viewPager, @NonNull FrameLayout voiceSearchButton) {
    this.rootView = rootView;
    this.imgVoiceSearch = imgVoiceSearch;
    this.searchBackgroundView = searchBackgroundView;
    this.searchComponentContainer = searchComponentContainer;
    this.tabLayout = tabLayout;
    this.tabLayoutContainer = tabLayoutContainer;
    this.viewPager = viewPager;
    this.voiceSearchButton = voiceSearchButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params are not taken from any
   * parent.
   */
  @NonNull
  public static DiscoverPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscoverPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // addView below does the attaching. bind therefore receives the layout's own root, not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_discover_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscoverPagerBinding bind(@NonNull View rootView) {
    // The first missing view in this order is the one reported.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the view being
    // sought, so the code after the block knows which view to name.
    missingId: {
      id = R.id.img_voice_search;
      // A null result from the lookup counts as this view being absent.
      ImageView imgVoiceSearch = (ImageView) b_2.a(rootView, id);
      if (imgVoiceSearch == null) {
        break missingId;
      }

      id = R.id.search_background_view;
      // Kept as a plain View, so a view of any type with this id is accepted.
      View searchBackgroundView = b_2.a(rootView, id);
      if (searchBackgroundView == null) {
        break missingId;
      }

      id = R.id.search_component_container;
      FrameLayout searchComponentContainer = (FrameLayout) b_2.a(rootView, id);
      if (searchComponentContainer == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = (TabLayout) b_2.a(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout_container;
      FrameLayout tabLayoutContainer = (FrameLayout) b_2.a(rootView, id);
      if (tabLayoutContainer == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) b_2.a(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.voice_search_button;
      FrameLayout voiceSearchButton = (FrameLayout) b_2.a(rootView, id);
      if (voiceSearchButton == null) {
        break missingId;
      }

      // Reached only when all seven views were found. The cast throws if the layout's root is not
      // a LinearLayout.
      return new DiscoverPagerBinding((LinearLayout) rootView, imgVoiceSearch, searchBackgroundView,
          searchComponentContainer, tabLayout, tabLayoutContainer, viewPager, voiceSearchButton);
    }
    // Turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
