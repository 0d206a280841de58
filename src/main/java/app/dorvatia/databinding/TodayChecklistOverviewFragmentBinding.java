/*
 * Declares the data-binding type for the today_checklist_overview_fragment layout, with one final
 * reference per view in that layout. Its static factories either inflate the layout or wrap an
 * already-inflated view, and both paths go through ViewDataBinding, which constructs the concrete
 * binding for this layout id. The overloads without a component argument use whatever default
 * component DataBindingUtil currently holds. The fields are assigned once, in the constructor, and
 * never change after that.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dorvatia.R;

public abstract class TodayChecklistOverviewFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backgroundDecoration;

  @NonNull
  public final ImageView comadreCheckinCheckmark;

  @NonNull
  public final TextView fruitVeggiesCountText;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView header;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView reduceSugarCheckmark;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView waterCountText;

  @NonNull
  public final ImageView waterImage;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. Subclasses pass
   * the views in exactly this parameter order, so reordering parameters would silently put the
   * wrong view into a field of the same type.
   */
  protected TodayChecklistOverviewFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backgroundDecoration, ImageView comadreCheckinCheckmark,
      TextView fruitVeggiesCountText, Guideline guideline, TextView header, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView reduceSugarCheckmark, TextView textView,
      TextView textView2, TextView waterCountText, ImageView waterImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundDecoration = backgroundDecoration;
    this.comadreCheckinCheckmark = comadreCheckinCheckmark;
    this.fruitVeggiesCountText = fruitVeggiesCountText;
    this.guideline = guideline;
    this.header = header;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.reduceSugarCheckmark = reduceSugarCheckmark;
    this.textView = textView;
    this.textView2 = textView2;
    this.waterCountText = waterCountText;
    this.waterImage = waterImage;
  }

  @NonNull
  public static TodayChecklistOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This delegates to the deprecated overload, passing the process-wide default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodayChecklistOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout id and returns the binding created for it, cast to this
    // type.
    return ViewDataBinding.<TodayChecklistOverviewFragmentBinding>inflateInternal(inflater, R.layout.today_checklist_overview_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static TodayChecklistOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TodayChecklistOverviewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's layout params from the XML are not resolved against any
    // container.
    return ViewDataBinding.<TodayChecklistOverviewFragmentBinding>inflateInternal(inflater, R.layout.today_checklist_overview_fragment, null, false, component);
  }

  public static TodayChecklistOverviewFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TodayChecklistOverviewFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The protected ViewDataBinding.bind resolves the binding for view against this layout id. The
    // cast assumes the view was inflated from today_checklist_overview_fragment.
    return (TodayChecklistOverviewFragmentBinding)bind(component, view, R.layout.today_checklist_overview_fragment);
  }
}
