/*
 * Gives typed access to the views of the calendar screen layout: a calendar container and calendar
 * widget, a diary list, a title bar and a text view. Both inflate overloads end in bind. bind
 * finds each required child by ID in a fixed order and creates the instance through the private
 * constructor. If a child is absent, bind stops at the first missing one and throws, naming that
 * view's resource.
 */
package com.lansadex.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lansadex.lib_base.widget.TitleBar;
import com.lansadex.module_home.R;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;

public final class ActivityCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  /**
   * Not found by ID: bind casts the root itself, so this field and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView rvDiary;

  @NonNull
  public final TitleBar tb;

  @NonNull
  public final TextView tvAllDiary;

  private ActivityCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout main, @NonNull RecyclerView rvDiary, @NonNull TitleBar tb,
      @NonNull TextView tvAllDiary) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.main = main;
    this.rvDiary = rvDiary;
    this.tb = tb;
    this.tvAllDiary = tvAllDiary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with a false attach flag lets it supply layout parameters without adding
    // the view. Adding happens below only on request, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalendarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so a break leaves it holding the ID that failed; if
    // calendarLayout and calendarView are found but rv_diary is not, the message names rv_diary.
    missingId: {
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast before the remaining lookups run.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.rv_diary;
      RecyclerView rvDiary = ViewBindings.findChildViewById(rootView, id);
      if (rvDiary == null) {
        break missingId;
      }

      id = R.id.tb;
      TitleBar tb = ViewBindings.findChildViewById(rootView, id);
      if (tb == null) {
        break missingId;
      }

      id = R.id.tv_all_diary;
      TextView tvAllDiary = ViewBindings.findChildViewById(rootView, id);
      if (tvAllDiary == null) {
        break missingId;
      }

      return new ActivityCalendarBinding((ConstraintLayout) rootView, calendarLayout, calendarView,
          main, rvDiary, tb, tvAllDiary);
    }
    // The numeric ID is turned into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
