/*
 * Gives typed access to seven TextViews, one per weekday, from the week_graph_format layout.
 * Unlike the other bindings, it has no unattached inflate: the layout is always inflated straight
 * into a required parent. bind then searches that parent, so getRoot returns the parent view
 * rather than a view created by the layout.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;

public final class WeekGraphFormatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView fri;

  @NonNull
  public final TextView mon;

  @NonNull
  public final TextView sat;

  @NonNull
  public final TextView sun;

  @NonNull
  public final TextView thu;

  @NonNull
  public final TextView tue;

  @NonNull
  public final TextView wed;

  private WeekGraphFormatBinding(@NonNull View rootView, @NonNull TextView fri,
      @NonNull TextView mon, @NonNull TextView sat, @NonNull TextView sun, @NonNull TextView thu,
      @NonNull TextView tue, @NonNull TextView wed) {
    this.rootView = rootView;
    this.fri = fri;
    this.mon = mon;
    this.sat = sat;
    this.sun = sun;
    this.thu = thu;
    this.tue = tue;
    this.wed = wed;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekGraphFormatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null argument; the exception
    // message is just the parameter name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to the parent, so they are reachable from it
    // in bind below.
    inflater.inflate(R.layout.week_graph_format, parent);
    // The parent itself becomes the binding's root, and the weekday ids are resolved within its
    // hierarchy.
    return bind(parent);
  }

  @NonNull
  public static WeekGraphFormatBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order (fri, mon, sat, sun, thu, tue, wed), not weekday order, and
      // that order decides which missing id is reported: with both mon and wed absent, the message
      // names mon.
      id = R.id.fri;
      TextView fri = rootView.findViewById(id);
      if (fri == null) {
        break missingId;
      }

      id = R.id.mon;
      TextView mon = rootView.findViewById(id);
      if (mon == null) {
        break missingId;
      }

      id = R.id.sat;
      TextView sat = rootView.findViewById(id);
      if (sat == null) {
        break missingId;
      }

      id = R.id.sun;
      TextView sun = rootView.findViewById(id);
      if (sun == null) {
        break missingId;
      }

      id = R.id.thu;
      TextView thu = rootView.findViewById(id);
      if (thu == null) {
        break missingId;
      }

      id = R.id.tue;
      TextView tue = rootView.findViewById(id);
      if (tue == null) {
        break missingId;
      }

      id = R.id.wed;
      TextView wed = rootView.findViewById(id);
      if (wed == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new WeekGraphFormatBinding(rootView, fri, mon, sat, sun, thu, tue, wed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
