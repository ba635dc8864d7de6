/*
 * Wraps the tutor8_fragment layout and exposes its root ConstraintLayout plus one table layout,
 * one table row and two text views. Callers go through inflate, which forwards to bind, or call
 * bind on an existing tree. bind looks the four views up in a fixed order and stops at the first
 * one that is absent, so a binding only exists when all four were found.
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

public final class Tutor8FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableRow tableRowH81;

  @NonNull
  public final TableLayout tablelayout81;

  @NonNull
  public final TextView trh81v1;

  @NonNull
  public final TextView trh81v2;

  private Tutor8FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TableRow tableRowH81, @NonNull TableLayout tablelayout81, @NonNull TextView trh81v1,
      @NonNull TextView trh81v2) {
    this.rootView = rootView;
    this.tableRowH81 = tableRowH81;
    this.tablelayout81 = tablelayout81;
    this.trh81v1 = trh81v1;
    this.trh81v2 = trh81v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tutor8FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tutor8FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only lets the root's layout params match
    // its type, and attaching is done below on request.
    View root = inflater.inflate(R.layout.tutor8_fragment, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tutor8FragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tableRowH81;
      // Lookups run in this order: row, table layout, then the two text views. If the row is
      // missing, the exception names tableRowH81 even when others are also missing, since the
      // later lookups never run.
      TableRow tableRowH81 = rootView.findViewById(id);
      if (tableRowH81 == null) {
        break missingId;
      }

      id = R.id.tablelayout81;
      TableLayout tablelayout81 = rootView.findViewById(id);
      if (tablelayout81 == null) {
        break missingId;
      }

      id = R.id.trh81v1;
      TextView trh81v1 = rootView.findViewById(id);
      if (trh81v1 == null) {
        break missingId;
      }

      id = R.id.trh81v2;
      TextView trh81v2 = rootView.findViewById(id);
      if (trh81v2 == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new Tutor8FragmentBinding((ConstraintLayout) rootView, tableRowH81, tablelayout81,
          trh81v1, trh81v2);
    }
    // id still holds the failed lookup's id, and getResourceName expands it to package:type/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
