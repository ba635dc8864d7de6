/*
 * Wraps the tutor9_fragment layout. Besides the root ConstraintLayout it holds twelve text views,
 * four table rows, four table layouts and four buttons. The inflate overloads build the tree and
 * hand it to bind, which resolves all 24 views in a fixed order. bind either returns a binding
 * with every field set or throws on the first missing view. The fields are final and public, so
 * callers read them directly, and the references stay the same for the life of the binding.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class Tutor9FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The twelve text views are ordered by the digit after t, then by the digit after v. The
   * constructor parameters and the lookups in bind follow the same order.
   */
  @NonNull
  public final TextView t1rh2v1;

  @NonNull
  public final TextView t1rh2v2;

  @NonNull
  public final TextView t1rh2v3;

  @NonNull
  public final TextView t2rh2v1;

  @NonNull
  public final TextView t2rh2v2;

  @NonNull
  public final TextView t2rh2v3;

  @NonNull
  public final TextView t3rh2v1;

  @NonNull
  public final TextView t3rh2v2;

  @NonNull
  public final TextView t3rh2v3;

  @NonNull
  public final TextView t4rh2v1;

  @NonNull
  public final TextView t4rh2v2;

  @NonNull
  public final TextView t4rh2v3;

  /**
   * The four rows come next, then the four table layouts, then the four buttons, each group
   * numbered 1 to 4.
   */
  @NonNull
  public final TableRow table1RowH2;

  @NonNull
  public final TableRow table2RowH2;

  @NonNull
  public final TableRow table3RowH2;

  @NonNull
  public final TableRow table4RowH2;

  @NonNull
  public final TableLayout tablelayout1;

  @NonNull
  public final TableLayout tablelayout2;

  @NonNull
  public final TableLayout tablelayout3;

  @NonNull
  public final TableLayout tablelayout4;

  @NonNull
  public final Button tutorPhonesButton1;

  @NonNull
  public final Button tutorPhonesButton2;

  @NonNull
  public final Button tutorPhonesButton3;

  @NonNull
  public final Button tutorPhonesButton4;

  /**
   * The constructor only stores references and is private, so bind is the only path in. It checks
   * each reference for null before building the binding. Adding a view means adding a field, a
   * parameter here, an assignment, a lookup in bind and an argument in the constructor call, all
   * in matching positions.
   */
  private Tutor9FragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView t1rh2v1,
      @NonNull TextView t1rh2v2, @NonNull TextView t1rh2v3, @NonNull TextView t2rh2v1,
      @NonNull TextView t2rh2v2, @NonNull TextView t2rh2v3, @NonNull TextView t3rh2v1,
      @NonNull TextView t3rh2v2, @NonNull TextView t3rh2v3, @NonNull TextView t4rh2v1,
      @NonNull TextView t4rh2v2, @NonNull TextView t4rh2v3, @NonNull TableRow table1RowH2,
      @NonNull TableRow table2RowH2, @NonNull TableRow table3RowH2, @NonNull TableRow table4RowH2,
      @NonNull TableLayout tablelayout1, @NonNull TableLayout tablelayout2,
      @NonNull TableLayout tablelayout3, @NonNull TableLayout tablelayout4,
      @NonNull Button tutorPhonesButton1, @NonNull Button tutorPhonesButton2,
      @NonNull Button tutorPhonesButton3, @NonNull Button tutorPhonesButton4) {
    this.rootView = rootView;
    this.t1rh2v1 = t1rh2v1;
    this.t1rh2v2 = t1rh2v2;
    this.t1rh2v3 = t1rh2v3;
    this.t2rh2v1 = t2rh2v1;
    this.t2rh2v2 = t2rh2v2;
    this.t2rh2v3 = t2rh2v3;
    this.t3rh2v1 = t3rh2v1;
    this.t3rh2v2 = t3rh2v2;
    this.t3rh2v3 = t3rh2v3;
    this.t4rh2v1 = t4rh2v1;
    this.t4rh2v2 = t4rh2v2;
    this.t4rh2v3 = t4rh2v3;
    this.table1RowH2 = table1RowH2;
    this.table2RowH2 = table2RowH2;
    this.table3RowH2 = table3RowH2;
    this.table4RowH2 = table4RowH2;
    this.tablelayout1 = tablelayout1;
    this.tablelayout2 = tablelayout2;
    this.tablelayout3 = tablelayout3;
    this.tablelayout4 = tablelayout4;
    this.tutorPhonesButton1 = tutorPhonesButton1;
    this.tutorPhonesButton2 = tutorPhonesButton2;
    this.tutorPhonesButton3 = tutorPhonesButton3;
    this.tutorPhonesButton4 = tutorPhonesButton4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tutor9FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tutor9FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only lets the root's layout params fit that parent's
    // type, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.tutor9_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tutor9FragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.t1rh2v1;
      // Lookups follow the field order: text views, rows, table layouts, then buttons. For
      // example, if t2rh2v1 is absent, the three t1 lookups succeed and the fourth breaks out with
      // id set to R.id.t2rh2v1. The remaining twenty lookups are skipped, so the message names
      // only that id.
      TextView t1rh2v1 = rootView.findViewById(id);
      if (t1rh2v1 == null) {
        break missingId;
      }

      id = R.id.t1rh2v2;
      TextView t1rh2v2 = rootView.findViewById(id);
      if (t1rh2v2 == null) {
        break missingId;
      }

      id = R.id.t1rh2v3;
      TextView t1rh2v3 = rootView.findViewById(id);
      if (t1rh2v3 == null) {
        break missingId;
      }

      id = R.id.t2rh2v1;
      TextView t2rh2v1 = rootView.findViewById(id);
      if (t2rh2v1 == null) {
        break missingId;
      }

      id = R.id.t2rh2v2;
      TextView t2rh2v2 = rootView.findViewById(id);
      if (t2rh2v2 == null) {
        break missingId;
      }

      id = R.id.t2rh2v3;
      TextView t2rh2v3 = rootView.findViewById(id);
      if (t2rh2v3 == null) {
        break missingId;
      }

      id = R.id.t3rh2v1;
      TextView t3rh2v1 = rootView.findViewById(id);
      if (t3rh2v1 == null) {
        break missingId;
      }

      id = R.id.t3rh2v2;
      TextView t3rh2v2 = rootView.findViewById(id);
      if (t3rh2v2 == null) {
        break missingId;
      }

      id = R.id.t3rh2v3;
      TextView t3rh2v3 = rootView.findViewById(id);
      if (t3rh2v3 == null) {
        break missingId;
      }

      id = R.id.t4rh2v1;
      TextView t4rh2v1 = rootView.findViewById(id);
      if (t4rh2v1 == null) {
        break missingId;
      }

      id = R.id.t4rh2v2;
      TextView t4rh2v2 = rootView.findViewById(id);
      if (t4rh2v2 == null) {
        break missingId;
      }

      id = R.id.t4rh2v3;
      TextView t4rh2v3 = rootView.findViewById(id);
      if (t4rh2v3 == null) {
        break missingId;
      }

      // Rows are looked up only once all twelve text views were found.
      id = R.id.table1RowH2;
      TableRow table1RowH2 = rootView.findViewById(id);
      if (table1RowH2 == null) {
        break missingId;
      }

      id = R.id.table2RowH2;
      TableRow table2RowH2 = rootView.findViewById(id);
      if (table2RowH2 == null) {
        break missingId;
      }

      id = R.id.table3RowH2;
      TableRow table3RowH2 = rootView.findViewById(id);
      if (table3RowH2 == null) {
        break missingId;
      }

      id = R.id.table4RowH2;
      TableRow table4RowH2 = rootView.findViewById(id);
      if (table4RowH2 == null) {
        break missingId;
      }

      id = R.id.tablelayout1;
      TableLayout tablelayout1 = rootView.findViewById(id);
      if (tablelayout1 == null) {
        break missingId;
      }

      id = R.id.tablelayout2;
      TableLayout tablelayout2 = rootView.findViewById(id);
      if (tablelayout2 == null) {
        break missingId;
      }

      id = R.id.tablelayout3;
      TableLayout tablelayout3 = rootView.findViewById(id);
      if (tablelayout3 == null) {
        break missingId;
      }

      id = R.id.tablelayout4;
      TableLayout tablelayout4 = rootView.findViewById(id);
      if (tablelayout4 == null) {
        break missingId;
      }

      // The resource id is written with underscores while the field is camelCase. The R.id
      // constant has to match the id name used in the layout.
      id = R.id.tutor_phones_button1;
      Button tutorPhonesButton1 = rootView.findViewById(id);
      if (tutorPhonesButton1 == null) {
        break missingId;
      }

      id = R.id.tutor_phones_button2;
      Button tutorPhonesButton2 = rootView.findViewById(id);
      if (tutorPhonesButton2 == null) {
        break missingId;
      }

      id = R.id.tutor_phones_button3;
      Button tutorPhonesButton3 = rootView.findViewById(id);
      if (tutorPhonesButton3 == null) {
        break missingId;
      }

      id = R.id.tutor_phones_button4;
      Button tutorPhonesButton4 = rootView.findViewById(id);
      if (tutorPhonesButton4 == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new Tutor9FragmentBinding((ConstraintLayout) rootView, t1rh2v1, t1rh2v2, t1rh2v3,
          t2rh2v1, t2rh2v2, t2rh2v3, t3rh2v1, t3rh2v2, t3rh2v3, t4rh2v1, t4rh2v2, t4rh2v3,
          table1RowH2, table2RowH2, table3RowH2, table4RowH2, tablelayout1, tablelayout2,
          tablelayout3, tablelayout4, tutorPhonesButton1, tutorPhonesButton2, tutorPhonesButton3,
          tutorPhonesButton4);
    }
    // id keeps the value of the lookup that failed. getResourceName turns it into
    // package:type/entry, and it throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
