/*
 * Wraps the custom_spinner_layout_dropdown layout, whose root is a CheckedTextView. bind passes
 * that single view as both rootView and text1, so the binding exposes one widget, with its text
 * and checked state, under two names. Both inflate overloads build the view and end in bind.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class CustomSpinnerLayoutDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * This is always the same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final CheckedTextView text1;

  private CustomSpinnerLayoutDropdownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomSpinnerLayoutDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSpinnerLayoutDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching follows by hand and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_spinner_layout_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSpinnerLayoutDropdownBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so a null root is rejected
    // with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the checked text view itself. Any other root type makes this cast throw
    // ClassCastException.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new CustomSpinnerLayoutDropdownBinding((CheckedTextView) rootView, text1);
  }
}
