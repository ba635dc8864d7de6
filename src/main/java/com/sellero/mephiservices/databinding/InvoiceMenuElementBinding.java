/*
 * Binds the views of one invoice_menu_element card, an image, an inner layout and a title, to
 * typed fields. inflate creates the card and passes its root to bind. bind builds the binding only
 * when all three ids are found under that root. Otherwise it throws, naming the first missing id
 * in lookup order.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class InvoiceMenuElementBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView invoiceMenuElementHistory;

  @NonNull
  public final LinearLayout invoiceMenuElementLayout;

  @NonNull
  public final TextView invoiceMenuTitle;

  private InvoiceMenuElementBinding(@NonNull CardView rootView,
      @NonNull ImageView invoiceMenuElementHistory,
      @NonNull LinearLayout invoiceMenuElementLayout, @NonNull TextView invoiceMenuTitle) {
    this.rootView = rootView;
    this.invoiceMenuElementHistory = invoiceMenuElementHistory;
    this.invoiceMenuElementLayout = invoiceMenuElementLayout;
    this.invoiceMenuTitle = invoiceMenuTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceMenuElementBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the card is returned detached and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceMenuElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false in the call so the card itself is returned; the parent only supplies
    // layout params, and it receives the card below only when attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_menu_element, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceMenuElementBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Because id is set before each lookup, a missing invoice_menu_element_layout, for example, is
    // reported by name even though the image before it was found.
    missingId: {
      id = R.id.invoice_menu_element_history;
      ImageView invoiceMenuElementHistory = rootView.findViewById(id);
      if (invoiceMenuElementHistory == null) {
        break missingId;
      }

      id = R.id.invoice_menu_element_layout;
      LinearLayout invoiceMenuElementLayout = rootView.findViewById(id);
      if (invoiceMenuElementLayout == null) {
        break missingId;
      }

      id = R.id.invoice_menu_title;
      TextView invoiceMenuTitle = rootView.findViewById(id);
      if (invoiceMenuTitle == null) {
        break missingId;
      }

      // The root is cast to CardView here, so a root of any other type fails with
      // ClassCastException.
      return new InvoiceMenuElementBinding((CardView) rootView, invoiceMenuElementHistory,
          invoiceMenuElementLayout, invoiceMenuTitle);
    }
    // Resolves the failed id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
