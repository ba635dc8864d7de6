/*
 * Holds typed references to the views of the invoice_form_default layout so callers can read and
 * fill the form without repeated lookups. Both inflate methods end in bind, and a caller that
 * already has an inflated root can call bind directly. bind looks up each required id under the
 * root in a fixed order and builds the binding only when every one is found. The first missing id
 * stops it with an exception that names that resource. All fields are final and set once in the
 * private constructor, so a binding always reflects the single view tree it was built from.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.sellero.mephiservices.R;

public final class InvoiceFormDefaultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout englishAdditionalFields;

  @NonNull
  public final TextInputEditText englishTargetName;

  @NonNull
  public final TextView englishTargetNameText;

  @NonNull
  public final Spinner englishTargetSpinner;

  @NonNull
  public final Spinner groupsSpinner;

  @NonNull
  public final TextInputEditText invoicePeriodFrom;

  @NonNull
  public final ImageButton invoicePeriodFromPicker;

  @NonNull
  public final TextView invoicePeriodTitle;

  @NonNull
  public final TextInputEditText invoicePeriodTo;

  @NonNull
  public final ImageButton invoicePeriodToPicker;

  @NonNull
  public final Spinner invoiceTargetSpinner;

  @NonNull
  public final TextView invoiceTargetTitle;

  /**
   * Same object as rootView: bind takes the cast root for this field instead of looking up an id,
   * so both fields always refer to one view.
   */
  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextInputLayout textInputLayout2;

  @NonNull
  public final TextView textView;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private InvoiceFormDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout englishAdditionalFields, @NonNull TextInputEditText englishTargetName,
      @NonNull TextView englishTargetNameText, @NonNull Spinner englishTargetSpinner,
      @NonNull Spinner groupsSpinner, @NonNull TextInputEditText invoicePeriodFrom,
      @NonNull ImageButton invoicePeriodFromPicker, @NonNull TextView invoicePeriodTitle,
      @NonNull TextInputEditText invoicePeriodTo, @NonNull ImageButton invoicePeriodToPicker,
      @NonNull Spinner invoiceTargetSpinner, @NonNull TextView invoiceTargetTitle,
      @NonNull ConstraintLayout linearLayout, @NonNull TextInputLayout textInputLayout,
      @NonNull TextInputLayout textInputLayout2, @NonNull TextView textView) {
    this.rootView = rootView;
    this.englishAdditionalFields = englishAdditionalFields;
    this.englishTargetName = englishTargetName;
    this.englishTargetNameText = englishTargetNameText;
    this.englishTargetSpinner = englishTargetSpinner;
    this.groupsSpinner = groupsSpinner;
    this.invoicePeriodFrom = invoicePeriodFrom;
    this.invoicePeriodFromPicker = invoicePeriodFromPicker;
    this.invoicePeriodTitle = invoicePeriodTitle;
    this.invoicePeriodTo = invoicePeriodTo;
    this.invoicePeriodToPicker = invoicePeriodToPicker;
    this.invoiceTargetSpinner = invoiceTargetSpinner;
    this.invoiceTargetTitle = invoiceTargetTitle;
    this.linearLayout = linearLayout;
    this.textInputLayout = textInputLayout;
    this.textInputLayout2 = textInputLayout2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceFormDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is attached nowhere and gets no parent-derived layout params; the
    // caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceFormDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params from it, but
    // attachToRoot is always false so the call returns the layout's own root rather than the
    // parent; attachment is done below instead.
    View root = inflater.inflate(R.layout.invoice_form_default, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is already added to the parent before bind runs, so a missing id throws after the
    // parent has been changed.
    return bind(root);
  }

  @NonNull
  public static InvoiceFormDefaultBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Each step sets id before calling findViewById, so a break leaves id naming exactly the view
    // not found. For example, if invoice_period_to is absent, the eight earlier lookups succeed,
    // id stays R.id.invoice_period_to, and the error names that resource.
    missingId: {
      id = R.id.english_additional_fields;
      // findViewById searches the root and all its descendants and returns null when no view has
      // the id; a view with the id but another class fails with ClassCastException at this
      // assignment.
      LinearLayout englishAdditionalFields = rootView.findViewById(id);
      if (englishAdditionalFields == null) {
        break missingId;
      }

      id = R.id.english_target_name;
      TextInputEditText englishTargetName = rootView.findViewById(id);
      if (englishTargetName == null) {
        break missingId;
      }

      id = R.id.english_target_name_text;
      TextView englishTargetNameText = rootView.findViewById(id);
      if (englishTargetNameText == null) {
        break missingId;
      }

      id = R.id.english_target_spinner;
      Spinner englishTargetSpinner = rootView.findViewById(id);
      if (englishTargetSpinner == null) {
        break missingId;
      }

      id = R.id.groups_spinner;
      Spinner groupsSpinner = rootView.findViewById(id);
      if (groupsSpinner == null) {
        break missingId;
      }

      id = R.id.invoice_period_from;
      TextInputEditText invoicePeriodFrom = rootView.findViewById(id);
      if (invoicePeriodFrom == null) {
        break missingId;
      }

      id = R.id.invoice_period_from_picker;
      ImageButton invoicePeriodFromPicker = rootView.findViewById(id);
      if (invoicePeriodFromPicker == null) {
        break missingId;
      }

      id = R.id.invoice_period_title;
      TextView invoicePeriodTitle = rootView.findViewById(id);
      if (invoicePeriodTitle == null) {
        break missingId;
      }

      id = R.id.invoice_period_to;
      TextInputEditText invoicePeriodTo = rootView.findViewById(id);
      if (invoicePeriodTo == null) {
        break missingId;
      }

      id = R.id.invoice_period_to_picker;
      ImageButton invoicePeriodToPicker = rootView.findViewById(id);
      if (invoicePeriodToPicker == null) {
        break missingId;
      }

      id = R.id.invoice_target_spinner;
      Spinner invoiceTargetSpinner = rootView.findViewById(id);
      if (invoiceTargetSpinner == null) {
        break missingId;
      }

      id = R.id.invoice_target_title;
      TextView invoiceTargetTitle = rootView.findViewById(id);
      if (invoiceTargetTitle == null) {
        break missingId;
      }

      // No lookup and no null check here, so id keeps its last value; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout linearLayout = (ConstraintLayout) rootView;

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textInputLayout2;
      TextInputLayout textInputLayout2 = rootView.findViewById(id);
      if (textInputLayout2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view.
      return new InvoiceFormDefaultBinding((ConstraintLayout) rootView, englishAdditionalFields,
          englishTargetName, englishTargetNameText, englishTargetSpinner, groupsSpinner,
          invoicePeriodFrom, invoicePeriodFromPicker, invoicePeriodTitle, invoicePeriodTo,
          invoicePeriodToPicker, invoiceTargetSpinner, invoiceTargetTitle, linearLayout,
          textInputLayout, textInputLayout2, textView);
    }
    // Turns the failed id into its full resource name, in package:type/entry form, so the message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a missing required view show up at bind time rather than as a null field
    // at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
