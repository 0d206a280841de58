/*
 * Holds the views of the activate screen: inflate loads R.layout.activate_fragment and bind
 * resolves the pager and the tab row beneath a LinearLayout root. Lookups run pager first, then
 * tabs, and the first id not found is the one reported in the NullPointerException.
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

public final class ActivateFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager activatePager;

  @NonNull
  public final TabLayout tabs;

  private ActivateFragmentBinding(@NonNull LinearLayout rootView, @NonNull ViewPager activatePager,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.activatePager = activatePager;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and no attachment, so the returned root has no parent and the
    // layout's root params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivateFragmentBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.activatePager;
      ViewPager activatePager = (ViewPager) rootView.findViewById(id);
      if (activatePager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = (TabLayout) rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new ActivateFragmentBinding((LinearLayout) rootView, activatePager, tabs);
    }
    // getResourceName turns the numeric id left in id into its full resource name, in the
    // package:id/entry form, so the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
