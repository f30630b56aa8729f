// Stands in for the month calendar widget's day-tap listener (widget not served).
package calendarlistener;

import android.view.View;

import calendarbean.SingleDate;

public interface OnSingleChooseListener {
    void onSingleChoose(View view, SingleDate date);
}
