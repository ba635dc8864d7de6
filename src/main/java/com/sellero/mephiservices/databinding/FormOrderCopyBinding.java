/*
 * Gives typed access to the form_order_copy layout: a LinearLayout root holding a Spinner with ID
 * orders_spinner. inflate builds the tree, and bind finds the spinner, failing with a named error
 * if it is absent. The resulting binding keeps both references for the caller.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class FormOrderCopyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner ordersSpinner;

  private FormOrderCopyBinding(@NonNull LinearLayout rootView, @NonNull Spinner ordersSpinner) {
    this.rootView = rootView;
    this.ordersSpinner = ordersSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormOrderCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormOrderCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while still
    // returning the layout root for bind. Manual attaching then needs parent to be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.form_order_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormOrderCopyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.orders_spinner;
      // findViewById searches the root and all its descendants, so the spinner may sit at any
      // depth.
      Spinner ordersSpinner = rootView.findViewById(id);
      if (ordersSpinner == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new FormOrderCopyBinding((LinearLayout) rootView, ordersSpinner);
    }
    // The break leaves id set to the failed lookup. This turns it into a name such as
    // com.sellero.mephiservices:id/orders_spinner for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
