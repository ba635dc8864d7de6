/*
 * Holds typed references into the lesson_element_row layout. Its root is a LinearLayout carrying
 * comment, groups, room, title and type text, plus a nested RecyclerView of tutors. bind fills the
 * fields after confirming each child exists, and both inflate methods route through it. The root
 * is stored twice, as the private rootView returned by getRoot and as the public cardView, so code
 * using either refers to the same view.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class LessonElementRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root: bind assigns it from the root view rather than from an id lookup.
   */
  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final TextView comment;

  @NonNull
  public final TextView groups;

  @NonNull
  public final TextView lessonRoom;

  @NonNull
  public final TextView lessonTitle;

  @NonNull
  public final TextView lessonType;

  @NonNull
  public final RecyclerView tutorsRecycler;

  private LessonElementRowBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardView,
      @NonNull TextView comment, @NonNull TextView groups, @NonNull TextView lessonRoom,
      @NonNull TextView lessonTitle, @NonNull TextView lessonType,
      @NonNull RecyclerView tutorsRecycler) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.comment = comment;
    this.groups = groups;
    this.lessonRoom = lessonRoom;
    this.lessonTitle = lessonTitle;
    this.lessonType = lessonType;
    this.tutorsRecycler = tutorsRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LessonElementRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LessonElementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, which bind needs. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.lesson_element_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LessonElementRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // This cast comes before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-view check runs.
      LinearLayout cardView = (LinearLayout) rootView;

      // From here on, every lookup records its id first, so the error path after the block knows
      // which one failed.
      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.groups;
      TextView groups = rootView.findViewById(id);
      if (groups == null) {
        break missingId;
      }

      id = R.id.lesson_room;
      TextView lessonRoom = rootView.findViewById(id);
      if (lessonRoom == null) {
        break missingId;
      }

      id = R.id.lesson_title;
      TextView lessonTitle = rootView.findViewById(id);
      if (lessonTitle == null) {
        break missingId;
      }

      id = R.id.lesson_type;
      TextView lessonType = rootView.findViewById(id);
      if (lessonType == null) {
        break missingId;
      }

      id = R.id.tutors_recycler;
      RecyclerView tutorsRecycler = rootView.findViewById(id);
      if (tutorsRecycler == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded.
      return new LessonElementRowBinding((LinearLayout) rootView, cardView, comment, groups,
          lessonRoom, lessonTitle, lessonType, tutorsRecycler);
    }
    // Converts the failing id to its resource name. For example, a row layout without
    // tutors_recycler throws a NullPointerException naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
