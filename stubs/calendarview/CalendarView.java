// Stands in for the month calendar widget (not served): a ViewPager of month grids, one page per month.
package calendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import calendarbean.SingleDate;
import calendarlistener.OnPagerChangeListener;
import calendarlistener.OnSingleChooseListener;
import model.CalendarMark;

public class CalendarView extends ViewPager {
    private static final int MARK_BG = 0xFFFFE0B2, SELECTED_BG = 0xFFE53935, TEXT = 0xFF333333;

    private int startYear = 1900, startMonth = 1, endYear = 2100, endMonth = 12, initYear, initMonth;
    private int[] selected;
    private final Set<String> marks = new HashSet<>();
    private boolean canClick = true;
    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar today = Calendar.getInstance();
        selected = new int[]{today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1, today.get(Calendar.DAY_OF_MONTH)};
        initYear = selected[0];
        initMonth = selected[1];
        // ViewPager reports a page change only when the page really changes, so listeners may jump back in.
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int year = yearAt(position), month = monthAt(position);
                if (pagerChangeListener != null) {
                    pagerChangeListener.onPagerChanged(new int[]{year, month, Math.min(selected[2], monthLength(year, month))});
                }
            }
        });
    }

    /** start and end as "y.m" */
    public CalendarView setStartEndDate(String start, String end) {
        int[] s = parse(start), e = parse(end);
        startYear = s[0];
        startMonth = s[1];
        endYear = e[0];
        endMonth = e[1];
        return this;
    }

    /** the first month shown, "y.m" */
    public CalendarView setInitDate(String yearMonth) {
        int[] ym = parse(yearMonth);
        initYear = ym[0];
        initMonth = ym[1];
        return this;
    }

    /** the selected day, "y.m.d" */
    public CalendarView setSingleDate(String ymd) {
        selected = parse(ymd);
        refresh();
        return this;
    }

    public void init() {
        setAdapter(new MonthAdapter());
        setCurrentItem(indexOf(initYear, initMonth), false);
    }

    /** Selects the day; a new day in the shown month is reported like a page change (a page change reports itself). */
    public void jumpToDate(int year, int month, int day) {
        boolean changed = selected[0] != year || selected[1] != month || selected[2] != day;
        selected = new int[]{year, month, day};
        refresh();
        if (getAdapter() != null && indexOf(year, month) != getCurrentItem()) {
            setCurrentItem(indexOf(year, month), false);
        } else if (changed && pagerChangeListener != null) {
            pagerChangeListener.onPagerChanged(new int[]{year, month, day});
        }
    }

    public void setMarks(List<CalendarMark> list) {
        marks.clear();
        for (CalendarMark mark : list) {
            marks.add(mark.year + "." + mark.month + "." + mark.day);
        }
        refresh();
    }

    public void setCanClick(boolean canClick) {
        this.canClick = canClick;
    }

    public void setOnPagerChangeListener(OnPagerChangeListener listener) {
        pagerChangeListener = listener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener listener) {
        singleChooseListener = listener;
    }

    public SingleDate getSingleDate() {
        return new SingleDate(selected.clone());
    }

    // A wrap_content height takes the tallest page instead of all the room ViewPager would take.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, child.getMeasuredHeight());
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] values = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            values[i] = Integer.parseInt(parts[i].trim());
        }
        return values;
    }

    private int count() {
        return (endYear - startYear) * 12 + endMonth - startMonth + 1;
    }

    private int indexOf(int year, int month) {
        return Math.max(0, Math.min(count() - 1, (year - startYear) * 12 + month - startMonth));
    }

    private int yearAt(int position) {
        return startYear + (startMonth - 1 + position) / 12;
    }

    private int monthAt(int position) {
        return (startMonth - 1 + position) % 12 + 1;
    }

    private static Calendar firstDay(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar;
    }

    private static int monthLength(int year, int month) {
        return firstDay(year, month).getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** Re-draws the pages the pager holds (selection and marks). */
    private void refresh() {
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            if (page.getTag() instanceof Integer) {
                bind((LinearLayout) page, (Integer) page.getTag());
            }
        }
    }

    /** Fills a page's 6 x 7 cells, Sunday first; cells outside the month stay empty. */
    private void bind(LinearLayout page, int position) {
        int year = yearAt(position), month = monthAt(position);
        int offset = firstDay(year, month).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int length = monthLength(year, month);
        for (int i = 0; i < 42; i++) {
            TextView cell = (TextView) ((LinearLayout) page.getChildAt(i / 7)).getChildAt(i % 7);
            int day = i - offset + 1;
            boolean inMonth = day >= 1 && day <= length;
            boolean isSelected = inMonth && selected[0] == year && selected[1] == month && selected[2] == day;
            boolean marked = inMonth && marks.contains(year + "." + month + "." + day);
            cell.setTag(inMonth ? day : null);
            cell.setText(inMonth ? String.valueOf(day) : "");
            cell.setSelected(isSelected);
            cell.setActivated(marked);
            cell.setTextColor(isSelected ? Color.WHITE : TEXT);
            cell.setTypeface(null, marked ? Typeface.BOLD : Typeface.NORMAL);
            cell.setBackgroundColor(isSelected ? SELECTED_BG : marked ? MARK_BG : Color.TRANSPARENT);
        }
    }

    private void onCellClick(LinearLayout page, View cell) {
        if (!canClick || cell.getTag() == null) {
            return;
        }
        int position = (Integer) page.getTag();
        selected = new int[]{yearAt(position), monthAt(position), (Integer) cell.getTag()};
        refresh();
        if (singleChooseListener != null) {
            singleChooseListener.onSingleChoose(cell, getSingleDate());
        }
    }

    private class MonthAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return count();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Context context = container.getContext();
            int padding = Math.round(10 * context.getResources().getDisplayMetrics().density);
            LinearLayout page = new LinearLayout(context);
            page.setOrientation(LinearLayout.VERTICAL);
            page.setTag(position);
            for (int row = 0; row < 6; row++) {
                LinearLayout week = new LinearLayout(context);
                for (int col = 0; col < 7; col++) {
                    TextView cell = new TextView(context);
                    cell.setGravity(Gravity.CENTER);
                    cell.setPadding(0, padding, 0, padding);
                    cell.setOnClickListener(v -> onCellClick(page, v));
                    week.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
                page.addView(week, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            bind(page, position);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
