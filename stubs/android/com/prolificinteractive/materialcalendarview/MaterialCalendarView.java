/*
 * Stand-in for material-calendarview 2.x's MaterialCalendarView (see CalendarDay in this folder): the
 * members the app calls, with the date picking handed to android.widget.CalendarView and arrows that
 * move it a month back or forward.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;

/**
 * Date picking is handed to an android.widget.CalendarView, whose 0-based month becomes
 * CalendarDay's 1-based one, and the arrows move its shown date by one month. Unlike the library,
 * the other-dates mode and the cache-position flag are only stored and change nothing that is
 * drawn.
 */
public class MaterialCalendarView extends LinearLayout {
  private final ImageView leftArrow;
  private final ImageView rightArrow;
  private final CalendarView calendarView;
  private CalendarDay selectedDate;
  private CalendarDay minimumDate;
  private OnDateSelectedListener listener;
  private int showOtherDates;
  private boolean cacheCalendarPositionEnabled;

  public MaterialCalendarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
    LinearLayout arrows = new LinearLayout(context);
    leftArrow = arrow(context, android.R.drawable.ic_media_previous, -1);
    rightArrow = arrow(context, android.R.drawable.ic_media_next, 1);
    arrows.addView(leftArrow, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    arrows.addView(rightArrow, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    addView(arrows);
    calendarView = new CalendarView(context);
    calendarView.setOnDateChangeListener((view, year, month, day) -> select(CalendarDay.from(year, month + 1, day), true));
    addView(calendarView);
  }

  private ImageView arrow(Context context, int icon, int months) {
    ImageView arrow = new ImageView(context);
    arrow.setImageResource(icon);
    arrow.setOnClickListener(v -> calendarView.setDate(toMillis(shown().plusMonths(months))));
    return arrow;
  }

  private LocalDate shown() {
    return Instant.ofEpochMilli(calendarView.getDate()).atZone(ZoneId.systemDefault()).toLocalDate();
  }

  private static long toMillis(LocalDate date) {
    return date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
  }

  private void select(CalendarDay day, boolean notify) {
    if (day == null || (minimumDate != null && day.getDate().isBefore(minimumDate.getDate()))) return;
    selectedDate = day;
    calendarView.setDate(toMillis(day.getDate()));
    if (notify && listener != null) listener.onDateSelected(this, day, true);
  }

  public ImageView getLeftArrow() {
    return leftArrow;
  }

  public ImageView getRightArrow() {
    return rightArrow;
  }

  public CalendarDay getSelectedDate() {
    return selectedDate;
  }

  public void setSelectedDate(LocalDate date) {
    select(CalendarDay.from(date), false);
  }

  public void setDateSelected(CalendarDay day, boolean selected) {
    if (selected) select(day, false);
    else if (day != null && day.equals(selectedDate)) selectedDate = null;
  }

  public void setOnDateChangedListener(OnDateSelectedListener listener) {
    this.listener = listener;
  }

  public int getShowOtherDates() {
    return showOtherDates;
  }

  public void setShowOtherDates(int showOtherDates) {
    this.showOtherDates = showOtherDates;
  }

  public State state() {
    return new State();
  }

  public class State {
    public StateBuilder edit() {
      return new StateBuilder();
    }
  }

  public class StateBuilder {
    private CalendarDay minimum = minimumDate;
    private boolean cachePosition = cacheCalendarPositionEnabled;

    public StateBuilder setMinimumDate(CalendarDay day) {
      minimum = day;
      return this;
    }

    public StateBuilder isCacheCalendarPositionEnabled(boolean enabled) {
      cachePosition = enabled;
      return this;
    }

    public void commit() {
      minimumDate = minimum;
      cacheCalendarPositionEnabled = cachePosition;
      if (minimum != null) calendarView.setMinDate(toMillis(minimum.getDate()));
    }
  }
}
