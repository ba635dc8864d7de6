/*
 * Binds the two views of the invoice_form_specified_document layout, a groups spinner and a
 * document text field, to typed fields. inflate creates the layout and passes its root to bind.
 * bind builds the binding only when both ids are found under that root and otherwise throws,
 * naming the missing id.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class InvoiceFormSpecifiedDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Spinner groupsSpinner;

  @NonNull
  public final EditText invoiceDocumentSpecified;

  private InvoiceFormSpecifiedDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner groupsSpinner, @NonNull EditText invoiceDocumentSpecified) {
    this.rootView = rootView;
    this.groupsSpinner = groupsSpinner;
    this.invoiceDocumentSpecified = invoiceDocumentSpecified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceFormSpecifiedDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is unattached and the caller must add it to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceFormSpecifiedDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.invoice_form_specified_document, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceFormSpecifiedDocumentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each lookup, so if groups_spinner is missing the error names it, and if
    // only invoice_document_specified is missing the error names that one.
    missingId: {
      id = R.id.groups_spinner;
      Spinner groupsSpinner = rootView.findViewById(id);
      if (groupsSpinner == null) {
        break missingId;
      }

      id = R.id.invoice_document_specified;
      EditText invoiceDocumentSpecified = rootView.findViewById(id);
      if (invoiceDocumentSpecified == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so a root of another type fails with
      // ClassCastException.
      return new InvoiceFormSpecifiedDocumentBinding((LinearLayout) rootView, groupsSpinner,
          invoiceDocumentSpecified);
    }
    // Gives the failed id's full resource name so the exception message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
