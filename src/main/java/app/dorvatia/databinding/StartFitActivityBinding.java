/*
 * Holds the views of the start_fit_activity layout: a LinearLayout root with a button, seven text
 * views, a Chronometer, a CardView, a plain centerShim view, two LinearLayout sections and an
 * included toolbar. The inflate overloads produce the root, and bind resolves each id in a fixed
 * order. It throws on the first missing id and otherwise fills the private constructor. The
 * toolbar is wrapped in a ToolbarFitBinding instead of being stored as a view.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class StartFitActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activityBtn;

  @NonNull
  public final TextView caloriesHeading;

  @NonNull
  public final TextView caloriesTV;

  @NonNull
  public final CardView cardView;

  /**
   * Typed as a plain View, so bind accepts any view class under R.id.centerShim and checks only
   * that it is present.
   */
  @NonNull
  public final View centerShim;

  @NonNull
  public final TextView durationtext;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout logActivity;

  @NonNull
  public final TextView stepsHeading;

  @NonNull
  public final TextView stepsTV;

  /**
   * The view under R.id.timer must be a Chronometer or a subclass of it; any other type fails bind
   * with ClassCastException at assignment.
   */
  @NonNull
  public final Chronometer timer;

  @NonNull
  public final TextView timerTV;

  /**
   * Holds a ToolbarFitBinding built from the view found under R.id.toolbar, not the view itself.
   */
  @NonNull
  public final ToolbarFitBinding toolbar;

  @NonNull
  public final LinearLayout weightTrends;

  private StartFitActivityBinding(@NonNull LinearLayout rootView, @NonNull Button activityBtn,
      @NonNull TextView caloriesHeading, @NonNull TextView caloriesTV, @NonNull CardView cardView,
      @NonNull View centerShim, @NonNull TextView durationtext, @NonNull TextView header,
      @NonNull LinearLayout logActivity, @NonNull TextView stepsHeading, @NonNull TextView stepsTV,
      @NonNull Chronometer timer, @NonNull TextView timerTV, @NonNull ToolbarFitBinding toolbar,
      @NonNull LinearLayout weightTrends) {
    this.rootView = rootView;
    this.activityBtn = activityBtn;
    this.caloriesHeading = caloriesHeading;
    this.caloriesTV = caloriesTV;
    this.cardView = cardView;
    this.centerShim = centerShim;
    this.durationtext = durationtext;
    this.header = header;
    this.logActivity = logActivity;
    this.stepsHeading = stepsHeading;
    this.stepsTV = stepsTV;
    this.timer = timer;
    this.timerTV = timerTV;
    this.toolbar = toolbar;
    this.weightTrends = weightTrends;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartFitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartFitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is done below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.start_fit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartFitActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // activity_btn is the first id checked; if it is missing, the exception names it and none of
      // the other thirteen ids are looked up.
      id = R.id.activity_btn;
      Button activityBtn = rootView.findViewById(id);
      if (activityBtn == null) {
        break missingId;
      }

      id = R.id.caloriesHeading;
      TextView caloriesHeading = rootView.findViewById(id);
      if (caloriesHeading == null) {
        break missingId;
      }

      id = R.id.caloriesTV;
      TextView caloriesTV = rootView.findViewById(id);
      if (caloriesTV == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.centerShim;
      View centerShim = rootView.findViewById(id);
      if (centerShim == null) {
        break missingId;
      }

      id = R.id.durationtext;
      TextView durationtext = rootView.findViewById(id);
      if (durationtext == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.logActivity;
      LinearLayout logActivity = rootView.findViewById(id);
      if (logActivity == null) {
        break missingId;
      }

      id = R.id.stepsHeading;
      TextView stepsHeading = rootView.findViewById(id);
      if (stepsHeading == null) {
        break missingId;
      }

      id = R.id.stepsTV;
      TextView stepsTV = rootView.findViewById(id);
      if (stepsTV == null) {
        break missingId;
      }

      id = R.id.timer;
      Chronometer timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.timerTV;
      TextView timerTV = rootView.findViewById(id);
      if (timerTV == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Only the toolbar's presence is checked here; its inner contents are left to the nested
      // binding.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs before weightTrends is looked up, so an exception from it would
      // appear even if weightTrends were also missing.
      ToolbarFitBinding binding_toolbar = ToolbarFitBinding.bind(toolbar);

      id = R.id.weightTrends;
      LinearLayout weightTrends = rootView.findViewById(id);
      if (weightTrends == null) {
        break missingId;
      }

      // The root is cast only after all fourteen ids have resolved; a root that is not a
      // LinearLayout throws ClassCastException here.
      return new StartFitActivityBinding((LinearLayout) rootView, activityBtn, caloriesHeading,
          caloriesTV, cardView, centerShim, durationtext, header, logActivity, stepsHeading,
          stepsTV, timer, timerTV, binding_toolbar, weightTrends);
    }
    // Example: if activity_btn through timerTV all exist but toolbar does not, id is R.id.toolbar
    // here, ToolbarFitBinding.bind never runs, and weightTrends is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
