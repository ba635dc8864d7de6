/*
 * Binds the invoice_file_layout layout: a ConstraintLayout root holding an ImageView, a TextView
 * and an ImageButton. Both inflate overloads create the tree and finish in bind. bind looks the
 * three children up by ID in turn, then either returns a binding holding them or throws naming the
 * first one absent. The constructor is private, so bind is the only way to get an instance, and
 * every binding holds all three views.
 */
package com.sellero.mephiservices.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellero.mephiservices.R;

public final class InvoiceFileLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView documentImage;

  @NonNull
  public final TextView documentName;

  @NonNull
  public final ImageButton documentRemoveButton;

  private InvoiceFileLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView documentImage, @NonNull TextView documentName,
      @NonNull ImageButton documentRemoveButton) {
    this.rootView = rootView;
    this.documentImage = documentImage;
    this.documentName = documentName;
    this.documentRemoveButton = documentRemoveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvoiceFileLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvoiceFileLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while
    // returning the ConstraintLayout root for bind. Attaching by hand then needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.invoice_file_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvoiceFileLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported by its ID.
    int id;
    // findViewById searches the root and all its descendants, so each child may be nested at any
    // depth.
    missingId: {
      id = R.id.document_image;
      ImageView documentImage = rootView.findViewById(id);
      if (documentImage == null) {
        break missingId;
      }

      id = R.id.document_name;
      TextView documentName = rootView.findViewById(id);
      if (documentName == null) {
        break missingId;
      }

      // Example: if the image and name are found but this button is absent, id stays
      // document_remove_button. The message then reports ...:id/document_remove_button.
      id = R.id.document_remove_button;
      ImageButton documentRemoveButton = rootView.findViewById(id);
      if (documentRemoveButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new InvoiceFileLayoutBinding((ConstraintLayout) rootView, documentImage, documentName,
          documentRemoveButton);
    }
    // This turns the failed ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
