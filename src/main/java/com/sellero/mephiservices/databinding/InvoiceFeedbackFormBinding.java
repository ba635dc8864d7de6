/*
 * Binds the invoice_feedback_form layout, a LinearLayout root, to seven input and display views: a
 * CheckBox, a Button, a RecyclerView, a Spinner, an EditText and two TextViews. inflate builds the
 * tree, and bind resolves each child by ID in a fixed order. A binding is returned only when all
 * seven are found. On the first absent view bind throws, so a caller never gets a binding with a
 * null field.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class InvoiceFeedbackFormBinding implements ViewBinding {
  /**
   * This field is kept private and exposed through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxMeat;

  @NonNull
  public final Button chooseDocumentsButton;

  @NonNull
  public final TextView filesForInvoiceTitle;

  @NonNull
  public final RecyclerView filesRecycler;

  @NonNull
  public final Spinner groupsSpinner;

  @NonNull
  public final TextView phoneForInvoiceTitle;

  @NonNull
  public final EditText textInvoiceField;

  private InvoiceFeedbackFormBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxMeat, @NonNull Button chooseDocumentsButton,
      @NonNull TextView filesForInvoiceTitle, @NonNull RecyclerView filesRecycler,
      @NonNull Spinner groupsSpinner, @NonNull TextView phoneForInvoiceTitle,
      @NonNull EditText textInvoiceField) {
    this.rootView = rootView;
    this.checkboxMeat = checkboxMeat;
    this.chooseDocumentsButton = chooseDocumentsButton;
    this.filesForInvoiceTitle = filesForInvoiceTitle;
    this.filesRecycler = filesRecycler;
    this.groupsSpinner = groupsSpinner;
    this.phoneForInvoiceTitle = phoneForInvoiceTitle;
    this.textInvoiceField = textInvoiceField;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceFeedbackFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceFeedbackFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and inflate returns the LinearLayout root for bind.
    // Attaching by hand needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_feedback_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceFeedbackFormBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // findViewById searches the root and all its descendants, so each child may sit at any depth.
    // If two views share an ID, the first one found is used.
    missingId: {
      id = R.id.checkbox_meat;
      CheckBox checkboxMeat = rootView.findViewById(id);
      if (checkboxMeat == null) {
        break missingId;
      }

      // Example: if checkbox_meat is found but this button is missing, the break happens here with
      // id set to choose_documents_button. The message names that view, and the later five lookups
      // never run.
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

      id = R.id.groups_spinner;
      Spinner groupsSpinner = rootView.findViewById(id);
      if (groupsSpinner == null) {
        break missingId;
      }

      id = R.id.phone_for_invoice_title;
      TextView phoneForInvoiceTitle = rootView.findViewById(id);
      if (phoneForInvoiceTitle == null) {
        break missingId;
      }

      // This is the last lookup, reached only when the six before it all succeeded.
      id = R.id.text_invoice_field;
      EditText textInvoiceField = rootView.findViewById(id);
      if (textInvoiceField == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all lookups pass. For any other root type it throws
      // ClassCastException.
      return new InvoiceFeedbackFormBinding((LinearLayout) rootView, checkboxMeat,
          chooseDocumentsButton, filesForInvoiceTitle, filesRecycler, groupsSpinner,
          phoneForInvoiceTitle, textInvoiceField);
    }
    // id holds whichever lookup failed, so the message names exactly one view, such as
    // com.sellero.mephiservices:id/groups_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
