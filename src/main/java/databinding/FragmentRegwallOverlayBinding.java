/*
 * Binds fragment_regwall_overlay: six required views, one of them an included toolbar bound
 * through RegwallToolbarBinding, plus four optional TextViews. bind walks the required views
 * through nested ifs in a fixed order, carrying the current ID. Only when all six are present does
 * it look up the four optional texts, which go straight to the constructor and stay null when
 * absent. A missing required view ends in a NullPointerException naming its resource ID, while
 * inflate inflates detached, optionally attaches, then binds.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import de.renmezo.prirodor.R;

/**
 * Binding for fragment_regwall_overlay, the registration wall. The four texts are nullable: not
 * every layout of the wall holds them.
 */
public final class FragmentRegwallOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up without any check, so null means no current_title view exists below the root; check
   * before use.
   */
  @Nullable
  public final TextView currentTitle;

  @Nullable
  public final TextView currentDescription;

  /**
   * Like the other three texts, never causes bind to fail; null if next_title is absent.
   */
  @Nullable
  public final TextView nextTitle;

  @Nullable
  public final TextView nextDescription;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * A nested binding for the included toolbar layout, built from the view with ID toolbar_layout.
   */
  @NonNull
  public final RegwallToolbarBinding toolbarLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TabLayout tabLayout;

  private FragmentRegwallOverlayBinding(@NonNull FrameLayout rootView, @Nullable TextView currentTitle,
      @Nullable TextView currentDescription, @Nullable TextView nextTitle, @Nullable TextView nextDescription,
      @NonNull FrameLayout toolbarContainer, @NonNull RegwallToolbarBinding toolbarLayout,
      @NonNull Button loginButton, @NonNull Button registerButton, @NonNull ViewPager2 viewPager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.currentTitle = currentTitle;
    this.currentDescription = currentDescription;
    this.nextTitle = nextTitle;
    this.nextDescription = nextDescription;
    this.toolbarContainer = toolbarContainer;
    this.toolbarLayout = toolbarLayout;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
    this.viewPager = viewPager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegwallOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's root; with attachToParent true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_regwall_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegwallOverlayBinding bind(@NonNull View rootView) {
    // Each required lookup first overwrites id, so falling out of any if leaves id at the missing
    // view's ID.
    int id = R.id.toolbar_container;
    FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
    if (toolbarContainer != null) {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout != null) {
        // The nested bind runs before login_button is checked, so a failure inside it surfaces
        // before any later missing view.
        RegwallToolbarBinding toolbarLayoutBinding = RegwallToolbarBinding.bind(toolbarLayout);
        id = R.id.login_button;
        Button loginButton = ViewBindings.findChildViewById(rootView, id);
        if (loginButton != null) {
          id = R.id.register_button;
          Button registerButton = ViewBindings.findChildViewById(rootView, id);
          if (registerButton != null) {
            id = R.id.view_pager;
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager != null) {
              id = R.id.tab_layout;
              TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
              if (tabLayout != null) {
                // The four optional lookups happen only here, after every required view is found,
                // and their results are passed even when null.
                return new FragmentRegwallOverlayBinding((FrameLayout) rootView,
                    ViewBindings.findChildViewById(rootView, R.id.current_title),
                    ViewBindings.findChildViewById(rootView, R.id.current_description),
                    ViewBindings.findChildViewById(rootView, R.id.next_title),
                    ViewBindings.findChildViewById(rootView, R.id.next_description),
                    toolbarContainer, toolbarLayoutBinding, loginButton, registerButton, viewPager, tabLayout);
              }
            }
          }
        }
      }
    }
    // For example, if view_pager is missing, the nested ifs stop there and the message ends in
    // "id/view_pager".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
