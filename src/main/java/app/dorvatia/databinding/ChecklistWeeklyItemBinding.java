/*
 * Declares the typed view fields for checklist_weekly_item under the data binding library and
 * leaves view mapping and rebinding to a concrete subclass that the library instantiates. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with this layout id, and both bind
 * overloads reach ViewDataBinding.bind. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dorvatia.R;

public abstract class ChecklistWeeklyItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView valueLabel;

  @NonNull
  public final ConstraintLayout weekChecklistMoveLayout;

  protected ChecklistWeeklyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleLabel, TextView valueLabel, ConstraintLayout weekChecklistMoveLayout) {
    // _localFieldCount tells the base class how many observable fields it must track for change
    // listening.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleLabel = titleLabel;
    this.valueLabel = valueLabel;
    this.weekChecklistMoveLayout = weekChecklistMoveLayout;
  }

  @NonNull
  public static ChecklistWeeklyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecklistWeeklyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes here, attachToRoot is handed straight to the library, which
    // does the attaching.
    return ViewDataBinding.<ChecklistWeeklyItemBinding>inflateInternal(inflater, R.layout.checklist_weekly_item, root, attachToRoot, component);
  }

  @NonNull
  public static ChecklistWeeklyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChecklistWeeklyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and has no parent
    // layout params.
    return ViewDataBinding.<ChecklistWeeklyItemBinding>inflateInternal(inflater, R.layout.checklist_weekly_item, null, false, component);
  }

  @NonNull
  public static ChecklistWeeklyItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChecklistWeeklyItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library pick the concrete binding class. The cast holds only if the
    // view was inflated from checklist_weekly_item.
    return (ChecklistWeeklyItemBinding)bind(component, view, R.layout.checklist_weekly_item);
  }
}
