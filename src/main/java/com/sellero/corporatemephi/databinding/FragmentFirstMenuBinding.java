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

/**
 * Binds the ten buttons and the ScrollView of R.layout.fragment_first_menu. Fields follow the id
 * names in sorted order, so buttonFirst10 sits between buttonFirst1 and buttonFirst2.
 */
public final class FragmentFirstMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonFirst1;

  @NonNull
  public final Button buttonFirst10;

  @NonNull
  public final Button buttonFirst2;

  @NonNull
  public final Button buttonFirst3;

  @NonNull
  public final Button buttonFirst4;

  @NonNull
  public final Button buttonFirst5;

  @NonNull
  public final Button buttonFirst6;

  @NonNull
  public final Button buttonFirst7;

  @NonNull
  public final Button buttonFirst8;

  @NonNull
  public final Button buttonFirst9;

  @NonNull
  public final ScrollView svMe;

  private FragmentFirstMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonFirst1,
      @NonNull Button buttonFirst10, @NonNull Button buttonFirst2, @NonNull Button buttonFirst3,
      @NonNull Button buttonFirst4, @NonNull Button buttonFirst5, @NonNull Button buttonFirst6,
      @NonNull Button buttonFirst7, @NonNull Button buttonFirst8, @NonNull Button buttonFirst9,
      @NonNull ScrollView svMe) {
    this.rootView = rootView;
    this.buttonFirst1 = buttonFirst1;
    this.buttonFirst10 = buttonFirst10;
    this.buttonFirst2 = buttonFirst2;
    this.buttonFirst3 = buttonFirst3;
    this.buttonFirst4 = buttonFirst4;
    this.buttonFirst5 = buttonFirst5;
    this.buttonFirst6 = buttonFirst6;
    this.buttonFirst7 = buttonFirst7;
    this.buttonFirst8 = buttonFirst8;
    this.buttonFirst9 = buttonFirst9;
    this.svMe = svMe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirstMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is not passed to the inflater. The root is added with addView after inflation,
   * which needs a non-null parent.
   */
  @NonNull
  public static FragmentFirstMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirstMenuBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the exception below can name the view that was not found.
    int id;
    // Falls through to the return only when all eleven views exist under rootView. findViewById
    // also matches rootView itself.
    missingId: {
      id = R.id.button_first1;
      Button buttonFirst1 = rootView.findViewById(id);
      if (buttonFirst1 == null) {
        break missingId;
      }

      id = R.id.button_first10;
      Button buttonFirst10 = rootView.findViewById(id);
      if (buttonFirst10 == null) {
        break missingId;
      }

      id = R.id.button_first2;
      Button buttonFirst2 = rootView.findViewById(id);
      if (buttonFirst2 == null) {
        break missingId;
      }

      id = R.id.button_first3;
      Button buttonFirst3 = rootView.findViewById(id);
      if (buttonFirst3 == null) {
        break missingId;
      }

      id = R.id.button_first4;
      Button buttonFirst4 = rootView.findViewById(id);
      if (buttonFirst4 == null) {
        break missingId;
      }

      id = R.id.button_first5;
      Button buttonFirst5 = rootView.findViewById(id);
      if (buttonFirst5 == null) {
        break missingId;
      }

      id = R.id.button_first6;
      Button buttonFirst6 = rootView.findViewById(id);
      if (buttonFirst6 == null) {
        break missingId;
      }

      id = R.id.button_first7;
      Button buttonFirst7 = rootView.findViewById(id);
      if (buttonFirst7 == null) {
        break missingId;
      }

      id = R.id.button_first8;
      Button buttonFirst8 = rootView.findViewById(id);
      if (buttonFirst8 == null) {
        break missingId;
      }

      id = R.id.button_first9;
      Button buttonFirst9 = rootView.findViewById(id);
      if (buttonFirst9 == null) {
        break missingId;
      }

      id = R.id.sv_me;
      ScrollView svMe = rootView.findViewById(id);
      if (svMe == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order. The ten buttons share a type, so
      // swapping two would compile but wire the wrong views.
      return new FragmentFirstMenuBinding((ConstraintLayout) rootView, buttonFirst1, buttonFirst10,
          buttonFirst2, buttonFirst3, buttonFirst4, buttonFirst5, buttonFirst6, buttonFirst7,
          buttonFirst8, buttonFirst9, svMe);
    }
    // A missing view surfaces as NullPointerException rather than a null field, so callers can
    // dereference every field without checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
