package calendar;

/**
 * One day of a statutory holiday: a day off, or an adjusted working day.
 */
public class CalendarDate {
    private final String date;
    private final String groupName;
    private final boolean workday;

    public CalendarDate(String date, String groupName, boolean workday) {
        this.date = date;
        this.groupName = groupName;
        this.workday = workday;
    }

    public String getDate() {
        return date;
    }

    public String getGroupName() {
        return groupName;
    }

    public boolean isWorkday() {
        return workday;
    }
}
