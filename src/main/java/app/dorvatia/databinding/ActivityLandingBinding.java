/*
 * Binds activity_landing: a LinearLayout root holding a ViewPager and an included page-indicator
 * layout. The inflate methods load the layout and end in bind. bind finds the include's root and
 * wraps it in a PageControlIndicatorBinding before finding the pager. If either id is missing,
 * bind throws a NullPointerException naming it.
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

public final class ActivityLandingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; the indicator's child views are reached through it.
   */
  @NonNull
  public final PageControlIndicatorBinding indicators;

  @NonNull
  public final ViewPager learnMorePager;

  private ActivityLandingBinding(@NonNull LinearLayout rootView,
      @NonNull PageControlIndicatorBinding indicators, @NonNull ViewPager learnMorePager) {
    this.rootView = rootView;
    this.indicators = indicators;
    this.learnMorePager = learnMorePager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would hand back the parent, not this layout's root, so
    // attaching is left to addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_landing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLandingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    missingId: {
      id = R.id.indicators;
      View indicators = rootView.findViewById(id);
      if (indicators == null) {
        break missingId;
      }
      PageControlIndicatorBinding binding_indicators = PageControlIndicatorBinding.bind(indicators);

      id = R.id.learn_more_pager;
      ViewPager learnMorePager = rootView.findViewById(id);
      if (learnMorePager == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new ActivityLandingBinding((LinearLayout) rootView, binding_indicators,
          learnMorePager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
