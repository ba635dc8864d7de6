/*
 * Binds the views of the invoice_fragment layout, a scrolling screen with a form container, a
 * submit button and four text views, to typed fields. inflate creates the layout and always
 * finishes in bind, and bind can also be called on a root inflated elsewhere. bind looks up the
 * six required ids under the root in a fixed order. It builds the binding only when all six are
 * found and otherwise throws, naming the first missing one. invoiceFormLayout is a container view,
 * so other form layouts can be placed inside it.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class InvoiceFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout invoiceFormLayout;

  @NonNull
  public final Button invoiceSubmitButton;

  @NonNull
  public final TextView studyInvoiceInfo;

  @NonNull
  public final TextView studyInvoiceResponsible;

  @NonNull
  public final TextView studyInvoiceTitle;

  @NonNull
  public final TextView studyInvoiceWhoGet;

  private InvoiceFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout invoiceFormLayout, @NonNull Button invoiceSubmitButton,
      @NonNull TextView studyInvoiceInfo, @NonNull TextView studyInvoiceResponsible,
      @NonNull TextView studyInvoiceTitle, @NonNull TextView studyInvoiceWhoGet) {
    this.rootView = rootView;
    this.invoiceFormLayout = invoiceFormLayout;
    this.invoiceSubmitButton = invoiceSubmitButton;
    this.studyInvoiceInfo = studyInvoiceInfo;
    this.studyInvoiceResponsible = studyInvoiceResponsible;
    this.studyInvoiceTitle = studyInvoiceTitle;
    this.studyInvoiceWhoGet = studyInvoiceWhoGet;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the result is detached and the caller must place
    // getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment is false in the call so the layout root
    // is returned, and it is added below only when requested.
    View root = inflater.inflate(R.layout.invoice_fragment, parent, false);
    // When attachToParent is true the parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceFragmentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // id always holds the id currently being looked up, so a break reports the first missing view
    // in this order. For example, if study_invoice_title is absent, the three lookups before it
    // succeed, id stays R.id.study_invoice_title, and the error names that resource.
    missingId: {
      id = R.id.invoice_form_layout;
      LinearLayout invoiceFormLayout = rootView.findViewById(id);
      if (invoiceFormLayout == null) {
        break missingId;
      }

      id = R.id.invoice_submit_button;
      Button invoiceSubmitButton = rootView.findViewById(id);
      if (invoiceSubmitButton == null) {
        break missingId;
      }

      id = R.id.study_invoice_info;
      TextView studyInvoiceInfo = rootView.findViewById(id);
      if (studyInvoiceInfo == null) {
        break missingId;
      }

      id = R.id.study_invoice_responsible;
      TextView studyInvoiceResponsible = rootView.findViewById(id);
      if (studyInvoiceResponsible == null) {
        break missingId;
      }

      id = R.id.study_invoice_title;
      TextView studyInvoiceTitle = rootView.findViewById(id);
      if (studyInvoiceTitle == null) {
        break missingId;
      }

      id = R.id.study_invoice_who_get;
      TextView studyInvoiceWhoGet = rootView.findViewById(id);
      if (studyInvoiceWhoGet == null) {
        break missingId;
      }

      // Reached only when all six lookups returned a view.
      return new InvoiceFragmentBinding((ScrollView) rootView, invoiceFormLayout,
          invoiceSubmitButton, studyInvoiceInfo, studyInvoiceResponsible, studyInvoiceTitle,
          studyInvoiceWhoGet);
    }
    // Maps the failed id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
