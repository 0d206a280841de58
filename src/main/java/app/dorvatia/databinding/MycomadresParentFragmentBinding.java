/*
 * Wraps the mycomadres_parent_fragment layout in a holder for its ViewPager and Material
 * TabLayout, which sit under a LinearLayout root. inflate produces the view tree and passes its
 * root to bind. bind resolves proPager first and then tabs, and builds the holder only when both
 * exist.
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

public final class MycomadresParentFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager proPager;

  @NonNull
  public final TabLayout tabs;

  private MycomadresParentFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager proPager, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.proPager = proPager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MycomadresParentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycomadresParentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from parent's layout
    // parameters without adding it. attachToParent then adds it by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.mycomadres_parent_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycomadresParentFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.proPager;
      ViewPager proPager = rootView.findViewById(id);
      if (proPager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new MycomadresParentFragmentBinding((LinearLayout) rootView, proPager, tabs);
    }
    // getResourceName turns the failing numeric ID into a name of the form package:id/entry. When
    // only the TabLayout is absent, for example, the message ends in id/tabs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
