/*
 * Binds the tutor3_fragment layout: a ConstraintLayout root holding the TextView
 * marksTableHeading, one TableLayout, one TableRow and five TextViews, trh1v1 to trh1v5. The
 * inflate methods build the tree from the resource and call bind. bind resolves these eight views
 * by id in field order and constructs the binding only if all are found; otherwise it throws with
 * the name of the first missing id.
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

public final class Tutor3FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView marksTableHeading;

  @NonNull
  public final TableRow tableRowH1;

  @NonNull
  public final TableLayout tablelayout1;

  @NonNull
  public final TextView trh1v1;

  @NonNull
  public final TextView trh1v2;

  @NonNull
  public final TextView trh1v3;

  @NonNull
  public final TextView trh1v4;

  @NonNull
  public final TextView trh1v5;

  /**
   * Arguments are positional and must line up with the call at the end of bind. Swapping two
   * same-typed TextViews, such as trh1v2 and trh1v3, would compile but bind the wrong cells.
   */
  private Tutor3FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView marksTableHeading, @NonNull TableRow tableRowH1,
      @NonNull TableLayout tablelayout1, @NonNull TextView trh1v1, @NonNull TextView trh1v2,
      @NonNull TextView trh1v3, @NonNull TextView trh1v4, @NonNull TextView trh1v5) {
    this.rootView = rootView;
    this.marksTableHeading = marksTableHeading;
    this.tableRowH1 = tableRowH1;
    this.tablelayout1 = tablelayout1;
    this.trh1v1 = trh1v1;
    this.trh1v2 = trh1v2;
    this.trh1v3 = trh1v3;
    this.trh1v4 = trh1v4;
    this.trh1v5 = trh1v5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tutor3FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tutor3FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, not the parent, so bind can
    // cast it. Attaching is done afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tutor3_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tutor3FragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: with marks_table_heading, tableRowH1 and tablelayout1 present but trh1v1 absent,
    // three lookups pass and id is R.id.trh1v1 at the break. The message names trh1v1's resource,
    // and trh1v2 to trh1v5 are never checked.
    missingId: {
      id = R.id.marks_table_heading;
      TextView marksTableHeading = rootView.findViewById(id);
      if (marksTableHeading == null) {
        break missingId;
      }

      id = R.id.tableRowH1;
      TableRow tableRowH1 = rootView.findViewById(id);
      if (tableRowH1 == null) {
        break missingId;
      }

      id = R.id.tablelayout1;
      TableLayout tablelayout1 = rootView.findViewById(id);
      if (tablelayout1 == null) {
        break missingId;
      }

      id = R.id.trh1v1;
      TextView trh1v1 = rootView.findViewById(id);
      if (trh1v1 == null) {
        break missingId;
      }

      id = R.id.trh1v2;
      TextView trh1v2 = rootView.findViewById(id);
      if (trh1v2 == null) {
        break missingId;
      }

      id = R.id.trh1v3;
      TextView trh1v3 = rootView.findViewById(id);
      if (trh1v3 == null) {
        break missingId;
      }

      id = R.id.trh1v4;
      TextView trh1v4 = rootView.findViewById(id);
      if (trh1v4 == null) {
        break missingId;
      }

      id = R.id.trh1v5;
      TextView trh1v5 = rootView.findViewById(id);
      if (trh1v5 == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout passes all eight
      // lookups and then throws ClassCastException.
      return new Tutor3FragmentBinding((ConstraintLayout) rootView, marksTableHeading, tableRowH1,
          tablelayout1, trh1v1, trh1v2, trh1v3, trh1v4, trh1v5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
