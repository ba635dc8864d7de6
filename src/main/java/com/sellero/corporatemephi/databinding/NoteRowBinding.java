/*
 * Holds typed references to the views of one note row: a CardView root containing a LinearLayout,
 * two TextViews and four ImageButtons. The inflate methods build the tree from note_row and hand
 * it to bind. bind looks up each child by id in a fixed order and builds the binding only when all
 * seven are found; otherwise it throws, naming the first absent id.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class NoteRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final ImageButton copyBtn;

  @NonNull
  public final ImageButton deleteBtn;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final ImageButton editBtn;

  @NonNull
  public final ImageButton shareBtn;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so every instance comes from bind, which has already checked that none of these views
   * is null.
   */
  private NoteRowBinding(@NonNull CardView rootView, @NonNull LinearLayout cardView,
      @NonNull ImageButton copyBtn, @NonNull ImageButton deleteBtn, @NonNull TextView descTv,
      @NonNull ImageButton editBtn, @NonNull ImageButton shareBtn, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.copyBtn = copyBtn;
    this.deleteBtn = deleteBtn;
    this.descTv = descTv;
    this.editBtn = editBtn;
    this.shareBtn = shareBtn;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.note_row, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly; the
    // one-argument inflate always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteRowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: if card_view and copy_btn are found but delete_btn is not, id still holds
    // R.id.delete_btn when the block is left, so the message ends with that id's full resource
    // name.
    missingId: {
      id = R.id.card_view;
      LinearLayout cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.copy_btn;
      ImageButton copyBtn = rootView.findViewById(id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.delete_btn;
      ImageButton deleteBtn = rootView.findViewById(id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.desc_tv;
      TextView descTv = rootView.findViewById(id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      ImageButton editBtn = rootView.findViewById(id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageButton shareBtn = rootView.findViewById(id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      // The root is cast to CardView only here, so a note_row whose top view has another type
      // fails with ClassCastException even after every child is found.
      return new NoteRowBinding((CardView) rootView, cardView, copyBtn, deleteBtn, descTv, editBtn,
          shareBtn, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
