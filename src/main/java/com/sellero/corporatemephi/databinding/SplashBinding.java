/*
 * Binds the splash layout: a ConstraintLayout root, exposed both by getRoot and as splashLayout,
 * plus one ImageView, imageView8. bind looks up only imageView8 by id. splashLayout needs no
 * lookup because it is the view passed in.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView8;

  /**
   * Holds the same object as rootView, set from the cast of the view given to bind.
   */
  @NonNull
  public final ConstraintLayout splashLayout;

  private SplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView8,
      @NonNull ConstraintLayout splashLayout) {
    this.rootView = rootView;
    this.imageView8 = imageView8;
    this.splashLayout = splashLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.imageView8;
      ImageView imageView8 = rootView.findViewById(id);
      if (imageView8 == null) {
        break missingId;
      }

      // This cast comes after the image lookup, so a missing imageView8 is reported before a
      // wrongly typed root is. When both checks pass, this cast and the one on the next line yield
      // one object.
      ConstraintLayout splashLayout = (ConstraintLayout) rootView;

      return new SplashBinding((ConstraintLayout) rootView, imageView8, splashLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
