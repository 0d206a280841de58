/*
 * Gives typed access to the month_parent_item layout: a RelativeLayout root holding two TextViews
 * and a plain View. Both inflate overloads end in bind. bind looks up amount_total, line and span
 * in that order and builds the binding only when all three exist.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class MonthParentItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTotal;

  @NonNull
  public final View line;

  @NonNull
  public final TextView span;

  private MonthParentItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTotal,
      @NonNull View line, @NonNull TextView span) {
    this.rootView = rootView;
    this.amountTotal = amountTotal;
    this.line = line;
    this.span = span;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MonthParentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MonthParentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps parent's layout parameters on the
    // root; a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.month_parent_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MonthParentItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below.
    int id;
    // Lookup order decides the error. If line and span are both absent, id still holds R.id.line
    // after the break, so the message names line and span is never searched.
    missingId: {
      id = R.id.amount_total;
      TextView amountTotal = rootView.findViewById(id);
      if (amountTotal == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed only as View, so any view class carrying this id satisfies the lookup.
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.span;
      TextView span = rootView.findViewById(id);
      if (span == null) {
        break missingId;
      }

      return new MonthParentItemBinding((RelativeLayout) rootView, amountTotal, line, span);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
