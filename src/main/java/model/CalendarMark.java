package model;

/**
 * One note on a day: the Gregorian date, its text and the chosen colour (index 0 to 6 and the
 * drawable that shows it). Stored as JSON by storage.DataStore.
 */
public class CalendarMark {
    public int year;
    public int month;
    public int day;
    public String content;
    public int colorIndex;
    public int colorRes;
}
