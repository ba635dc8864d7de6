/*
 * Binds the term_row layout: a ConstraintLayout root with a RecyclerView, marks, and a TextView,
 * termText. inflate builds the row and passes it to bind. bind resolves marks first, then
 * term_text, and throws with the first id it cannot find.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class TermRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the view reference is bound here. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView marks;

  @NonNull
  public final TextView termText;

  private TermRowBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView marks,
      @NonNull TextView termText) {
    this.rootView = rootView;
    this.marks = marks;
    this.termText = termText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TermRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TermRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the row's own ConstraintLayout rather than the parent,
    // which bind's cast depends on.
    View root = inflater.inflate(R.layout.term_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TermRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a row lacking term_text passes the marks check and leaves the block with id equal
    // to R.id.term_text. The message then ends with the full resource name of term_text.
    missingId: {
      id = R.id.marks;
      RecyclerView marks = rootView.findViewById(id);
      if (marks == null) {
        break missingId;
      }

      id = R.id.term_text;
      TextView termText = rootView.findViewById(id);
      if (termText == null) {
        break missingId;
      }

      return new TermRowBinding((ConstraintLayout) rootView, marks, termText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
