/*
 * Binds the tutor2_fragment layout: a ConstraintLayout root holding two TableLayouts, four
 * TableRows, eight TextViews whose names start with t1 or t2, and three other TextViews. Either
 * inflate method builds the tree and calls bind. bind looks up all seventeen views in the same
 * order the fields are declared and builds the binding only when every one is found. Callers read
 * or write the views through the public fields; nothing in this class fills them.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class Tutor2FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * sheduleStar and sheduleStart are separate fields bound to separate ids, shedule_star and
   * shedule_start, and both must exist in the layout.
   */
  @NonNull
  public final TextView sheduleStar;

  @NonNull
  public final TextView sheduleStart;

  @NonNull
  public final TextView t1rh1v1;

  @NonNull
  public final TextView t1rh2v1;

  @NonNull
  public final TextView t1rh2v2;

  @NonNull
  public final TextView t1rh2v3;

  @NonNull
  public final TextView t2rh1v1;

  @NonNull
  public final TextView t2rh2v1;

  @NonNull
  public final TextView t2rh2v2;

  @NonNull
  public final TextView t2rh2v3;

  /**
   * bind checks each TableRow and TableLayout id only for presence under the root. It does not
   * check which cells sit inside which row or table.
   */
  @NonNull
  public final TableRow table1RowH1;

  @NonNull
  public final TableRow table1RowH2;

  @NonNull
  public final TableRow table2RowH1;

  @NonNull
  public final TableRow table2RowH2;

  @NonNull
  public final TableLayout tablelayout1;

  @NonNull
  public final TableLayout tablelayout2;

  @NonNull
  public final TextView textView7;

  /**
   * Eighteen parameters in a fixed order that bind passes by position. Adding or reordering a view
   * means changing this signature and the call at the end of bind together.
   */
  private Tutor2FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView sheduleStar, @NonNull TextView sheduleStart, @NonNull TextView t1rh1v1,
      @NonNull TextView t1rh2v1, @NonNull TextView t1rh2v2, @NonNull TextView t1rh2v3,
      @NonNull TextView t2rh1v1, @NonNull TextView t2rh2v1, @NonNull TextView t2rh2v2,
      @NonNull TextView t2rh2v3, @NonNull TableRow table1RowH1, @NonNull TableRow table1RowH2,
      @NonNull TableRow table2RowH1, @NonNull TableRow table2RowH2,
      @NonNull TableLayout tablelayout1, @NonNull TableLayout tablelayout2,
      @NonNull TextView textView7) {
    this.rootView = rootView;
    this.sheduleStar = sheduleStar;
    this.sheduleStart = sheduleStart;
    this.t1rh1v1 = t1rh1v1;
    this.t1rh2v1 = t1rh2v1;
    this.t1rh2v2 = t1rh2v2;
    this.t1rh2v3 = t1rh2v3;
    this.t2rh1v1 = t2rh1v1;
    this.t2rh2v1 = t2rh2v1;
    this.t2rh2v2 = t2rh2v2;
    this.t2rh2v3 = t2rh2v3;
    this.table1RowH1 = table1RowH1;
    this.table1RowH2 = table1RowH2;
    this.table2RowH1 = table2RowH1;
    this.table2RowH2 = table2RowH2;
    this.tablelayout1 = tablelayout1;
    this.tablelayout2 = tablelayout2;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tutor2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tutor2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the fragment's own root instead of the parent, as the
    // ConstraintLayout cast in bind requires. A true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.tutor2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tutor2FragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if every view up to t2rh2v3 is present but table1RowH1 is not, ten lookups succeed
    // and id holds R.id.table1RowH1 at the break. The exception names only that id, even if later
    // views are missing too.
    missingId: {
      id = R.id.shedule_star;
      TextView sheduleStar = rootView.findViewById(id);
      if (sheduleStar == null) {
        break missingId;
      }

      id = R.id.shedule_start;
      TextView sheduleStart = rootView.findViewById(id);
      if (sheduleStart == null) {
        break missingId;
      }

      id = R.id.t1rh1v1;
      TextView t1rh1v1 = rootView.findViewById(id);
      if (t1rh1v1 == null) {
        break missingId;
      }

      id = R.id.t1rh2v1;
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

      id = R.id.t2rh1v1;
      TextView t2rh1v1 = rootView.findViewById(id);
      if (t2rh1v1 == null) {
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

      id = R.id.table1RowH1;
      TableRow table1RowH1 = rootView.findViewById(id);
      if (table1RowH1 == null) {
        break missingId;
      }

      id = R.id.table1RowH2;
      TableRow table1RowH2 = rootView.findViewById(id);
      if (table1RowH2 == null) {
        break missingId;
      }

      id = R.id.table2RowH1;
      TableRow table2RowH1 = rootView.findViewById(id);
      if (table2RowH1 == null) {
        break missingId;
      }

      id = R.id.table2RowH2;
      TableRow table2RowH2 = rootView.findViewById(id);
      if (table2RowH2 == null) {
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

      id = R.id.textView7;
      TextView textView7 = rootView.findViewById(id);
      if (textView7 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a tutor2_fragment with another top-level
      // view type fails with ClassCastException after all seventeen lookups.
      return new Tutor2FragmentBinding((ConstraintLayout) rootView, sheduleStar, sheduleStart,
          t1rh1v1, t1rh2v1, t1rh2v2, t1rh2v3, t2rh1v1, t2rh2v1, t2rh2v2, t2rh2v3, table1RowH1,
          table1RowH2, table2RowH1, table2RowH2, tablelayout1, tablelayout2, textView7);
    }
    // getResourceName gives the id in package:type/entry form, so the message shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
