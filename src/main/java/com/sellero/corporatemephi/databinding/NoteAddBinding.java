/*
 * Binds the note_add layout, a ScrollView holding two EditText fields and a Button for adding a
 * note. inflate builds the view tree and calls bind. bind looks up the button and both text fields
 * and throws a NullPointerException naming the first one not found. The returned instance only
 * holds references; reading or clearing the fields' text is left to the caller.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class NoteAddBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button addNote;

  /**
   * Bound to id description_et, so the field name and the id differ.
   */
  @NonNull
  public final EditText descEt;

  @NonNull
  public final EditText titleEt;

  private NoteAddBinding(@NonNull ScrollView rootView, @NonNull Button addNote,
      @NonNull EditText descEt, @NonNull EditText titleEt) {
    this.rootView = rootView;
    this.addNote = addNote;
    this.descEt = descEt;
    this.titleEt = titleEt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps root as the ScrollView. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.note_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteAddBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // The id here is addNote in camel case, unlike the snake_case ids of the text fields.
      id = R.id.addNote;
      Button addNote = rootView.findViewById(id);
      if (addNote == null) {
        break missingId;
      }

      id = R.id.description_et;
      EditText descEt = rootView.findViewById(id);
      if (descEt == null) {
        break missingId;
      }

      id = R.id.title_et;
      EditText titleEt = rootView.findViewById(id);
      if (titleEt == null) {
        break missingId;
      }

      // The root cast requires a ScrollView at the top of the layout.
      return new NoteAddBinding((ScrollView) rootView, addNote, descEt, titleEt);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
