/*
 * Wraps the nutirition_facts_item layout, a LinearLayout with two TextViews, in a holder. inflate
 * builds one such tree per call and passes its root to bind. bind looks up amount and then
 * comadre_invite_name, and builds the holder only when both are found.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class NutiritionFactsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView comadreInviteName;

  private NutiritionFactsItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView comadreInviteName) {
    this.rootView = rootView;
    this.amount = amount;
    this.comadreInviteName = comadreInviteName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NutiritionFactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NutiritionFactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call creates a new tree. Passing the parent with attach false lets the row take layout
    // parameters from that parent without being added to it.
    View root = inflater.inflate(R.layout.nutirition_facts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NutiritionFactsItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one missing is reported by its resource name.
    int id;
    // If amount is missing, the block exits before comadre_invite_name is looked up, so only
    // amount is reported even when both are absent.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.comadre_invite_name;
      TextView comadreInviteName = rootView.findViewById(id);
      if (comadreInviteName == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout at the top of nutirition_facts_item; any other type
      // throws ClassCastException here.
      return new NutiritionFactsItemBinding((LinearLayout) rootView, amount, comadreInviteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
