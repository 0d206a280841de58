/*
 * Binds the la_cocina_fragment layout, exposing a ViewPager and a Material TabLayout under a
 * LinearLayout root. inflate builds the tree, optionally attaches it, and calls bind. bind returns
 * the binding only when both cocinaPager and tabs are found. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import app.dorvatia.R;

import com.google.android.material.tabs.TabLayout;

public final class LaCocinaFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager cocinaPager;

  /**
   * TabLayout comes from the Material Components library, so the element under the tabs id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final TabLayout tabs;

  private LaCocinaFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager cocinaPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.cocinaPager = cocinaPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaCocinaFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaCocinaFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.la_cocina_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaCocinaFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // cocinaPager is checked first, so if both views are missing the message names cocinaPager.
      id = R.id.cocinaPager;
      ViewPager cocinaPager = rootView.findViewById(id);
      if (cocinaPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new LaCocinaFragmentBinding((LinearLayout) rootView, cocinaPager, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
