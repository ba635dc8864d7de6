package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

/**
 * Wraps R.layout.fragment_first9: the ScrollView sv and the TextView text_first, both required.
 */
public final class FragmentFirst9Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView sv;

  @NonNull
  public final TextView textFirst;

  private FragmentFirst9Binding(@NonNull ConstraintLayout rootView, @NonNull ScrollView sv,
      @NonNull TextView textFirst) {
    this.rootView = rootView;
    this.sv = sv;
    this.textFirst = textFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater ignores the root's layout_* attributes from XML.
   */
  @NonNull
  public static FragmentFirst9Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirst9Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_first9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirst9Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.sv;
      ScrollView sv = rootView.findViewById(id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.text_first;
      TextView textFirst = rootView.findViewById(id);
      if (textFirst == null) {
        break missingId;
      }

      return new FragmentFirst9Binding((ConstraintLayout) rootView, sv, textFirst);
    }
    // Reached only when sv or text_first is absent. The message carries the resource name of the
    // first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
