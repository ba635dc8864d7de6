/*
 * Binds the tutor5_fragment layout: a ConstraintLayout root and one TextView, textTutor. inflate
 * builds the view tree and passes it to bind, which finds text_tutor or throws an exception naming
 * it.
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

public final class Tutor5FragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textTutor;

  private Tutor5FragmentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textTutor) {
    this.rootView = rootView;
    this.textTutor = textTutor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Tutor5FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Tutor5FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate hands back the fragment's own root rather than the parent, which bind
    // casts. Attachment, when requested, happens on the next lines.
    View root = inflater.inflate(R.layout.tutor5_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Tutor5FragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.text_tutor;
      TextView textTutor = rootView.findViewById(id);
      if (textTutor == null) {
        break missingId;
      }

      // Both the lookup and the cast must succeed. A missing text_tutor throws
      // NullPointerException below, and a root of another type throws ClassCastException here.
      return new Tutor5FragmentBinding((ConstraintLayout) rootView, textTutor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
