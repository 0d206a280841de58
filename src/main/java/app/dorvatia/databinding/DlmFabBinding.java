/*
 * Wraps the dlm_fab layout, whose root is itself the DLMFloatActionButton, so getRoot and the fab
 * field return the same view. The inflate overloads end in bind, which finds no views by ID and
 * only checks for null and casts.
 */
package app.dorvatia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.dorvatia.R;
import app.dorvatia.ui.widgets.DLMFloatActionButton;

public final class DlmFabBinding implements ViewBinding {
  @NonNull
  private final DLMFloatActionButton rootView;

  @NonNull
  public final DLMFloatActionButton fab;

  private DlmFabBinding(@NonNull DLMFloatActionButton rootView, @NonNull DLMFloatActionButton fab) {
    this.rootView = rootView;
    this.fab = fab;
  }

  @Override
  @NonNull
  public DLMFloatActionButton getRoot() {
    return rootView;
  }

  @NonNull
  public static DlmFabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlmFabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dlm_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlmFabBinding bind(@NonNull View rootView) {
    // There is no findViewById call here that would fail first on a null root, so the null check
    // is explicit and its message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here, not the missing-view exception the
    // other bindings use.
    DLMFloatActionButton fab = (DLMFloatActionButton) rootView;

    return new DlmFabBinding((DLMFloatActionButton) rootView, fab);
  }
}
