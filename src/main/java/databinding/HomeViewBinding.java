/*
 * Holds the three FrameLayout sections of the home layout together with its HomeView root. inflate
 * builds the layout and passes the result to bind. bind looks up each section and returns a
 * binding only when all three are found; otherwise it throws a NullPointerException naming the
 * missing id. The fields are final and set once, so a binding reflects the view tree as it was at
 * bind time.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.ixviren.mobile.app.navigation.HomeView;
import de.renmezo.prirodor.R;

/**
 * Binding for home_view: HomeView with its three sections (reg wall, navigation, content), to which
 * it hands the window insets.
 */
public final class HomeViewBinding implements ViewBinding {
  @NonNull
  private final HomeView rootView;

  @NonNull
  public final FrameLayout contentSection;

  @NonNull
  public final FrameLayout navigationSection;

  @NonNull
  public final FrameLayout regwallSection;

  private HomeViewBinding(@NonNull HomeView rootView, @NonNull FrameLayout contentSection,
      @NonNull FrameLayout navigationSection, @NonNull FrameLayout regwallSection) {
    this.rootView = rootView;
    this.contentSection = contentSection;
    this.navigationSection = navigationSection;
    this.regwallSection = regwallSection;
  }

  @Override
  @NonNull
  public HomeView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still lets a non-null parent supply the root's layout
    // params. Adding is then done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeViewBinding bind(@NonNull View rootView) {
    // The first missing view, in this order, is the one reported.
    int id;
    // Each failed lookup breaks out of this block with id still set to that lookup. The code after
    // the block reports exactly that id, and the return inside is the only success exit.
    missingId: {
      id = R.id.content_section;
      FrameLayout contentSection = ViewBindings.findChildViewById(rootView, id);
      if (contentSection == null) {
        break missingId;
      }

      id = R.id.navigation_section;
      FrameLayout navigationSection = ViewBindings.findChildViewById(rootView, id);
      if (navigationSection == null) {
        break missingId;
      }

      id = R.id.regwall_section;
      FrameLayout regwallSection = ViewBindings.findChildViewById(rootView, id);
      if (regwallSection == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a HomeView.
      return new HomeViewBinding((HomeView) rootView, contentSection, navigationSection,
          regwallSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
