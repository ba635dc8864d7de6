/*
 * Binds a layout whose root view is itself the RecyclerView for the sub-invoices menu, so bind has
 * nothing to look up by id.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class SubInvoicesMenuFragmentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView subInvoicesMenuRecycler;

  private SubInvoicesMenuFragmentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView subInvoicesMenuRecycler) {
    this.rootView = rootView;
    this.subInvoicesMenuRecycler = subInvoicesMenuRecycler;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubInvoicesMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubInvoicesMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the root is added directly to parent, which must then be
    // non-null.
    View root = inflater.inflate(R.layout.sub_invoices_menu_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubInvoicesMenuFragmentBinding bind(@NonNull View rootView) {
    // No id lookup happens here, so this check is the only thing that rejects a null root before
    // the casts.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The field and the root are the same object. Both casts require the inflated root to be a
    // RecyclerView, otherwise ClassCastException is thrown.
    RecyclerView subInvoicesMenuRecycler = (RecyclerView) rootView;

    return new SubInvoicesMenuFragmentBinding((RecyclerView) rootView, subInvoicesMenuRecycler);
  }
}
