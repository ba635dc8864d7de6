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
 * Binds the four views with ids in R.layout.fragment_first8 to final, non-null fields.
 */
public final class FragmentFirst8Binding implements ViewBinding {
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

  private FragmentFirst8Binding(@NonNull ConstraintLayout rootView, @NonNull TableRow tableRowH81,
      @NonNull TableLayout tablelayout81, @NonNull TextView trh81v1, @NonNull TextView trh81v2) {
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
  public static FragmentFirst8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent for layout params only. addView attaches the root afterwards, and
   * a null parent with attachToParent true fails there.
   */
  @NonNull
  public static FragmentFirst8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirst8Binding bind(@NonNull View rootView) {
    int id;
    // Leaving this block early means a lookup returned null, and id still holds that view's id.
    missingId: {
      id = R.id.tableRowH81;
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

      // The root itself must be a ConstraintLayout or this cast fails.
      return new FragmentFirst8Binding((ConstraintLayout) rootView, tableRowH81, tablelayout81,
          trh81v1, trh81v2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
