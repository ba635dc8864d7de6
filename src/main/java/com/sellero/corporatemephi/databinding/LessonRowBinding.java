/*
 * Binds the lesson_row layout, whose root is a CardView holding an inner LinearLayout, a
 * RecyclerView for lesson elements, a time label and a week-type image. bind looks up these four
 * children in order, throws on the first missing one, and then wraps them together with the root.
 * The inflate methods feed a freshly inflated root into bind.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class LessonRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Unlike the field of the same name in LessonElementRowBinding, this one is a child found by id
   * card_view inside the CardView root, not the root itself.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final RecyclerView lessonEls;

  @NonNull
  public final TextView lessonTime;

  @NonNull
  public final ImageView weekType;

  private LessonRowBinding(@NonNull CardView rootView, @NonNull LinearLayout cardView,
      @NonNull RecyclerView lessonEls, @NonNull TextView lessonTime, @NonNull ImageView weekType) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.lessonEls = lessonEls;
    this.lessonTime = lessonTime;
    this.weekType = weekType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that the returned view is the row's CardView. The manual addView then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.lesson_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A break at any null lookup skips the return and falls through to the error path, with id
    // still set to that lookup's id.
    missingId: {
      id = R.id.card_view;
      LinearLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.lesson_els;
      RecyclerView lessonEls = rootView.findViewById(id);
      if (lessonEls == null) {
        break missingId;
      }

      id = R.id.lesson_time;
      TextView lessonTime = rootView.findViewById(id);
      if (lessonTime == null) {
        break missingId;
      }

      id = R.id.week_type;
      ImageView weekType = rootView.findViewById(id);
      if (weekType == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CardView.
      return new LessonRowBinding((CardView) rootView, cardView, lessonEls, lessonTime, weekType);
    }
    // Builds the exception message from the resource name of the first id not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
