/*
 * Holds typed references to the views of the fit_data_item layout, a RelativeLayout row with two
 * text views and an image. Both inflate overloads inflate the layout detached and then pass the
 * root to bind. Callers that already have a root view can call bind directly. bind looks each
 * child up by id and throws a NullPointerException naming the first id it cannot find.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class FitDataItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView amountTxt;

  @NonNull
  public final RelativeLayout dataFrame;

  @NonNull
  public final TextView dayTxt;

  @NonNull
  public final ImageView fitImage;

  private FitDataItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView amountTxt,
      @NonNull RelativeLayout dataFrame, @NonNull TextView dayTxt, @NonNull ImageView fitImage) {
    this.rootView = rootView;
    this.amountTxt = amountTxt;
    this.dataFrame = dataFrame;
    this.dayTxt = dayTxt;
    this.fitImage = fitImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FitDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FitDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view. Attaching then happens explicitly below, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fit_data_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FitDataItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.amount_txt;
      TextView amountTxt = rootView.findViewById(id);
      if (amountTxt == null) {
        break missingId;
      }

      // The root is cast without a lookup; a root that is not a RelativeLayout throws
      // ClassCastException here.
      RelativeLayout dataFrame = (RelativeLayout) rootView;

      id = R.id.day_txt;
      TextView dayTxt = rootView.findViewById(id);
      if (dayTxt == null) {
        break missingId;
      }

      id = R.id.fit_image;
      ImageView fitImage = rootView.findViewById(id);
      if (fitImage == null) {
        break missingId;
      }

      return new FitDataItemBinding((RelativeLayout) rootView, amountTxt, dataFrame, dayTxt,
          fitImage);
    }
    // id still holds the last id looked up, so the message names the missing view. For example, a
    // missing day_txt gives a name in package:id/day_txt form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
