/*
 * Wraps the views of the fragment_schedule layout so that callers reach them as typed final fields
 * instead of repeated findViewById calls. A caller either inflates the layout through one of the
 * inflate methods or hands an already inflated root to bind. Both routes end in bind, which looks
 * up every required child and throws if any is absent. The root must be a ConstraintLayout, and it
 * is exposed both through getRoot and as scheduleFragment. Instances hold no state beyond these
 * view references, which are fixed at construction.
 */
package com.sellero.corporatemephi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sellero.corporatemephi.R;

public final class FragmentScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView loadingSchedule;

  @NonNull
  public final NestedScrollView mNestedScrollView;

  @NonNull
  public final Button refresh;

  @NonNull
  public final Button refreshBtn;

  @NonNull
  public final LinearLayout scButtons;

  @NonNull
  public final ImageButton scLeft;

  @NonNull
  public final ImageButton scRight;

  @NonNull
  public final TextSwitcher scheduleDate;

  /**
   * Not looked up by id: bind stores the root view itself here, so this field and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout scheduleFragment;

  @NonNull
  public final TextSwitcher subtitleSchedule;

  @NonNull
  public final RecyclerView weekSchedule;

  private FragmentScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView loadingSchedule, @NonNull NestedScrollView mNestedScrollView,
      @NonNull Button refresh, @NonNull Button refreshBtn, @NonNull LinearLayout scButtons,
      @NonNull ImageButton scLeft, @NonNull ImageButton scRight,
      @NonNull TextSwitcher scheduleDate, @NonNull ConstraintLayout scheduleFragment,
      @NonNull TextSwitcher subtitleSchedule, @NonNull RecyclerView weekSchedule) {
    this.rootView = rootView;
    this.loadingSchedule = loadingSchedule;
    this.mNestedScrollView = mNestedScrollView;
    this.refresh = refresh;
    this.refreshBtn = refreshBtn;
    this.scButtons = scButtons;
    this.scLeft = scLeft;
    this.scRight = scRight;
    this.scheduleDate = scheduleDate;
    this.scheduleFragment = scheduleFragment;
    this.subtitleSchedule = subtitleSchedule;
    this.weekSchedule = weekSchedule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This form passes no parent, so the inflated root gets no layout params from a container and is
   * never attached.
   */
  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true here would make inflate return the parent instead of the inflated view, so
    // false keeps root pointing at the layout's own top view. The parent, when given, only
    // supplies layout params, and attachment is done by hand below.
    View root = inflater.inflate(R.layout.fragment_schedule, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The labeled block lets each missing lookup jump straight to the error path below while id
    // still holds the id that failed. Only a full pass reaches the return inside.
    missingId: {
      id = R.id.loading_schedule;
      TextView loadingSchedule = rootView.findViewById(id);
      if (loadingSchedule == null) {
        break missingId;
      }

      id = R.id.m_nested_scroll_view;
      NestedScrollView mNestedScrollView = rootView.findViewById(id);
      if (mNestedScrollView == null) {
        break missingId;
      }

      id = R.id.refresh;
      Button refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refresh_btn;
      Button refreshBtn = rootView.findViewById(id);
      if (refreshBtn == null) {
        break missingId;
      }

      id = R.id.sc_buttons;
      LinearLayout scButtons = rootView.findViewById(id);
      if (scButtons == null) {
        break missingId;
      }

      id = R.id.sc_left;
      ImageButton scLeft = rootView.findViewById(id);
      if (scLeft == null) {
        break missingId;
      }

      id = R.id.sc_right;
      ImageButton scRight = rootView.findViewById(id);
      if (scRight == null) {
        break missingId;
      }

      id = R.id.schedule_date;
      TextSwitcher scheduleDate = rootView.findViewById(id);
      if (scheduleDate == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than with the missing-view error.
      ConstraintLayout scheduleFragment = (ConstraintLayout) rootView;

      id = R.id.subtitle_schedule;
      TextSwitcher subtitleSchedule = rootView.findViewById(id);
      if (subtitleSchedule == null) {
        break missingId;
      }

      id = R.id.week_schedule;
      RecyclerView weekSchedule = rootView.findViewById(id);
      if (weekSchedule == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null views, so every @NonNull field is
      // filled.
      return new FragmentScheduleBinding((ConstraintLayout) rootView, loadingSchedule,
          mNestedScrollView, refresh, refreshBtn, scButtons, scLeft, scRight, scheduleDate,
          scheduleFragment, subtitleSchedule, weekSchedule);
    }
    // getResourceName turns the numeric id into its full resource name, so a layout lacking, say,
    // refresh_btn yields a message naming that id rather than a raw integer. When several views
    // are missing, the one earliest in the lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
