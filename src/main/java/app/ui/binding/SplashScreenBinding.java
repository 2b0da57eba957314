/*
 * Gives typed access to the splash_screen layout: a loading spinner, a Lottie logo animation and a
 * ComposeView for offline content, all under a ConstraintLayout root. Either inflate overload
 * builds the tree and sends its root to bind. bind requires all three children and throws with the
 * resource name of the first one missing. The constructor only stores the references, so the
 * binding holds no other state.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

import de.renmezo.pluggable.core.ui.LoadingSpinner;
import de.renmezo.prirodor.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @noinspection ALL
 */
public final class SplashScreenBinding implements ViewBinding {
  @NotNull
  private final ConstraintLayout rootView;

  @NotNull
  public final LoadingSpinner loadingIndicator;

  @NotNull
  public final LottieAnimationView logoAnimationView;

  /**
   * A Compose host view; bind only locates it and sets no content on it.
   */
  @NotNull
  public final ComposeView offlineContent;

  private SplashScreenBinding(@NotNull ConstraintLayout rootView,
      @NotNull LoadingSpinner loadingIndicator, @NotNull LottieAnimationView logoAnimationView,
      @NotNull ComposeView offlineContent) {
    this.rootView = rootView;
    this.loadingIndicator = loadingIndicator;
    this.logoAnimationView = logoAnimationView;
    this.offlineContent = offlineContent;
  }

  @Override
  @NotNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NotNull
  public static SplashScreenBinding inflate(@NotNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NotNull
  public static SplashScreenBinding inflate(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash_screen, parent, false);
    // attachToParent true needs a non-null parent, since addView is invoked on it after an
    // unattached inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NotNull
  public static SplashScreenBinding bind(@NotNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in the order loading indicator, logo animation, offline content. The first null
    // breaks out with id still naming that view, so later views are not checked.
    missingId: {
      id = R.id.loading_indicator;
      LoadingSpinner loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.logo_animation_view;
      LottieAnimationView logoAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (logoAnimationView == null) {
        break missingId;
      }

      id = R.id.offlineContent;
      ComposeView offlineContent = ViewBindings.findChildViewById(rootView, id);
      if (offlineContent == null) {
        break missingId;
      }

      // The root cast runs only once all three children exist, so a missing child is reported
      // ahead of a wrong root type.
      return new SplashScreenBinding((ConstraintLayout) rootView, loadingIndicator,
          logoAnimationView, offlineContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
