/*
 * Binds the views of one invoice_history_element card, with a cancel button, a creation time, a
 * status, a title and an inner layout, to typed fields. inflate creates the card and hands its
 * root to bind. bind builds the binding only when all five ids are found under that root.
 * Otherwise it throws a NullPointerException that names the first id it could not find.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class InvoiceHistoryElementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton invoiceCancelButton;

  @NonNull
  public final TextView invoiceHistoryCreatedAt;

  @NonNull
  public final ConstraintLayout invoiceHistoryLayout;

  @NonNull
  public final TextView invoiceHistoryStatus;

  @NonNull
  public final TextView invoiceHistoryTitle;

  private InvoiceHistoryElementBinding(@NonNull CardView rootView,
      @NonNull ImageButton invoiceCancelButton, @NonNull TextView invoiceHistoryCreatedAt,
      @NonNull ConstraintLayout invoiceHistoryLayout, @NonNull TextView invoiceHistoryStatus,
      @NonNull TextView invoiceHistoryTitle) {
    this.rootView = rootView;
    this.invoiceCancelButton = invoiceCancelButton;
    this.invoiceHistoryCreatedAt = invoiceHistoryCreatedAt;
    this.invoiceHistoryLayout = invoiceHistoryLayout;
    this.invoiceHistoryStatus = invoiceHistoryStatus;
    this.invoiceHistoryTitle = invoiceHistoryTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceHistoryElementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the card comes back detached, and the caller must add it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceHistoryElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the card get layout params suited to it, while attachment stays
    // false so the card itself is returned; the add happens below only when asked.
    View root = inflater.inflate(R.layout.invoice_history_element, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceHistoryElementBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is updated before every lookup, so a break leaves it on the view that was not found. For
    // example, if invoice_history_status is missing, the three lookups before it succeed and the
    // error names invoice_history_status.
    missingId: {
      id = R.id.invoice_cancel_button;
      ImageButton invoiceCancelButton = rootView.findViewById(id);
      if (invoiceCancelButton == null) {
        break missingId;
      }

      id = R.id.invoice_history_created_at;
      TextView invoiceHistoryCreatedAt = rootView.findViewById(id);
      if (invoiceHistoryCreatedAt == null) {
        break missingId;
      }

      // Unlike the root, this inner ConstraintLayout is looked up by id and checked for null like
      // the other views.
      id = R.id.invoice_history_layout;
      ConstraintLayout invoiceHistoryLayout = rootView.findViewById(id);
      if (invoiceHistoryLayout == null) {
        break missingId;
      }

      id = R.id.invoice_history_status;
      TextView invoiceHistoryStatus = rootView.findViewById(id);
      if (invoiceHistoryStatus == null) {
        break missingId;
      }

      id = R.id.invoice_history_title;
      TextView invoiceHistoryTitle = rootView.findViewById(id);
      if (invoiceHistoryTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new InvoiceHistoryElementBinding((CardView) rootView, invoiceCancelButton,
          invoiceHistoryCreatedAt, invoiceHistoryLayout, invoiceHistoryStatus, invoiceHistoryTitle);
    }
    // Turns the failed id into its resource name so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
