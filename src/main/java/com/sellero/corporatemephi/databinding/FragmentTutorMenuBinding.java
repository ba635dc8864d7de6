/*
 * Binds the fragment_tutor_menu layout, exposing nine buttons and a ScrollView as final fields
 * once each has been found under the root. Callers get an instance either from inflate, which
 * builds the view tree and may attach it to a parent, or from bind on an existing root. bind
 * checks the ten ids in a fixed order and throws on the first absent one, so a returned instance
 * never holds a null view. The root itself is expected to be a ConstraintLayout and is reachable
 * only through getRoot.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class FragmentTutorMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The nine buttons map one to one onto the ids button_tutor1 to button_tutor9, in the same
   * numeric order as the field names.
   */
  @NonNull
  public final Button buttonTutor1;

  @NonNull
  public final Button buttonTutor2;

  @NonNull
  public final Button buttonTutor3;

  @NonNull
  public final Button buttonTutor4;

  @NonNull
  public final Button buttonTutor5;

  @NonNull
  public final Button buttonTutor6;

  @NonNull
  public final Button buttonTutor7;

  @NonNull
  public final Button buttonTutor8;

  @NonNull
  public final Button buttonTutor9;

  /**
   * Bound to id sv_me; like the buttons, it is searched for under the root rather than being the
   * root.
   */
  @NonNull
  public final ScrollView svMe;

  private FragmentTutorMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonTutor1, @NonNull Button buttonTutor2, @NonNull Button buttonTutor3,
      @NonNull Button buttonTutor4, @NonNull Button buttonTutor5, @NonNull Button buttonTutor6,
      @NonNull Button buttonTutor7, @NonNull Button buttonTutor8, @NonNull Button buttonTutor9,
      @NonNull ScrollView svMe) {
    this.rootView = rootView;
    this.buttonTutor1 = buttonTutor1;
    this.buttonTutor2 = buttonTutor2;
    this.buttonTutor3 = buttonTutor3;
    this.buttonTutor4 = buttonTutor4;
    this.buttonTutor5 = buttonTutor5;
    this.buttonTutor6 = buttonTutor6;
    this.buttonTutor7 = buttonTutor7;
    this.buttonTutor8 = buttonTutor8;
    this.buttonTutor9 = buttonTutor9;
    this.svMe = svMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTutorMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTutorMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent.
    // Attachment, when requested, is done afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tutor_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTutorMenuBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup overwrites id before calling findViewById, so when a break leaves the block, id
    // identifies exactly the view that was not found. For example, a layout missing only
    // button_tutor5 passes the first four checks and reports button_tutor5.
    missingId: {
      id = R.id.button_tutor1;
      Button buttonTutor1 = rootView.findViewById(id);
      if (buttonTutor1 == null) {
        break missingId;
      }

      id = R.id.button_tutor2;
      Button buttonTutor2 = rootView.findViewById(id);
      if (buttonTutor2 == null) {
        break missingId;
      }

      id = R.id.button_tutor3;
      Button buttonTutor3 = rootView.findViewById(id);
      if (buttonTutor3 == null) {
        break missingId;
      }

      id = R.id.button_tutor4;
      Button buttonTutor4 = rootView.findViewById(id);
      if (buttonTutor4 == null) {
        break missingId;
      }

      id = R.id.button_tutor5;
      Button buttonTutor5 = rootView.findViewById(id);
      if (buttonTutor5 == null) {
        break missingId;
      }

      id = R.id.button_tutor6;
      Button buttonTutor6 = rootView.findViewById(id);
      if (buttonTutor6 == null) {
        break missingId;
      }

      id = R.id.button_tutor7;
      Button buttonTutor7 = rootView.findViewById(id);
      if (buttonTutor7 == null) {
        break missingId;
      }

      id = R.id.button_tutor8;
      Button buttonTutor8 = rootView.findViewById(id);
      if (buttonTutor8 == null) {
        break missingId;
      }

      id = R.id.button_tutor9;
      Button buttonTutor9 = rootView.findViewById(id);
      if (buttonTutor9 == null) {
        break missingId;
      }

      id = R.id.sv_me;
      ScrollView svMe = rootView.findViewById(id);
      if (svMe == null) {
        break missingId;
      }

      // The cast to ConstraintLayout fails with ClassCastException if the layout's root is another
      // type, even though all ten children were found.
      return new FragmentTutorMenuBinding((ConstraintLayout) rootView, buttonTutor1, buttonTutor2,
          buttonTutor3, buttonTutor4, buttonTutor5, buttonTutor6, buttonTutor7, buttonTutor8,
          buttonTutor9, svMe);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
