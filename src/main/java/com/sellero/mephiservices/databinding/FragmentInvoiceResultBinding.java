/*
 * Binds the fragment_invoice_result layout, a ScrollView root, to seven child views: an inner
 * LinearLayout, a Button, a ProgressBar and four TextViews. inflate builds the tree and passes its
 * root to bind. bind looks each child up by ID in a fixed order, then either returns a binding
 * holding all of them or throws on the first one missing. Every field is final, so a binding
 * always refers to the one tree it was made from, and a new tree needs a new inflate.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class FragmentInvoiceResultBinding implements ViewBinding {
  /**
   * This field is kept private and reached through getRoot, which returns it as the narrower
   * ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout invoiceResultLayout;

  @NonNull
  public final Button invoiceSummaryFile;

  @NonNull
  public final ProgressBar invoiceSummaryProgress;

  @NonNull
  public final TextView invoiceSummaryResponsible;

  @NonNull
  public final TextView invoiceSummaryStatus;

  @NonNull
  public final TextView invoiceSummaryTitle;

  @NonNull
  public final TextView studyInvoiceTitle;

  private FragmentInvoiceResultBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout invoiceResultLayout, @NonNull Button invoiceSummaryFile,
      @NonNull ProgressBar invoiceSummaryProgress, @NonNull TextView invoiceSummaryResponsible,
      @NonNull TextView invoiceSummaryStatus, @NonNull TextView invoiceSummaryTitle,
      @NonNull TextView studyInvoiceTitle) {
    this.rootView = rootView;
    this.invoiceResultLayout = invoiceResultLayout;
    this.invoiceSummaryFile = invoiceSummaryFile;
    this.invoiceSummaryProgress = invoiceSummaryProgress;
    this.invoiceSummaryResponsible = invoiceSummaryResponsible;
    this.invoiceSummaryStatus = invoiceSummaryStatus;
    this.invoiceSummaryTitle = invoiceSummaryTitle;
    this.studyInvoiceTitle = studyInvoiceTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInvoiceResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInvoiceResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params, while
    // inflate returns the ScrollView root that bind expects. Attaching by hand afterwards needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_invoice_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInvoiceResultBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // findViewById searches the root and all its descendants, so each child may sit at any depth.
    // If two views share an ID, the first one found is used.
    missingId: {
      id = R.id.invoice_result_layout;
      LinearLayout invoiceResultLayout = rootView.findViewById(id);
      if (invoiceResultLayout == null) {
        break missingId;
      }

      id = R.id.invoice_summary_file;
      Button invoiceSummaryFile = rootView.findViewById(id);
      if (invoiceSummaryFile == null) {
        break missingId;
      }

      id = R.id.invoice_summary_progress;
      ProgressBar invoiceSummaryProgress = rootView.findViewById(id);
      if (invoiceSummaryProgress == null) {
        break missingId;
      }

      id = R.id.invoice_summary_responsible;
      TextView invoiceSummaryResponsible = rootView.findViewById(id);
      if (invoiceSummaryResponsible == null) {
        break missingId;
      }

      id = R.id.invoice_summary_status;
      TextView invoiceSummaryStatus = rootView.findViewById(id);
      if (invoiceSummaryStatus == null) {
        break missingId;
      }

      id = R.id.invoice_summary_title;
      TextView invoiceSummaryTitle = rootView.findViewById(id);
      if (invoiceSummaryTitle == null) {
        break missingId;
      }

      // Example: if only study_invoice_title is absent, the six earlier lookups succeed and id is
      // left as this ID. The message then names ...:id/study_invoice_title.
      id = R.id.study_invoice_title;
      TextView studyInvoiceTitle = rootView.findViewById(id);
      if (studyInvoiceTitle == null) {
        break missingId;
      }

      // The ScrollView cast runs only after all seven lookups pass. For any other root type it
      // throws ClassCastException.
      return new FragmentInvoiceResultBinding((ScrollView) rootView, invoiceResultLayout,
          invoiceSummaryFile, invoiceSummaryProgress, invoiceSummaryResponsible,
          invoiceSummaryStatus, invoiceSummaryTitle, studyInvoiceTitle);
    }
    // id holds whichever lookup failed last, so the message names exactly one view, even if
    // several are missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
