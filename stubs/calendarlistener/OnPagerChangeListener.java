// Stands in for the month calendar widget's page listener (widget not served).
package calendarlistener;

public interface OnPagerChangeListener {
    /** date: {year, month (1-based), selected day clamped to that month} of the page now shown */
    void onPagerChanged(int[] date);
}
