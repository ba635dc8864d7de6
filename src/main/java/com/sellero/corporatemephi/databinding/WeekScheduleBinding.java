/*
 * Wraps the week_schedule layout, whose root is a CardView holding a date TextView and a
 * RecyclerView. The inflate overloads build the card and pass it to bind. bind exposes the root
 * card itself as dayCard and resolves the two children, so rootView and dayCard always refer to
 * the same object.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class WeekScheduleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView dayCard;

  @NonNull
  public final TextView dayDate;

  @NonNull
  public final RecyclerView dayLessons;

  private WeekScheduleBinding(@NonNull CardView rootView, @NonNull CardView dayCard,
      @NonNull TextView dayDate, @NonNull RecyclerView dayLessons) {
    this.rootView = rootView;
    this.dayCard = dayCard;
    this.dayDate = dayDate;
    this.dayLessons = dayLessons;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeekScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeekScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The parent only fits the card's layout params to its
    // type, and attaching happens below.
    View root = inflater.inflate(R.layout.week_schedule, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeekScheduleBinding bind(@NonNull View rootView) {
    // The root card itself is also exposed as dayCard.
    CardView dayCard = (CardView) rootView;

    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The cast above runs before any lookup, so a root that is not a CardView fails with
    // ClassCastException before any missing child is checked.
    missingId: {
      id = R.id.day_date;
      TextView dayDate = rootView.findViewById(id);
      if (dayDate == null) {
        break missingId;
      }

      id = R.id.day_lessons;
      // This lookup runs only if day_date was found. If both views are missing, the message names
      // day_date alone.
      RecyclerView dayLessons = rootView.findViewById(id);
      if (dayLessons == null) {
        break missingId;
      }

      // The same card is passed twice: once as the private root returned by getRoot, and once as
      // the public dayCard field.
      return new WeekScheduleBinding((CardView) rootView, dayCard, dayDate, dayLessons);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
