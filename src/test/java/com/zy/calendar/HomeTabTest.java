/*
 * Robolectric tests of Home's first tab: they choose dates through the date dialog or by paging
 * and tapping the calendar, then read back the detail panel, the festival list, the note card and
 * the location and weather flow. The CityGeocoder shadow replaces every Geocoder, so a lookup
 * answers 北京市 or null depending on latitude, and it records which thread made the call. Permission
 * answers go straight to onRequestPermissionsResult with request code 1111, and the weather tests
 * start the server through StandInServer and wait with Run.until.
 */
package com.zy.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.othershe.calendarview.bean.JrBean;
import com.zy.calendar.fragment.HomeFragment;
import com.zy.calendar.page.HomeActivity;
import com.zy.calendar.page.InfoActivity;
import com.zy.calendar.page.NoteBookActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLocationManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import model.CalendarMark;
import standin.StandInServer;
import storage.DataStore;

/** Home tab: day details, upcoming festivals, note card, weather. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTabTest.CityGeocoder.class)
public class HomeTabTest {
    /** The fragment makes its own Geocoder, which Robolectric's per-instance address list can't reach. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        /**
         * Reports a geocoder as present, so the fragment goes ahead with the lookup.
         */
        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        /**
         * Static and overwritten on each getFromLocation call; weatherAfterPermissionGranted
         * asserts it is false, showing the lookup ran off the main thread.
         */
        static boolean onMainThread;

        /** Latitude 0 finds nothing: null, as a Geocoder with no backend answers. */
        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int max) {
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            // fix(0) is the path that reaches this branch.
            if (latitude == 0) {
                return null;
            }
            // Any other latitude returns one address, and its locality becomes the city shown.
            Address address = new Address(Locale.CHINA);
            address.setLocality("北京市");
            return Arrays.asList(address);
        }
    }

    private HomeActivity home;
    private HomeFragment page;

    @Before
    public void launch() {
        // Each test starts from a newly launched Home, whose first fragment is this tab.
        home = Run.home();
        page = (HomeFragment) home.fragments.get(0);
    }

    /** Picks a date in the date dialog: type 0 Gregorian, 1 lunar. */
    private void pick(int type, int year, int month, int day) {
        page.viewBinding.tvDate.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The Gregorian or lunar choice is clicked before the pickers are set, so their values are
        // taken in that calendar.
        dialog.findViewById(type == 0 ? R.id.dlgDateSolar : R.id.dlgDateLunar).performClick();
        ((NumberPicker) dialog.findViewById(R.id.dlgDateYear)).setValue(year);
        ((NumberPicker) dialog.findViewById(R.id.dlgDateMonth)).setValue(month);
        ((NumberPicker) dialog.findViewById(R.id.dlgDateDay)).setValue(day);
        dialog.findViewById(R.id.dlgDateOk).performClick();
        // Lets the main looper run posted updates before the caller reads the views.
        Run.idle();
    }

    /** Taps the day in the shown month and returns its cell. */
    private TextView tapDay(int day) {
        // Calendar pages are tagged with their position and day cells with their day number, so
        // the shown page is found first and then its cell.
        ViewGroup shown = page.viewBinding.calendar.findViewWithTag(page.viewBinding.calendar.getCurrentItem());
        TextView cell = shown.findViewWithTag(day);
        cell.performClick();
        Run.idle();
        return cell;
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Joins tvDate, tvGz, tvGz1, tvGz3 and the four tvFx texts with "|", so one assertEquals
     * checks the whole panel.
     */
    private String details() {
        View v = page.getView();
        return text(v, R.id.tvDate) + "|" + text(v, R.id.tvGz) + "|" + text(v, R.id.tvGz1) + "|" + text(v, R.id.tvGz3)
                + "|" + text(v, R.id.tvFx1) + text(v, R.id.tvFx2) + text(v, R.id.tvFx3) + text(v, R.id.tvFx4);
    }

    private String rows() {
        List<String> rows = new ArrayList<>();
        // Reads only the rows the RecyclerView has laid out as children.
        for (int i = 0; i < page.viewBinding.rvList.getChildCount(); i++) {
            View row = page.viewBinding.rvList.getChildAt(i);
            rows.add(text(row, R.id.tvName) + " " + text(row, R.id.tvDate) + " " + text(row, R.id.tvNum));
        }
        return String.join("|", rows);
    }

    @Test
    public void dayDetailsFollowDialogPagingAndTaps() {
        // Picking 2026-02-17 fixes the whole expected panel as well as the tvYi and tvJi lists.
        pick(0, 2026, 2, 17);
        assertEquals("2026年2月|丙·午年 庚寅月 壬戌日|17|正月初一|正南正南东南正东", details());
        assertEquals("祭祀 塞穴 结网 破土 谢土 安葬 移柩 除服 成服 馀事勿取", page.viewBinding.tvYi.getText().toString());
        assertEquals("嫁娶 入宅", page.viewBinding.tvJi.getText().toString());

        pick(1, 2026, 1, 15); // lunar 正月十五 is 2026-03-03
        assertEquals("2026年3月|丙·午年 庚寅月 丙子日|3|正月十五|西南西南西北正西", details());

        // Paging forward one month keeps day 3 and moves to 2026-04-03.
        page.viewBinding.calendar.setCurrentItem(page.viewBinding.calendar.getCurrentItem() + 1);
        Run.idle();
        assertEquals("2026年4月|丙·午年 辛卯月 丁未日|3|二月十六|西南正南东南西北", details());

        // Tapping a cell selects it and moves the panel to that day.
        assertTrue(tapDay(17).isSelected());
        assertEquals("2026年4月|丙·午年 壬辰月 辛酉日|17|三月初一|正东西南西北东北", details());
    }

    @Test
    public void upcomingFestivalsCountFromTheChosenDay() {
        pick(0, 2025, 12, 24);
        // Counts run from the chosen day, with "今日" for the same day; 12-24 to 01-01 gives 8.
        assertEquals("平安夜 2025年12月24日 今日|圣诞节 2025年12月25日 1日后|元旦节 2026年1月1日 8日后", rows());
        pick(0, 2025, 12, 31);
        // From 12-31, 腊八节 on 2026-01-26 is 26 days later and 情人节 on 2026-02-14 is 45 days later
        // (31 + 14).
        assertEquals("元旦节 2026年1月1日 1日后|腊八节 2026年1月26日 26日后|情人节 2026年2月14日 45日后", rows());

        // Clicking the second row must start InfoActivity with that festival's JrBean in the
        // "bean" extra.
        page.viewBinding.rvList.getChildAt(1).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        JrBean bean = (JrBean) intent.getSerializableExtra("bean");
        assertEquals("腊八节 2026-1-26 26", bean.jrName + " " + bean.year + "-" + bean.mo + "-" + bean.day + " " + bean.num);
    }

    @Test
    public void noteCardShowsTheDaysNoteAndOpensTheEditor() {
        CalendarMark mark = new CalendarMark();
        mark.year = 2026;
        mark.month = 2;
        mark.day = 20;
        mark.content = "买菜";
        mark.colorIndex = 3;
        // The note is stored under NOTES_KEY before picking the day, so the fragment finds it when
        // it refreshes for that date.
        DataStore.getInstance().putList(DataStore.NOTES_KEY, Arrays.asList(mark));
        pick(0, 2026, 2, 20);
        assertEquals(View.VISIBLE, page.viewBinding.llNote.getVisibility());
        assertEquals("买菜", page.viewBinding.tvNoteName.getText().toString());
        // colorIndex 3 must appear as this exact colour on the card's GradientDrawable background.
        assertEquals(0xFF59E54E, ((GradientDrawable) page.viewBinding.ivNote.getBackground()).getColor().getDefaultColor());
        page.viewBinding.llNote.performClick();
        assertEditorFor(20);

        tapDay(21);
        // A day without a note hides the card, and ivAdd then opens the editor for the selected
        // day, 21.
        assertEquals(View.GONE, page.viewBinding.llNote.getVisibility());
        page.viewBinding.ivAdd.performClick();
        assertEditorFor(21);
    }

    private void assertEditorFor(int day) {
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(NoteBookActivity.class.getName(), intent.getComponent().getClassName());
        // The editor gets year, mo and day as int extras; a missing extra would show up as 0.
        assertEquals("2026-2-" + day, intent.getIntExtra("year", 0) + "-" + intent.getIntExtra("mo", 0) + "-" + intent.getIntExtra("day", 0));
    }

    private LocationManager locationManager() {
        return (LocationManager) home.getSystemService(Context.LOCATION_SERVICE);
    }

    private void answerPermission(boolean granted) {
        if (granted) {
            // Granting on the shadow application only when the answer is granted keeps the
            // fragment's own permission check in step with the result passed in.
            shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // 0 is PackageManager.PERMISSION_GRANTED and -1 is PERMISSION_DENIED.
        home.onRequestPermissionsResult(1111, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{granted ? 0 : -1});
        Run.idle();
    }

    @Test
    public void weatherAfterPermissionGranted() throws Exception {
        StandInServer.start(StandInServer.PORT);
        page.viewBinding.tvLocation.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The location click must show the dialog and request permission with code 1111.
        assertEquals(1111, shadowOf(home).getLastRequestedPermission().requestCode);
        // GPS is enabled before the answer; with it disabled, the click only shows a toast, as
        // gpsOff shows.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        answerPermission(true);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A fix at latitude 39.9 is geocoded to 北京市, and Run.until waits until the city text
        // appears.
        fix(39.9);
        Run.until(() -> page.viewBinding.tvCity.length() > 0);
        assertFalse(CityGeocoder.onMainThread);
        View v = page.getView();
        // The weather texts come from the server's answer, shown together with the geocoded city.
        assertEquals("北京市|晴|湿度35%|12℃|北风 3级", text(v, R.id.tvCity) + "|" + text(v, R.id.tvTq) + "|"
                + text(v, R.id.tvTq3) + "|" + text(v, R.id.tvWd) + "|" + text(v, R.id.tvTq2));
        // A successful locate hides the location prompt.
        assertEquals(View.GONE, page.viewBinding.tvLocation.getVisibility());
    }

    private void fix(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(116.4);
        // simulateLocation passes the fix to the listeners registered for GPS.
        shadowOf(locationManager()).simulateLocation(location);
    }

    @Test
    public void weatherAskedWhenNoAddressIsFound() throws Exception {
        StandInServer.start(StandInServer.PORT);
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        page.viewBinding.tvLocation.performClick();
        // With no address found, the prompt still hides but the city stays empty.
        fix(0);
        // Waits on the prompt, because the city text never changes in this case.
        Run.until(() -> page.viewBinding.tvLocation.getVisibility() == View.GONE);
        assertEquals(View.GONE, page.viewBinding.tvLocation.getVisibility());
        assertEquals("", page.viewBinding.tvCity.getText().toString());
    }

    @Test
    public void locatingStopsWhilePausedAndKeepsOneListener() {
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // a Home whose pauses and resumes the test drives
        ActivityController<HomeActivity> second = Robolectric.buildActivity(HomeActivity.class).setup();
        ShadowLocationManager manager = shadowOf((LocationManager) second.get().getSystemService(Context.LOCATION_SERVICE));
        manager.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        for (int i = 0; i < 2; i++) {
            // The HashSet counts distinct listeners: one while resumed and none while paused, over
            // two cycles, so resuming never adds a second listener.
            assertEquals(1, new HashSet<>(manager.getLocationUpdateListeners()).size());
            second.pause();
            assertTrue(manager.getLocationUpdateListeners().isEmpty());
            second.resume();
        }
        ((HomeFragment) second.get().fragments.get(0)).viewBinding.tvLocation.performClick();
        // A later location tap still leaves exactly one listener.
        assertEquals(1, new HashSet<>(manager.getLocationUpdateListeners()).size());
    }

    @Test
    public void permissionRefused() {
        page.viewBinding.tvLocation.performClick();
        // A denial closes the dialog and shows the toast asking for location permission.
        answerPermission(false);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("需要位置权限才能获取位置信息", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void gpsOff() {
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The permission is granted but GPS is disabled, so the click shows the toast instead of
        // locating.
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        page.viewBinding.tvLocation.performClick();
        assertEquals("请打开定位服务", ShadowToast.getTextOfLatestToast());
    }
}
