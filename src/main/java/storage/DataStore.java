/*
 * Keeps lists of CalendarMark notes in the "data_store" preferences file, one Gson JSON string per
 * key. getList reads back the whole list and putList replaces it, so adding one note means
 * reading, changing and writing the full list.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zy.calendar.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import model.CalendarMark;

/**
 * Lists of notes kept as JSON in SharedPreferences.
 */
public class DataStore {
    public static final String NOTES_KEY = "notes";
    private static final DataStore INSTANCE = new DataStore();

    public static DataStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return BaseApplication.context.getSharedPreferences("data_store", Context.MODE_PRIVATE);
    }

    /**
     * A missing key makes getString return null, Gson then yields null, and that case gives a new
     * empty list instead of null.
     */
    public List<CalendarMark> getList(String key) {
        List<CalendarMark> list = new Gson().fromJson(prefs().getString(key, null),
                new TypeToken<List<CalendarMark>>() {}.getType());
        return list == null ? new ArrayList<>() : list;
    }

    public void putList(String key, List<CalendarMark> list) {
        // apply writes to disk in the background, but the in-memory preferences show the new value
        // right away.
        prefs().edit().putString(key, new Gson().toJson(list)).apply();
    }
}
