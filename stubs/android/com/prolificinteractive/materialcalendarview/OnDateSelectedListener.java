/* Stand-in for material-calendarview 2.x's selection callback (see CalendarDay in this folder). */
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
  void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
