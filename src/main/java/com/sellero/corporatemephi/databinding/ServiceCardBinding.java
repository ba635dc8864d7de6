/*
 * Binds a service_card layout whose root is a CardView holding an image and a title. inflate
 * builds the tree and calls bind. bind casts the root first, then looks up service_image and
 * service_title, and throws with the first missing id if either is absent. The serviceCard field
 * and getRoot return the same CardView object.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class ServiceCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView. It is not looked up by id; it comes from the root cast at the start
   * of bind.
   */
  @NonNull
  public final CardView serviceCard;

  @NonNull
  public final ImageView serviceImage;

  @NonNull
  public final TextView serviceTitle;

  private ServiceCardBinding(@NonNull CardView rootView, @NonNull CardView serviceCard,
      @NonNull ImageView serviceImage, @NonNull TextView serviceTitle) {
    this.rootView = rootView;
    this.serviceCard = serviceCard;
    this.serviceImage = serviceImage;
    this.serviceTitle = serviceTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.service_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceCardBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException even
    // when both children exist.
    CardView serviceCard = (CardView) rootView;

    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.service_image;
      ImageView serviceImage = rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      id = R.id.service_title;
      TextView serviceTitle = rootView.findViewById(id);
      if (serviceTitle == null) {
        break missingId;
      }

      // The cast here repeats the earlier one on the same view, so it cannot fail once that one
      // has passed.
      return new ServiceCardBinding((CardView) rootView, serviceCard, serviceImage, serviceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
