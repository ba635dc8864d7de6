/*
 * Binds the fragment_invoices_menu layout: a ConstraintLayout root with a RecyclerView and a
 * ProgressBar. Both inflate overloads build the tree and pass its root to bind. bind resolves the
 * two children by ID in order, then either returns a binding holding both or throws naming the
 * first one missing. Callers reach the whole tree through getRoot and the children through the
 * public fields.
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

public final class FragmentInvoicesMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView invoiceMenuRecycler;

  @NonNull
  public final ProgressBar invoicesProgress;

  private FragmentInvoicesMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView invoiceMenuRecycler, @NonNull ProgressBar invoicesProgress) {
    this.rootView = rootView;
    this.invoiceMenuRecycler = invoiceMenuRecycler;
    this.invoicesProgress = invoicesProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoicesMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoicesMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false gives the root the parent's layout params while
    // still returning the root itself. Attaching by hand afterwards needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invoices_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoicesMenuBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.invoice_menu_recycler;
      // findViewById searches the root and all its descendants, so the recycler may be nested at
      // any depth.
      RecyclerView invoiceMenuRecycler = rootView.findViewById(id);
      if (invoiceMenuRecycler == null) {
        break missingId;
      }

      // This is reached only if the recycler was found. A failure here leaves id as
      // invoices_progress, so that view is the one reported.
      id = R.id.invoices_progress;
      ProgressBar invoicesProgress = rootView.findViewById(id);
      if (invoicesProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentInvoicesMenuBinding((ConstraintLayout) rootView, invoiceMenuRecycler,
          invoicesProgress);
    }
    // This turns the failed ID into a full name such as
    // com.sellero.mephiservices:id/invoices_progress for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
