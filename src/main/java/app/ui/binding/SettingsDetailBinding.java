/*
 * Binds the fragment_settings_detail layout, a RelativeLayout holding a RecyclerView and an
 * included toolbar. The toolbar is stored not as a view but as a nested ToolbarViewBinding built
 * from the included layout's root, so callers reach the toolbar's children through toolbarInclude.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.toolbar.ToolbarViewBinding;
import de.renmezo.prirodor.R;
import s8.a_2;
import s8.b_2;

public final class SettingsDetailBinding implements a_2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView settingsRecyclerView;

  @NonNull
  public final ToolbarViewBinding toolbarInclude;

  private SettingsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView settingsRecyclerView, @NonNull ToolbarViewBinding toolbarInclude) {
    this.rootView = rootView;
    this.settingsRecyclerView = settingsRecyclerView;
    this.toolbarInclude = toolbarInclude;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with parent supplying layout params; it is attached below only on request.
    View root = inflater.inflate(R.layout.fragment_settings_detail, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDetailBinding bind(@NonNull View rootView) {
    // Every required child must be present; otherwise the missing ID is reported.
    int id;
    missingId: {
      id = R.id.recycler_view_settings_detail;
      RecyclerView settingsRecyclerView = (RecyclerView) b_2.a(rootView, id);
      if (settingsRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      // The include is fetched as a plain View and only checked for presence here. Checking what
      // lies inside it is left to ToolbarViewBinding.bind.
      View toolbarInclude = b_2.a(rootView, id);
      if (toolbarInclude == null) {
        break missingId;
      }
      // This runs only after the include's root is known to exist, so the nested bind never
      // receives null.
      ToolbarViewBinding binding_toolbarInclude = ToolbarViewBinding.bind(toolbarInclude);

      return new SettingsDetailBinding((RelativeLayout) rootView, settingsRecyclerView,
          binding_toolbarInclude);
    }
    // Reports either recycler_view_settings_detail or toolbar_include, whichever was checked last
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
