/*
 * Runs the home calendar screen: a month calendar with one selected day, a lunar-calendar panel
 * for that day, a short list of upcoming festivals, a card for a saved note on the selected day,
 * and a weather strip for the device's city. Every way of picking a day (tap, page change, the
 * date dialog) ends in showLunarInfo, which refreshes the note card, the festival list and the
 * lunar fields. Location flows from startLocating through either the Play services path or
 * LocationManager into handleLocation, then fetchWeatherAt, a background geocode and loadWeather.
 * loadData must run before any location method, because those methods dereference the clients it
 * stores in fields.
 */
package com.zy.calendar.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.icu.util.Calendar;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.othershe.calendarview.bean.JrBean;
import com.zy.calendar.R;
import com.zy.calendar.adapter.HomeAdapter;
import com.zy.calendar.base.BaseLazyFragment;
import com.zy.calendar.bean.Hours24Bean;
import com.zy.calendar.databinding.FragmentHomeBinding;
import com.zy.calendar.page.InfoActivity;
import com.zy.calendar.page.NoteBookActivity;
import com.zy.calendar.view.BottomDateDialog;
import com.zy.calendar.view.TopPerDialog;

import ads.AdGate;

import callbacks.AdCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import lunar.CalendarDate2;
import lunar.ChineseDate;

import model.CalendarMark;
import calendarbean.SingleDate;

import calendarlistener.OnPagerChangeListener;
import calendarlistener.OnSingleChooseListener;

import dateutil.DateDiff;
import dateutil.FestivalLookup;
import dateutil.HolidayLookup;

import apputil.ApiClient;
import storage.DataStore;
import apputil.UrlEncoder;

public class HomeFragment extends BaseLazyFragment<FragmentHomeBinding> {
    /**
     * Backs the festival list. loadHolidays replaces its whole data set, and the item click
     * handler reads JrBean entries back from it by position.
     */
    public HomeAdapter adapter;

    /**
     * Rebuilt each time the fine-location permission is missing, so dismissTopPerDialog only
     * reaches the most recently shown instance.
     */
    public TopPerDialog topPerDialog;
    /**
     * Set in loadData; requestLastLocation uses it to read the cached last fix.
     */
    public FusedLocationProviderClient fusedLocationClient;
    /**
     * Set in loadData. Every provider check, update request and removeUpdates call in this class
     * goes through it.
     */
    public LocationManager locationManager;
    /**
     * Replaced on each startLocating call. stopLocating and fetchWeatherAt unregister it, and it
     * is null before the first startLocating.
     */
    public LocationListener locationListener;
    /**
     * Built by createLocationRequest and read only by checkLocationSettings, to test whether
     * device settings can satisfy high-accuracy requests.
     */
    public LocationRequest locationRequest;

    /**
     * Created lazily on the first tap of tvDate and reused on later taps, so it is built only once
     * per fragment instance.
     */
    public BottomDateDialog dialog;

    @Override
    public void init(View view) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        viewBinding.rvList.setLayoutManager(layoutManager);
        adapter = new HomeAdapter(R.layout.item_home, new ArrayList<>(), getActivity());
        viewBinding.rvList.setAdapter(adapter);
        // Today's date supplies the initial page, the initial selection and the header text; its
        // month is used directly as the 1-based display month.
        CalendarDate2 today = CalendarDate2.fromDate(new Date());
        // The calendar takes dates as unpadded dot-separated strings: "year.month" for the range
        // and initial page, "year.month.day" for the selected day.
        viewBinding.calendar.setStartEndDate("1990.1", "2100.12").setInitDate(today.getYear() + "." + today.getMonth())
                .setSingleDate(today.getYear() + "." + today.getMonth()+"."+today.getDay())
                .init();
        // Fills the lunar panel, festival list and note card for today before any listener can
        // fire.
        showLunarInfo(today.getYear(), today.getMonth(), today.getDay());
        // 设置默认日期
        viewBinding.tvDate.setText(today.getYear() + "年" + today.getMonth() + "月");
        viewBinding.calendar.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                // The array is only used when it holds at least year, month and day; a shorter
                // array leaves the header, page and selection unchanged.
                if (date.length > 2) {
                    viewBinding.tvDate.setText(date[0] + "年" + date[1] + "月");
                    viewBinding.calendar.jumpToDate(date[0], date[1],date[2]);
                    showLunarInfo(date[0], date[1], date[2]);
                    viewBinding.calendar.setSingleDate(date[0] + "." + date[1] + "." + date[2]);
                }
            }
        });

        viewBinding.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null == dialog) {
                    dialog = new BottomDateDialog(getActivity(), new BottomDateDialog.OnViewClickListener() {
                        @Override
                        public void setData(int type, int year, int month, int day) {
                            // Type 0 treats the picked fields as a Gregorian date. Type 1 treats
                            // them as a lunar date and converts them with
                            // ChineseDate.toCalendarDate before jumping. Any other type is
                            // ignored.
                            if (type == 0) {
                                viewBinding.calendar.jumpToDate(year, month, day);
                            } else if (type == 1) {
                                CalendarDate2 date = new ChineseDate(year, month, day).toCalendarDate();
                                viewBinding.calendar.jumpToDate(date.getYear(), date.getMonth(), date.getDay());
                            }
                        }
                    });
                }
                dialog.show();
            }
        });

        viewBinding.ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The note book opens only from onAdComplete, so nothing happens until AdGate
                // reports completion for the "add" tag.
                AdGate.show(getActivity(), "add", new AdCallback() {
                    @Override
                    public void onAdComplete() {
                        Intent intent = new Intent(getActivity(), NoteBookActivity.class);
                        // The selected Gregorian day is read at completion time, so it reflects
                        // any selection change made while the ad was showing. It is passed under
                        // the keys "year", "mo" and "day".
                        int[] selectedDate = viewBinding.calendar.getSingleDate().getYmd();// 获取公历日期
                        int year = selectedDate[0];
                        int month = selectedDate[1];
                        int day = selectedDate[2];
                        intent.putExtra("year", year);
                        intent.putExtra("mo", month);
                        intent.putExtra("day", day);
                        startActivity(intent);
                    }
                });
            }
        });

        viewBinding.llNote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as the add button under the "llNote" tag, with identical extras, so
                // both entry points open the note book on the selected day.
                AdGate.show(getActivity(), "llNote", new AdCallback() {
                    @Override
                    public void onAdComplete() {
                        Intent intent = new Intent(getActivity(), NoteBookActivity.class);
                        int[] selectedDate = viewBinding.calendar.getSingleDate().getYmd();// 获取公历日期
                        int year = selectedDate[0];
                        int month = selectedDate[1];
                        int day = selectedDate[2];
                        intent.putExtra("year", year);
                        intent.putExtra("mo", month);
                        intent.putExtra("day", day);
                        startActivity(intent);
                    }
                });
            }
        });

        viewBinding.calendar.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, SingleDate date) {
                int[] ymd = date.getYmd(); // 年月日数组
                int year = ymd[0];
                int month = ymd[1];
                int day = ymd[2];
                // Refreshes the panel first, then records the tapped day as the calendar's single
                // selection in the same "y.m.d" string form used at init.
                showLunarInfo(ymd[0], ymd[1],ymd[2]);
                viewBinding.calendar.setSingleDate(year + "." + month + "." + day);
            }
        });

        // A tap on the location label starts the permission check and, if it passes, the locating
        // flow.
        viewBinding.tvLocation.setOnClickListener(this::onLocationClick);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The position is checked against the adapter's own item count before indexing its
                // data, so a stale position is ignored.
                if (position < HomeFragment.this.adapter.getItemCount()) {
                    JrBean bean = HomeFragment.this.adapter.getData().get(position);
                    Intent intent = new Intent(getActivity(), InfoActivity.class);
                    intent.putExtra("bean", bean);
                    startActivity(intent);
                }
            }
        });
    }



    /**
     * Returns true only for ConnectionResult.SUCCESS. Any other status, such as missing or
     * outdated Play services, sends startLocating down the LocationManager path.
     */
    public final boolean isPlayServicesAvailable() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(getActivity());
        return result == ConnectionResult.SUCCESS;
    }


    @Override
    public void loadData() {
        // 初始化定位客户端
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(getActivity());
        locationManager = (LocationManager)getActivity().getSystemService(Context.LOCATION_SERVICE);

    }

    private void onLocationClick(View view) {
        requestLocationPermission();
    }

    /**
     * Without fine-location permission, shows TopPerDialog (its callback does nothing) next to the
     * system permission prompt and returns without locating. onResume starts locating later if the
     * permission is granted by then.
     */
    public final void requestLocationPermission() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            topPerDialog = new TopPerDialog(getActivity(), new TopPerDialog.OnViewClickListener() {
                @Override
                public void setData() {
                }
            });
            topPerDialog.show();

            // Requests only ACCESS_FINE_LOCATION, matching the checks in this method and in
            // onResume.
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    1111);
        } else {
            // Only the GPS provider is checked, so a device with just the network provider enabled
            // still gets the toast and no locating.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                Toast.makeText(getActivity(), "请打开定位服务", Toast.LENGTH_SHORT).show();
                return;
            }

            startLocating();
        }
    }


    /**
     * A fresh listener is built on each call and shared by both branches, because the Play
     * services branch can still fall back to LocationManager updates that need it.
     */
    public void startLocating() {
        // The listener it replaces stops first, so only one is ever registered.
        stopLocating();
        // 创建位置监听器
        locationListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                handleLocation(location);
            }
        };
        if (isPlayServicesAvailable()) {
            // 使用Google Play服务获取高精度位置
            createLocationRequest();
        } else {
            startLocationUpdates();
        }

    }

    /**
     * Asks for high accuracy with a 1000 ms interval and a 500 ms fastest interval. The request is
     * only used for the settings check, which then decides between the cached-fix path and
     * LocationManager updates.
     */
    public final void createLocationRequest() {
        // 创建位置请求
        locationRequest = LocationRequest.create();
        // 设置位置更新间隔
        locationRequest.setInterval(1000);
        // 设置最快更新间隔
        locationRequest.setFastestInterval(500);
        // 设置优先级为高精度
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

        checkLocationSettings();
    }

    /**
     * The settings check is asynchronous, so the chosen follow-up runs later in onComplete, not
     * before this method returns.
     */
    public final void checkLocationSettings() {
        // 检查位置设置
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient(getActivity());
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(@NonNull Task<LocationSettingsResponse> task) {
                try {
                    // getResult(ApiException.class) rethrows a settings failure as ApiException.
                    // Satisfied settings read the cached fused location; unsatisfied settings fall
                    // back to LocationManager updates.
                    task.getResult(ApiException.class);
                    // 位置设置满足要求，可以获取设备位置
                    requestLastLocation();
                } catch (ApiException exception) {
                    // 位置设置不满足要求
                    startLocationUpdates();
                }
            }
        });
    }

    /**
     * Only LocationManager registrations are removed. The fused path uses a one-shot last-location
     * read, so it holds no registration to cancel. The null check covers calls made before the
     * first listener exists.
     */
    public final void stopLocating() {
        if (locationListener != null) {
            locationManager.removeUpdates(locationListener);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // onResume starts locating again.
        stopLocating();
    }

    /**
     * Does nothing when no permission dialog has been created yet.
     */
    public void dismissTopPerDialog() {
        if (topPerDialog != null) {
            topPerDialog.dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadNotes();
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) {
            startLocating();
        }
    }


    /**
     * Walks forward one day at a time from the given day and collects festivals until the list
     * holds three entries, then replaces the adapter data with them.
     */
    public final void loadHolidays(Calendar calendar) {
        List<JrBean> list = new ArrayList<>();
        // Works on a clone so the passed calendar stays fixed as the reference day for the day
        // counts below.
        Calendar startDate = (Calendar) calendar.clone();
        while (true) {
            if (list.size() < 3) {
                if (null != getHoliday(startDate)) {
                    JrBean jrBean = getHoliday(startDate);
                    // num is the DateDiff.daysBetween result between the reference day and the
                    // festival day. Both are built as unpadded "y-m-d" strings, with
                    // Calendar.MONTH shifted to 1-based for the reference day.
                    jrBean.num =
                            (int)DateDiff.daysBetween(calendar.get(Calendar.YEAR)+"-"+(calendar.get(Calendar.MONTH)+1)+"-"+calendar.get(Calendar.DAY_OF_MONTH),
                                    jrBean.year+"-"+jrBean.mo+"-"+jrBean.day);
                    // An earlier entry whose name contains the new name is removed before the new
                    // one is added. A name found on several consecutive days therefore keeps only
                    // its latest day and counts once toward the three entries.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).jrName.contains(jrBean.getJrName())) {
                            list.remove(i);
                        }
                    }
                    list.add(jrBean);
                }
            } else break;
            startDate.add(Calendar.DATE, 1);
        }
        adapter.setNewData(list);
    }

    /**
     * cityId carries the URL-encoded city name from fetchWeatherAt. The response is parsed with
     * Gson into Hours24Bean, and only the first hourly entry fills the views.
     */
    public final void loadWeather(String cityId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("cityId", cityId);
        ApiClient.getInstance().get("whapi/json/alicityweather/forecast24hours", params, new ApiClient.ApiCallback() {
            @Override
            public void onSuccess(String response) {
                // The location prompt is hidden on any successful response, before the payload
                // code is checked.
                viewBinding.tvLocation.setVisibility(View.GONE);
                Gson gson = new Gson();
                Hours24Bean hours24Bean = gson.fromJson(response, Hours24Bean.class);
                // A non-zero code leaves every weather view as it was, apart from the hidden
                // location label.
                if (hours24Bean.getCode() == 0) {
                    List<Hours24Bean.DataBean.HourlyBean> hourly = hours24Bean.getData().getHourly();
                    // An empty condition keeps whatever tvTq showed before instead of blanking it.
                    if (!TextUtils.isEmpty(hours24Bean.getData().getHourly().get(0).getCondition())) {
                        viewBinding.tvTq.setText(hours24Bean.getData().getHourly().get(0).getCondition());
                    }
                    Hours24Bean.DataBean.HourlyBean hourlyBean = hourly.get(0);
                    viewBinding.tvTq3.setText("湿度" + hourlyBean.getHumidity() + "%");
                    viewBinding.tvWd.setText(hours24Bean.getData().getHourly().get(0).getTemp() + "℃");
                    // "- -" is the default wind text. The switch overwrites it only for the listed
                    // direction codes, so an unlisted code keeps "- -".
                    viewBinding.tvTq2.setText("- -");
                    viewBinding.tvCity.setText(hours24Bean.getData().getCity().getName());
                    switch (hours24Bean.getData().getHourly().get(0).getWindDir()) {
                        case "N":
                            viewBinding.tvTq2.setText("北风 " + hours24Bean.getData().getHourly().get(0).getWindlevel() + "级");
                            break;
                        case "E":
                            viewBinding.tvTq2.setText("东风 " + hours24Bean.getData().getHourly().get(0).getWindlevel() + "级");
                            break;
                        case "S":
                            viewBinding.tvTq2.setText("南风 " + hours24Bean.getData().getHourly().get(0).getWindlevel() + "级");
                            break;
                        case "W":
                            viewBinding.tvTq2.setText("西风 " + hours24Bean.getData().getHourly().get(0).getWindlevel() + "级");
                            break;
                        // Each diagonal label covers three codes. For example "NE", "ENE" and
                        // "NNE" all get the same label, followed by the wind level and "级".
                        case "NE":
                        case "ENE":
                        case "NNE":
                            viewBinding.tvTq2.setText("东北风 " + hours24Bean.getData().getHourly().get(0).getWindlevel() + "级");
                            break;
                        case "NW":
                        case "WNW":
                        case "NNW":
                            viewBinding.tvTq2.setText("西北风 " + hours24Bean.getData().getHourly().get(0).getWindlevel() + "级");
                            break;
                        case "SE":
                        case "ESE":
                        case "SSE":
                            viewBinding.tvTq2.setText("东南风 " + hours24Bean.getData().getHourly().get(0).getWindlevel() + "级");
                            break;
                        case "SW":
                        case "SSW":
                        case "WSW":
                            viewBinding.tvTq2.setText("西南风 " + hours24Bean.getData().getHourly().get(0).getWindlevel() + "级");
                            break;
                        case "Calm":
                            viewBinding.tvTq2.setText("微风 " + hours24Bean.getData().getHourly().get(0).getWindlevel() + "级");
                            break;
                        case "Whirlwind":
                            viewBinding.tvTq2.setText("旋转风 " + hours24Bean.getData().getHourly().get(0).getWindlevel() + "级");
                            break;
                    }
                }
            }

            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * Blocks on the Geocoder, so it is called off the main thread. Returns "" when no Geocoder is
     * present, on IOException or when no address is found (an empty list or null);
     * getLocality() itself may return null.
     */
    public final String getCityName(double latitude, double longitude) {
        String name = "";
        if (!Geocoder.isPresent()) {
            return name;
        }

        Geocoder geocoder = new Geocoder(getActivity(), Locale.getDefault());
        try {
            // Only the first address is requested, and the city is taken from its locality.
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                // 获取城市名
                name = address.getLocality();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return name;
    }


    /**
     * Tries a lunar festival first, keyed by the lunar month-day from FestivalLookup, and falls
     * back to HolidayLookup on the Gregorian year, month and day. Returns null when neither yields
     * a non-empty name.
     */
    public final JrBean getHoliday(Calendar calendar) {
        // Calendar.MONTH is 0-based; the lookups and the bean take the 1-based month.
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        try {
            // An exception from the date conversion or the lookup is swallowed, so the method
            // moves on to the Gregorian holiday lookup instead of failing.
            CalendarDate2 date = new CalendarDate2(calendar.get(Calendar.YEAR), month, day);
            ChineseDate lunar = date.toChineseDate();// 农历
            String name = FestivalLookup.getFestival(lunar.getMonthDay());
            if (!TextUtils.isEmpty(name)) {
                JrBean jrBean = new JrBean();
                jrBean.setJrName(name);
                jrBean.year = calendar.get(Calendar.YEAR);
                // The bean stores the 1-based month, which loadHolidays relies on when building
                // its "y-m-d" strings.
                jrBean.mo = month;
                jrBean.day = day;
                return jrBean;
            }
        } catch (Exception e) {
        }

        try {
            // 获取节假日
            String name = HolidayLookup.getHoliday(calendar.get(Calendar.YEAR), month, day);
            if (!TextUtils.isEmpty(name)) {
                JrBean jrBean = new JrBean();
                jrBean.setJrName(name);
                jrBean.year = calendar.get(Calendar.YEAR);
                jrBean.mo = month;
                jrBean.day = day;
                return jrBean;
            }
        } catch (Exception e) {
        }

        return null;
    }

    public final void handleLocation(Location location) {
        // Null fixes are ignored, so the listener stays registered until a real location arrives.
        if (location != null) {
            fetchWeatherAt(location);
        }
    }

    public final void fetchWeatherAt(Location location) {
        if (location != null) {
            // Unregistering the listener on the first fix makes one fix trigger one weather load.
            // Because removeUpdates removes the listener from every provider, a GPS and a network
            // registration end together.
            locationManager.removeUpdates(locationListener);
        }
        // 获取纬度和经度
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();

        // The Geocoder lookup blocks, so it runs off the main thread; ApiClient still answers on the
        // main thread.
        new Thread(() -> {
            String cityName = getCityName(latitude, longitude);
            loadWeather(UrlEncoder.encode(cityName));
        }).start();
    }

    /**
     * Needs either fine or coarse permission and returns silently without both.
     */
    public final void startLocationUpdates() {
        // 使用LocationManager获取位置
        // 请求位置更新
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // Registers the same listener with GPS and network providers using a 100 ms minimum time
        // and 1 m minimum distance, so whichever provider reports first drives the weather load.
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 1, locationListener);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 1, locationListener);
    }

    public final void requestLastLocation() {
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The success listener is tied to the activity, so it is not delivered after that activity
        // stops.
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(getActivity(), new OnSuccessListener<Location>() {
                    @Override
                    public void onSuccess(Location location) {
                        // A cached fix goes straight to the weather load. A null cache falls back
                        // to live updates, first GPS with zero time and distance limits, then
                        // startLocationUpdates for both providers.
                        if (location != null) {
                            fetchWeatherAt(location);
                        } else {
                            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                            // 请求位置更新
                            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, locationListener);
                            startLocationUpdates();
                        }

                    }
                });
    }

    /**
     * Refreshes the note card and the three-entry festival list first, then fills the lunar views.
     * If the lunar conversion throws, the festival list is already updated and the lunar fields
     * keep their previous text.
     */
    public final void showLunarInfo(int year, int month, int day){
        updateNoteCard();
        Calendar calendar = Calendar.getInstance();
        // Calendar months are 0-based, the received month is 1-based.
        calendar.set(year,month - 1,day);
        loadHolidays(calendar);
        // Any exception from the conversion or getters is reported on stderr, and none of the
        // lunar fields below are set.
        try {
            CalendarDate2 gregorian = new CalendarDate2(year, month, day);// 公历

            ChineseDate lunar = gregorian.toChineseDate();// 农历
            String yearStem = lunar.getYearStem();// 年干
            String yearBranch = lunar.getYearBranch();// 年支
            String monthStem = lunar.getMonthStem();// 月干
            String dayStem = lunar.getDayStem();// 日干
            String lunarDate = lunar.getLunarMonthName()+"月"+ lunar.getLunarDayName();// 农历日期
            String caiShen = lunar.getCaiShen();// 当日财神位
            String xiShen = lunar.getXiShen();// 当日喜神位
            String fuShen = lunar.getFuShen();// 当日福神位
            String yangGuiShen = lunar.getYangGuiShen();// 阳贵神位
            List<String> yi = lunar.getYi();// 当日宜
            List<String> ji = lunar.getJi();// 当日忌
            // The good and bad activity lists are joined with single spaces, and an empty list
            // becomes an empty string on screen.
            String yiStr = String.join(" ", yi);
            String jiStr = String.join(" ", ji);
            // These prints go only to standard output and affect no views.
            System.out.println("公历日期：" + gregorian);
            System.out.println("干支信息：" + yearStem + "·" + yearBranch +
                    "年 " + monthStem + "月 " +
                    dayStem + "日");
            System.out.println("农历日期：" + lunarDate);
            System.out.println("神位方位：财神 " + caiShen +
                    "，喜神 " + xiShen +
                    "，福神 " + fuShen + "，阳贵 " + yangGuiShen);
            System.out.println("宜：" + yiStr);
            System.out.println("忌：" + jiStr);

            viewBinding.tvGz.setText(yearStem + "·" + yearBranch + "年 " + monthStem + "月 " + dayStem + "日");
            // tvGz1 shows the Gregorian day number.
            viewBinding.tvGz1.setText(day+"");
            viewBinding.tvGz3.setText(lunarDate);

            viewBinding.tvFx1.setText(caiShen);
            viewBinding.tvFx2.setText(xiShen);
            viewBinding.tvFx3.setText(fuShen);
            viewBinding.tvFx4.setText(yangGuiShen);

            viewBinding.tvYi.setText(yiStr);
            viewBinding.tvJi.setText(jiStr);



            CalendarDate2 solarDate = new CalendarDate2(2025, 5, 12);
            for (String f : solarDate.getFestivals()) {
                System.out.println(f);
            }
            for (String t : solarDate.getTerms()) {
                System.out.println(t);
            }
        } catch (Exception e) {
            System.err.println("日期解析错误：" + e.getMessage());
        }

    }

    /**
     * Reads saved notes from DataStore under NOTES_KEY and passes them to the calendar as marks,
     * then refreshes the note card for the current selection.
     */
    public final void loadNotes() {
        // 读取已保存的记事并标记到日历上
        List<CalendarMark> list = DataStore.getInstance().getList(DataStore.NOTES_KEY);
        if (!list.isEmpty()) {
            viewBinding.calendar.setMarks(list);
        }
        updateNoteCard();
    }

    /**
     * Shows the card for the first saved note whose date equals the selected day, otherwise hides
     * it. If mark A does not match but mark B does, A's pass hides the card and B's pass shows it
     * again and stops the loop.
     */
    public final void updateNoteCard() {
        List<CalendarMark> list = DataStore.getInstance().getList(DataStore.NOTES_KEY);
        if (!list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                CalendarMark mark = list.get(i);
                // The key is built unpadded, in the same form as selectedDateStr below, so equal
                // dates give equal strings.
                String id = mark.year + "." + mark.month + "." + mark.day;

                // The selection is read from the calendar on each pass. Callers must update the
                // calendar's selection before calling this method for the card to follow the new
                // day.
                int[] selectedDate = viewBinding.calendar.getSingleDate().getYmd();// 获取公历日期
                int year = selectedDate[0];
                int month = selectedDate[1];
                int day = selectedDate[2];
                String selectedDateStr = year + "." + month + "." + day;
                if (id.equals(selectedDateStr)) {
                    viewBinding.llNote.setVisibility(View.VISIBLE);
                    viewBinding.tvNoteName.setText(mark.content);
                    viewBinding.tvNoteDate.setText(year + "-" + month + "-" + day);
                    // colorIndex 0 to 6 picks one of seven rounded backgrounds. Any other index
                    // keeps 0, and setBackgroundResource(0) removes the background.
                    int background = 0;
                    if (mark.colorIndex == 0) {
                        background = R.drawable.bg_ff0000_c5;
                    } else if (mark.colorIndex == 1) {
                        background = R.drawable.bg_ff8900_c5;
                    } else if (mark.colorIndex == 2) {
                        background = R.drawable.bg_ffe200_c5;
                    } else if (mark.colorIndex == 3) {
                        background = R.drawable.bg_59e54e_c5;
                    } else if (mark.colorIndex == 4) {
                        background = R.drawable.bg_61e1eb_c5;
                    } else if (mark.colorIndex == 5) {
                        background = R.drawable.bg_295eff_c5;
                    } else if (mark.colorIndex == 6) {
                        background = R.drawable.bg_ce29ff_c5;
                    }

                    viewBinding.ivNote.setBackgroundResource(background);
                    // Stopping at the first match means one card shows one note even when several
                    // notes share the selected day.
                    break;
                } else {
                    viewBinding.llNote.setVisibility(View.GONE);
                }
            }
        } else {
            viewBinding.llNote.setVisibility(View.GONE);
        }
    }





    /**
     * A standalone main that builds a lunar date, prints its festival, converts it to Gregorian
     * and prints that date's description. It reads no fragment state.
     */
    public class LunarDemo {
        public static void main(String[] args) {
            // 构造1986年农历四月二十一
            ChineseDate lunar = new ChineseDate(1986, 4, 21);

            System.out.println(lunar.getFestival());

            // 转换为公历
            CalendarDate2 gregorian = lunar.toCalendarDate();
            System.out.println(gregorian.getDescription());
        }
    }
}
