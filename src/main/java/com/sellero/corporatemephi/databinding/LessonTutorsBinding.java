/*
 * Gives typed access to the lesson_tutors layout: a name label and three image views with ids
 * elearn_link, first_link and second_link, under a LinearLayout root. bind checks each child by id
 * and throws a NullPointerException naming the first one absent. Otherwise it returns a holder
 * whose fields never change. The inflate overloads inflate the layout and delegate to bind.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class LessonTutorsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView elearnLink;

  @NonNull
  public final ImageView firstLink;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView secondLink;

  private LessonTutorsBinding(@NonNull LinearLayout rootView, @NonNull ImageView elearnLink,
      @NonNull ImageView firstLink, @NonNull TextView name, @NonNull ImageView secondLink) {
    this.rootView = rootView;
    this.elearnLink = elearnLink;
    this.firstLink = firstLink;
    this.name = name;
    this.secondLink = secondLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonTutorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonTutorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root. When attachToParent is true, the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.lesson_tutors, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonTutorsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The four lookups run in alphabetical order of id, so when several views are missing the
    // error names the earliest in this order.
    missingId: {
      id = R.id.elearn_link;
      ImageView elearnLink = rootView.findViewById(id);
      if (elearnLink == null) {
        break missingId;
      }

      id = R.id.first_link;
      ImageView firstLink = rootView.findViewById(id);
      if (firstLink == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.second_link;
      ImageView secondLink = rootView.findViewById(id);
      if (secondLink == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the layout's top element is
      // another type.
      return new LessonTutorsBinding((LinearLayout) rootView, elearnLink, firstLink, name,
          secondLink);
    }
    // Looks up the resource name for the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
