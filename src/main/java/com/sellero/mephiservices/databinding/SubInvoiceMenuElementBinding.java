/*
 * Binds the sub-invoice menu item layout, a CardView root holding an image, a ConstraintLayout and
 * a title. The inflate overloads inflate the item layout and pass its root to bind. bind looks up
 * the three views by id and, if any is absent, throws with that id's resource name.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class SubInvoiceMenuElementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout subInvoice;

  @NonNull
  public final TextView subInvoiceMenuTitle;

  private SubInvoiceMenuElementBinding(@NonNull CardView rootView, @NonNull ImageView imageView,
      @NonNull ConstraintLayout subInvoice, @NonNull TextView subInvoiceMenuTitle) {
    // All four references are stored as given; bind has already checked that none is null.
    this.rootView = rootView;
    this.imageView = imageView;
    this.subInvoice = subInvoice;
    this.subInvoiceMenuTitle = subInvoiceMenuTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubInvoiceMenuElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubInvoiceMenuElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout parameters here. Attaching happens through addView when
    // attachToParent is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.sub_invoice_menu_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubInvoiceMenuElementBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing id is reported.
    int id;
    // The first failed lookup breaks out of this block with id left at that view's id, and the
    // error message below is built from it.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.sub_invoice;
      ConstraintLayout subInvoice = rootView.findViewById(id);
      if (subInvoice == null) {
        break missingId;
      }

      id = R.id.sub_invoice_menu_title;
      TextView subInvoiceMenuTitle = rootView.findViewById(id);
      if (subInvoiceMenuTitle == null) {
        break missingId;
      }

      // The root itself must be a CardView or this cast throws ClassCastException; the three
      // children are stored as found.
      return new SubInvoiceMenuElementBinding((CardView) rootView, imageView, subInvoice,
          subInvoiceMenuTitle);
    }
    // getResourceName turns the integer id into its full resource name, so the message shows which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
