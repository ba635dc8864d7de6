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

/**
 * Holds the views of R.layout.fragment_first7 that have an id. Each field is set once in the
 * constructor and is never null once bind returns.
 */
public final class FragmentFirst7Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TableRow tableRowH71;

  @NonNull
  public final TableRow tableRowH72;

  @NonNull
  public final TableLayout tablelayout71;

  @NonNull
  public final TextView trh71v1;

  @NonNull
  public final TextView trh71v2;

  @NonNull
  public final TextView trh71v3;

  @NonNull
  public final TextView trh71v4;

  @NonNull
  public final TextView trh72v1;

  @NonNull
  public final TextView trh72v2;

  @NonNull
  public final TextView trh72v3;

  @NonNull
  public final TextView trh72v4;

  private FragmentFirst7Binding(@NonNull ConstraintLayout rootView, @NonNull TableRow tableRowH71,
      @NonNull TableRow tableRowH72, @NonNull TableLayout tablelayout71, @NonNull TextView trh71v1,
      @NonNull TextView trh71v2, @NonNull TextView trh71v3, @NonNull TextView trh71v4,
      @NonNull TextView trh72v1, @NonNull TextView trh72v2, @NonNull TextView trh72v3,
      @NonNull TextView trh72v4) {
    this.rootView = rootView;
    this.tableRowH71 = tableRowH71;
    this.tableRowH72 = tableRowH72;
    this.tablelayout71 = tablelayout71;
    this.trh71v1 = trh71v1;
    this.trh71v2 = trh71v2;
    this.trh71v3 = trh71v3;
    this.trh71v4 = trh71v4;
    this.trh72v1 = trh72v1;
    this.trh72v2 = trh72v2;
    this.trh72v3 = trh72v3;
    this.trh72v4 = trh72v4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirst7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout_* attributes are resolved against
   * it. Attaching is done here with addView instead. If attachToParent is true and parent is null,
   * addView throws NullPointerException.
   */
  @NonNull
  public static FragmentFirst7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirst7Binding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the first one missing.
    int id;
    // Each lookup leaves this block on null. Reaching the return means all eleven views were
    // found.
    missingId: {
      id = R.id.tableRowH71;
      TableRow tableRowH71 = rootView.findViewById(id);
      if (tableRowH71 == null) {
        break missingId;
      }

      id = R.id.tableRowH72;
      TableRow tableRowH72 = rootView.findViewById(id);
      if (tableRowH72 == null) {
        break missingId;
      }

      id = R.id.tablelayout71;
      TableLayout tablelayout71 = rootView.findViewById(id);
      if (tablelayout71 == null) {
        break missingId;
      }

      id = R.id.trh71v1;
      TextView trh71v1 = rootView.findViewById(id);
      if (trh71v1 == null) {
        break missingId;
      }

      id = R.id.trh71v2;
      TextView trh71v2 = rootView.findViewById(id);
      if (trh71v2 == null) {
        break missingId;
      }

      id = R.id.trh71v3;
      TextView trh71v3 = rootView.findViewById(id);
      if (trh71v3 == null) {
        break missingId;
      }

      id = R.id.trh71v4;
      TextView trh71v4 = rootView.findViewById(id);
      if (trh71v4 == null) {
        break missingId;
      }

      id = R.id.trh72v1;
      TextView trh72v1 = rootView.findViewById(id);
      if (trh72v1 == null) {
        break missingId;
      }

      id = R.id.trh72v2;
      TextView trh72v2 = rootView.findViewById(id);
      if (trh72v2 == null) {
        break missingId;
      }

      id = R.id.trh72v3;
      TextView trh72v3 = rootView.findViewById(id);
      if (trh72v3 == null) {
        break missingId;
      }

      id = R.id.trh72v4;
      TextView trh72v4 = rootView.findViewById(id);
      if (trh72v4 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentFirst7Binding((ConstraintLayout) rootView, tableRowH71, tableRowH72,
          tablelayout71, trh71v1, trh71v2, trh71v3, trh71v4, trh72v1, trh72v2, trh72v3, trh72v4);
    }
    // Lookups run in the order above, so when several views are missing only the first one is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
