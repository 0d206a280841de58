/*
 * Declares, for the data-binding library, the six typed views of the dialog_bottom_sheet_fragment
 * layout as final fields, plus static inflate and bind entry points. The class is abstract: the
 * object returned is a concrete subclass such as DialogBottomSheetFragmentBindingImpl, which fills
 * the fields through the protected constructor. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which hand this layout
 * id to ViewDataBinding.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dorvatia.R;

public abstract class DialogBottomSheetFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final Button dialogLeftButton;

  @NonNull
  public final Button dialogRightButton;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final Guideline guidelineShare;

  @NonNull
  public final ImageView headerDecoration;

  /**
   * The views arrive already resolved by the subclass and are stored as given; the first three
   * arguments go to ViewDataBinding unchanged.
   */
  protected DialogBottomSheetFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dialogDescription, Button dialogLeftButton,
      Button dialogRightButton, TextView dialogTitle, Guideline guidelineShare,
      ImageView headerDecoration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogDescription = dialogDescription;
    this.dialogLeftButton = dialogLeftButton;
    this.dialogRightButton = dialogRightButton;
    this.dialogTitle = dialogTitle;
    this.guidelineShare = guidelineShare;
    this.headerDecoration = headerDecoration;
  }

  @NonNull
  public static DialogBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so a component set through DataBindingUtil.setDefaultComponent
    // applies here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout under root and returns the binding for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<DialogBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogBottomSheetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument overload, with no parent and no attachment.
    return ViewDataBinding.<DialogBottomSheetFragmentBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_fragment, null, false, component);
  }

  public static DialogBottomSheetFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomSheetFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id; the cast assumes the view
    // was inflated from this layout.
    return (DialogBottomSheetFragmentBinding)bind(component, view, R.layout.dialog_bottom_sheet_fragment);
  }
}
