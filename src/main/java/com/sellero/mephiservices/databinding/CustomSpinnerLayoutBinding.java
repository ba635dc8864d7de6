/*
 * Wraps the custom_spinner_layout layout, whose root is itself a TextView. bind passes that one
 * view as both rootView and text1, so text set through either field shows in the same widget. Both
 * inflate overloads build the view and finish in bind.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class CustomSpinnerLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is always the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final TextView text1;

  private CustomSpinnerLayoutBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching follows by hand and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_spinner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerLayoutBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so a null root is rejected
    // here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No lookup is needed because the root is the text view. A root of any other type makes this
    // cast throw ClassCastException.
    TextView text1 = (TextView) rootView;

    return new CustomSpinnerLayoutBinding((TextView) rootView, text1);
  }
}
