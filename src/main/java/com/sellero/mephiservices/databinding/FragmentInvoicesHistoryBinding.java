/*
 * Binds the fragment_invoices_history layout: a ConstraintLayout root with a RecyclerView and a
 * ProgressBar. Both inflate overloads build the tree and end in bind. bind finds the two children
 * by ID in turn, then either returns a binding holding them or throws naming the first one that is
 * absent. The binding holds views only, and filling the list or toggling the progress bar is up to
 * its caller.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class FragmentInvoicesHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView invoicesHistoryRecycler;

  @NonNull
  public final ProgressBar servicesProgress;

  private FragmentInvoicesHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView invoicesHistoryRecycler, @NonNull ProgressBar servicesProgress) {
    this.rootView = rootView;
    this.invoicesHistoryRecycler = invoicesHistoryRecycler;
    this.servicesProgress = servicesProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and inflate still returns the layout root for bind.
    // Attaching by hand then requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invoices_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesHistoryBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.invoices_history_recycler;
      // findViewById searches the root and all its descendants, so the recycler may be nested at
      // any depth.
      RecyclerView invoicesHistoryRecycler = rootView.findViewById(id);
      if (invoicesHistoryRecycler == null) {
        break missingId;
      }

      // This is reached only after the recycler was found. If this lookup fails, id already names
      // services_progress, so the message reports that view and not the recycler.
      id = R.id.services_progress;
      ProgressBar servicesProgress = rootView.findViewById(id);
      if (servicesProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentInvoicesHistoryBinding((ConstraintLayout) rootView,
          invoicesHistoryRecycler, servicesProgress);
    }
    // This turns the failed ID into a full name such as
    // com.sellero.mephiservices:id/services_progress for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
