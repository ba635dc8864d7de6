/*
 * Wraps the tutor7_fragment layout and exposes its root ConstraintLayout and one TextView. The
 * inflate overloads build the tree and pass it to bind, which resolves the text view once and
 * stores it in a final field.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class Tutor7FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTutor;

  private Tutor7FragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textTutor) {
    this.rootView = rootView;
    this.textTutor = textTutor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tutor7FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tutor7FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only shapes the root's layout params, and
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.tutor7_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tutor7FragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.text_tutor;
      // If this single lookup fails, control leaves the block with id still set to text_tutor, and
      // the exception below names it.
      TextView textTutor = rootView.findViewById(id);
      if (textTutor == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new Tutor7FragmentBinding((ConstraintLayout) rootView, textTutor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
