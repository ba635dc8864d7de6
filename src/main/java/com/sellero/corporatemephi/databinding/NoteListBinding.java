/*
 * Wraps the note_list layout so callers reach its LinearLayout root and its ListView through typed
 * fields instead of repeated lookups. Either inflate method builds the view tree and ends in bind,
 * or bind can be called on a view that is already inflated. bind stops with an exception if the
 * list view is absent.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class NoteListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView notesLv;

  private NoteListBinding(@NonNull LinearLayout rootView, @NonNull ListView notesLv) {
    this.rootView = rootView;
    this.notesLv = notesLv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from returning the parent, so root is the layout's own top view,
    // which bind casts. When asked, the view is attached by hand on the next lines.
    View root = inflater.inflate(R.layout.note_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.notes_lv;
      ListView notesLv = rootView.findViewById(id);
      if (notesLv == null) {
        break missingId;
      }

      return new NoteListBinding((LinearLayout) rootView, notesLv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
