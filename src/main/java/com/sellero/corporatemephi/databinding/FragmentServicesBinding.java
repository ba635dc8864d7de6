/*
 * Gives typed access to the three children of the fragment_services layout: an error text, a
 * progress bar and a recycler. The inflate methods inflate the layout and pass its root to bind.
 * bind looks each child up by id, throws if one is missing, and otherwise builds an immutable
 * holder whose getRoot returns the ConstraintLayout root.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class FragmentServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView servicesError;

  @NonNull
  public final ProgressBar servicesProgress;

  @NonNull
  public final RecyclerView servicesRecycler;

  private FragmentServicesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView servicesError, @NonNull ProgressBar servicesProgress,
      @NonNull RecyclerView servicesRecycler) {
    this.rootView = rootView;
    this.servicesError = servicesError;
    this.servicesProgress = servicesProgress;
    this.servicesRecycler = servicesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated view itself. When attachToParent is
    // true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.fragment_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order error, progress, recycler, and the first null jumps out of the
    // block with id still naming that view.
    missingId: {
      id = R.id.services_error;
      TextView servicesError = rootView.findViewById(id);
      if (servicesError == null) {
        break missingId;
      }

      id = R.id.services_progress;
      ProgressBar servicesProgress = rootView.findViewById(id);
      if (servicesProgress == null) {
        break missingId;
      }

      id = R.id.services_recycler;
      RecyclerView servicesRecycler = rootView.findViewById(id);
      if (servicesRecycler == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new FragmentServicesBinding((ConstraintLayout) rootView, servicesError,
          servicesProgress, servicesRecycler);
    }
    // Reports the symbolic name of the failing id through a NullPointerException, for example the
    // services_progress entry when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
