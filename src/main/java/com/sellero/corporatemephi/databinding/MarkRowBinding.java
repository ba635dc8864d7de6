/*
 * Binds the mark_row layout: a CardView root with a header LinearLayout and five text views for
 * the group, elective flag, mark, name and pass date. Both inflate overloads inflate the layout
 * and pass the root to bind. bind finds the six children by id in a fixed order, then either
 * throws on the first absent one or returns an instance holding all of them. Fields are final and
 * set once in the private constructor.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class MarkRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView group;

  @NonNull
  public final TextView isElective;

  @NonNull
  public final TextView mark;

  /**
   * A container found by id mark_header. The text fields may sit inside it or elsewhere under the
   * root, since findViewById searches the whole subtree.
   */
  @NonNull
  public final LinearLayout markHeader;

  @NonNull
  public final TextView markName;

  @NonNull
  public final TextView passDate;

  private MarkRowBinding(@NonNull CardView rootView, @NonNull TextView group,
      @NonNull TextView isElective, @NonNull TextView mark, @NonNull LinearLayout markHeader,
      @NonNull TextView markName, @NonNull TextView passDate) {
    this.rootView = rootView;
    this.group = group;
    this.isElective = isElective;
    this.mark = mark;
    this.markHeader = markHeader;
    this.markName = markName;
    this.passDate = passDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps root as the card itself rather than the parent. Manual attachment
    // follows and requires a non-null parent.
    View root = inflater.inflate(R.layout.mark_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkRowBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Checks group, is_elective, mark, mark_header, mark_name, then pass_date; the first null
    // leaves the block with id set to that view's id.
    missingId: {
      id = R.id.group;
      TextView group = rootView.findViewById(id);
      if (group == null) {
        break missingId;
      }

      id = R.id.is_elective;
      TextView isElective = rootView.findViewById(id);
      if (isElective == null) {
        break missingId;
      }

      id = R.id.mark;
      TextView mark = rootView.findViewById(id);
      if (mark == null) {
        break missingId;
      }

      id = R.id.mark_header;
      LinearLayout markHeader = rootView.findViewById(id);
      if (markHeader == null) {
        break missingId;
      }

      id = R.id.mark_name;
      TextView markName = rootView.findViewById(id);
      if (markName == null) {
        break missingId;
      }

      id = R.id.pass_date;
      TextView passDate = rootView.findViewById(id);
      if (passDate == null) {
        break missingId;
      }

      // The root cast requires a CardView at the top of the layout.
      return new MarkRowBinding((CardView) rootView, group, isElective, mark, markHeader, markName,
          passDate);
    }
    // For example, a row missing pass_date but holding the other five views throws with a message
    // naming pass_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
