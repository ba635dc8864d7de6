/*
 * Wraps the content_invoices layout and exposes only its ConstraintLayout root. With no child
 * views to look up, bind only checks and casts the root, and both inflate overloads end in bind.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class ContentInvoicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ContentInvoicesBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentInvoicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentInvoicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done on the next lines, which need
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.content_invoices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentInvoicesBinding bind(@NonNull View rootView) {
    // The annotation does not stop a Java caller from passing null, so a null root is rejected
    // here with the argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
    return new ContentInvoicesBinding((ConstraintLayout) rootView);
  }
}
