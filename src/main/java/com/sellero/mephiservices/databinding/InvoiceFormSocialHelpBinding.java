/*
 * Gives typed access to the views of the invoice_form_social_help layout, which has a documents
 * button, a file list, two spinners, phone and reason text fields, and their titles. inflate
 * creates the layout and hands its root to bind, and bind finds every required view by id under
 * that root. It builds the binding only when all of them are found. Otherwise the first missing id
 * in lookup order is reported by name in a NullPointerException. The fields are final, so one
 * binding always points at one inflated tree.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class InvoiceFormSocialHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button chooseDocumentsButton;

  @NonNull
  public final TextView filesForInvoiceTitle;

  @NonNull
  public final RecyclerView filesRecycler;

  @NonNull
  public final Spinner groupsSpinner;

  @NonNull
  public final EditText phoneForInvoiceField;

  @NonNull
  public final TextView phoneForInvoiceTitle;

  @NonNull
  public final Spinner reasonForHelpSpinner;

  @NonNull
  public final TextView reasonForHelpTitle;

  @NonNull
  public final EditText reasonForInvoiceField;

  @NonNull
  public final TextView reasonForInvoiceTitle;

  private InvoiceFormSocialHelpBinding(@NonNull LinearLayout rootView,
      @NonNull Button chooseDocumentsButton, @NonNull TextView filesForInvoiceTitle,
      @NonNull RecyclerView filesRecycler, @NonNull Spinner groupsSpinner,
      @NonNull EditText phoneForInvoiceField, @NonNull TextView phoneForInvoiceTitle,
      @NonNull Spinner reasonForHelpSpinner, @NonNull TextView reasonForHelpTitle,
      @NonNull EditText reasonForInvoiceField, @NonNull TextView reasonForInvoiceTitle) {
    this.rootView = rootView;
    this.chooseDocumentsButton = chooseDocumentsButton;
    this.filesForInvoiceTitle = filesForInvoiceTitle;
    this.filesRecycler = filesRecycler;
    this.groupsSpinner = groupsSpinner;
    this.phoneForInvoiceField = phoneForInvoiceField;
    this.phoneForInvoiceTitle = phoneForInvoiceTitle;
    this.reasonForHelpSpinner = reasonForHelpSpinner;
    this.reasonForHelpTitle = reasonForHelpTitle;
    this.reasonForInvoiceField = reasonForInvoiceField;
    this.reasonForInvoiceTitle = reasonForInvoiceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceFormSocialHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach getRoot() to a view hierarchy before it
    // is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceFormSocialHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false in the call so that it returns the layout root itself; the parent
    // still supplies layout params, and the add is done below when requested.
    View root = inflater.inflate(R.layout.invoice_form_social_help, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceFormSocialHelpBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Setting id before each lookup means a break leaves id naming the first missing view. For
    // example, if phone_for_invoice_field is absent, the four lookups before it succeed, id stays
    // R.id.phone_for_invoice_field, and the error names that resource.
    missingId: {
      id = R.id.choose_documents_button;
      Button chooseDocumentsButton = rootView.findViewById(id);
      if (chooseDocumentsButton == null) {
        break missingId;
      }

      id = R.id.files_for_invoice_title;
      TextView filesForInvoiceTitle = rootView.findViewById(id);
      if (filesForInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.files_recycler;
      RecyclerView filesRecycler = rootView.findViewById(id);
      if (filesRecycler == null) {
        break missingId;
      }

      // Other form layouts use the same id name, but the search covers only this root and its
      // descendants, so it finds this layout's spinner.
      id = R.id.groups_spinner;
      Spinner groupsSpinner = rootView.findViewById(id);
      if (groupsSpinner == null) {
        break missingId;
      }

      id = R.id.phone_for_invoice_field;
      EditText phoneForInvoiceField = rootView.findViewById(id);
      if (phoneForInvoiceField == null) {
        break missingId;
      }

      id = R.id.phone_for_invoice_title;
      TextView phoneForInvoiceTitle = rootView.findViewById(id);
      if (phoneForInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.reason_for_help_spinner;
      Spinner reasonForHelpSpinner = rootView.findViewById(id);
      if (reasonForHelpSpinner == null) {
        break missingId;
      }

      id = R.id.reason_for_help_title;
      TextView reasonForHelpTitle = rootView.findViewById(id);
      if (reasonForHelpTitle == null) {
        break missingId;
      }

      id = R.id.reason_for_invoice_field;
      EditText reasonForInvoiceField = rootView.findViewById(id);
      if (reasonForInvoiceField == null) {
        break missingId;
      }

      id = R.id.reason_for_invoice_title;
      TextView reasonForInvoiceTitle = rootView.findViewById(id);
      if (reasonForInvoiceTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view; the root is cast here because it is not
      // itself looked up by id.
      return new InvoiceFormSocialHelpBinding((LinearLayout) rootView, chooseDocumentsButton,
          filesForInvoiceTitle, filesRecycler, groupsSpinner, phoneForInvoiceField,
          phoneForInvoiceTitle, reasonForHelpSpinner, reasonForHelpTitle, reasonForInvoiceField,
          reasonForInvoiceTitle);
    }
    // Converts the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
