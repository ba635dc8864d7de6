/*
 * Wraps the tutor6_fragment_menu layout so callers get its root ConstraintLayout and seven Button
 * references without looking them up themselves. Either inflate overload builds the view tree and
 * hands it to bind, which resolves every button once and stores it in a final field. Callers can
 * also call bind directly on a view tree that was inflated elsewhere. Once an instance exists, all
 * eight references are fixed and non-null, so callers read the public fields instead of calling
 * findViewById again.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class Tutor6FragmentMenuBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonTutor61;

  @NonNull
  public final Button buttonTutor62;

  @NonNull
  public final Button buttonTutor63;

  @NonNull
  public final Button buttonTutor64;

  @NonNull
  public final Button buttonTutor65;

  @NonNull
  public final Button buttonTutor66;

  @NonNull
  public final Button buttonTutor67;

  private Tutor6FragmentMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTutor61, @NonNull Button buttonTutor62, @NonNull Button buttonTutor63,
      @NonNull Button buttonTutor64, @NonNull Button buttonTutor65, @NonNull Button buttonTutor66,
      @NonNull Button buttonTutor67) {
    this.rootView = rootView;
    this.buttonTutor61 = buttonTutor61;
    this.buttonTutor62 = buttonTutor62;
    this.buttonTutor63 = buttonTutor63;
    this.buttonTutor64 = buttonTutor64;
    this.buttonTutor65 = buttonTutor65;
    this.buttonTutor66 = buttonTutor66;
    this.buttonTutor67 = buttonTutor67;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tutor6FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tutor6FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets the root's layout
    // params be built for that parent's type, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.tutor6_fragment_menu, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tutor6FragmentMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.button_tutor61;
      // findViewById searches rootView and its descendants and returns null when no view carries
      // the id.
      Button buttonTutor61 = rootView.findViewById(id);
      if (buttonTutor61 == null) {
        break missingId;
      }

      id = R.id.button_tutor62;
      Button buttonTutor62 = rootView.findViewById(id);
      if (buttonTutor62 == null) {
        break missingId;
      }

      id = R.id.button_tutor63;
      Button buttonTutor63 = rootView.findViewById(id);
      if (buttonTutor63 == null) {
        break missingId;
      }

      id = R.id.button_tutor64;
      Button buttonTutor64 = rootView.findViewById(id);
      if (buttonTutor64 == null) {
        break missingId;
      }

      id = R.id.button_tutor65;
      Button buttonTutor65 = rootView.findViewById(id);
      if (buttonTutor65 == null) {
        break missingId;
      }

      id = R.id.button_tutor66;
      Button buttonTutor66 = rootView.findViewById(id);
      if (buttonTutor66 == null) {
        break missingId;
      }

      id = R.id.button_tutor67;
      Button buttonTutor67 = rootView.findViewById(id);
      if (buttonTutor67 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new Tutor6FragmentMenuBinding((ConstraintLayout) rootView, buttonTutor61,
          buttonTutor62, buttonTutor63, buttonTutor64, buttonTutor65, buttonTutor66, buttonTutor67);
    }
    // Reached only through a break, so id still holds the first id whose lookup failed, and
    // getResourceName expands it to its package:type/entry name. The label and the String can both
    // be called missingId because Java keeps labels and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
