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

/**
 * Binds the one required TextView, text_home_info, of R.layout.fragment_home_info.
 */
public final class FragmentHomeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textHomeInfo;

  private FragmentHomeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textHomeInfo) {
    this.rootView = rootView;
    this.textHomeInfo = textHomeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater drops the root's layout_* attributes from XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text_home_info;
      TextView textHomeInfo = rootView.findViewById(id);
      if (textHomeInfo == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentHomeInfoBinding((ConstraintLayout) rootView, textHomeInfo);
    }
    // Reached only when text_home_info is absent under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
