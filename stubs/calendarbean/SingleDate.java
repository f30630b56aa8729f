// Stands in for the month calendar widget's chosen-day bean (widget not served).
package calendarbean;

public class SingleDate {
    private final int[] ymd;

    public SingleDate(int[] ymd) {
        this.ymd = ymd;
    }

    /** {year, month (1-based), day} */
    public int[] getYmd() {
        return ymd;
    }
}
