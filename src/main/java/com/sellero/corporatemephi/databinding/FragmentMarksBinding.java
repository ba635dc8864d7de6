package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

/**
 * Unlike the other bindings here, the root is a FrameLayout. It holds the required RecyclerView
 * terms_recycler.
 */
public final class FragmentMarksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView termsRecycler;

  private FragmentMarksBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView termsRecycler) {
    this.rootView = rootView;
    this.termsRecycler = termsRecycler;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_marks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.terms_recycler;
      RecyclerView termsRecycler = rootView.findViewById(id);
      if (termsRecycler == null) {
        break missingId;
      }

      // The cast needs the root of R.layout.fragment_marks to be a FrameLayout. Any other type
      // throws ClassCastException.
      return new FragmentMarksBinding((FrameLayout) rootView, termsRecycler);
    }
    // Only terms_recycler can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
