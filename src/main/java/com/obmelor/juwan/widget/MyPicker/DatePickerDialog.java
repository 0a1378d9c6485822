/*
 * Bottom dialog with year, month and day wheels. The constructor inflates the layout and styles
 * the window. Builder.create fills the wheels from Params or from today's date. One listener,
 * shared by the year and month wheels, clamps to the optional year and month bounds and resizes
 * the day wheel to the month's length. A day listener clamps to minDay and maxDay. Finish returns
 * {year, month, day} parsed from the wheel labels, and cancel calls onCancel.
 */
package com.obmelor.juwan.widget.MyPicker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obmelor.juwan.R;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class DatePickerDialog extends Dialog {
    /**
     * Static and shared by every dialog: the year wheel always lists minYear to maxYear, 201
     * labels with these values, while Params.minYear and maxYear only clamp within that list.
     */
    public static int minYear = 1900;
    public static int maxYear = 2100;

    public LoopView yearLoop, monthLoop, dayLoop;
    public TextView tvTitle, tvCancel, tvFinish;

    /**
     * Views are looked up right after setContentView, so the wheels and text fields exist before
     * Builder.create uses them.
     */
    public DatePickerDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.layout_picker_date);
        initView();
    }

    /**
     * Both callbacks run after the dialog is dismissed; date holds year, month from 1 to 12, and
     * day.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int[] date);

        void onCancel();
    }

    /**
     * The Integer bounds are optional and null means unchecked; only maxYear and selectedYear have
     * Builder setters.
     */
    public static class Params {
        public String title;

        public Integer minYear, maxYear;
        public Integer selectedYear, selectedMonth, selectedDay;

        public Integer minMonth, maxMonth;
        public Integer minDay, maxDay;

        public boolean lightTheme = true;
        public boolean cancelableOnTouch = true;
        public OnDateSelectedListener listener;
        public LoopView yearLoop;
        public LoopView monthLoop;
        public LoopView dayLoop;
    }

    /**
     * Returns count labels starting at min, zero-padded below 10: range(8, 3) gives "08", "09",
     * "10". Arrays.asList returns a fixed-size list backed by the array.
     */
    public static List<String> range(int min, int count) {
        String[] labels = new String[count];
        for (int i = min; i < min + count; i++) {
            labels[i - min] = (i < 10 ? "0" : "") + i + "";
        }
        return Arrays.asList(labels);
    }

    public static int getMinYear() {
        return minYear;
    }

    public final void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        tvFinish = findViewById(R.id.tv_finish);
        yearLoop = findViewById(R.id.loop_year);
        monthLoop = findViewById(R.id.loop_month);
        dayLoop = findViewById(R.id.loop_day);

        setCanceledOnTouchOutside(true);
        setCancelable(true);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.Animation_Bottom_Rising);
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    public static class Builder {
        public Params params;
        public Context context;

        public Builder(Context context) {
            this.context = context;
            params = new Params();
        }

        /**
         * Each call creates a new dialog and points params at its wheels, so getSelectedDate reads
         * the most recently created dialog.
         */
        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            final Calendar cal = Calendar.getInstance();

            params.yearLoop = dialog.yearLoop;
            params.monthLoop = dialog.monthLoop;
            params.dayLoop = dialog.dayLoop;

            dialog.tvTitle.setText(params.title);
            dialog.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Both buttons call params.listener, so setOnDateSelectedListener must come
                    // before a tap.
                    params.listener.onCancel();
                }
            });
            dialog.tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    params.listener.onDateSelected(getSelectedDate());
                }
            });

            // 日
            params.dayLoop.setArrayList(range(1, 31));
            // Starts with 31 days. The real length of the month is applied once the wheels are
            // set, below, and again whenever the year or month listener fires.
            if (params.selectedDay != null) {
                // Wheel indexes are zero-based, so day 15 is index 14.
                params.dayLoop.setCurrentItem(params.selectedDay - 1);
            } else {
                params.dayLoop.setCurrentItem(cal.get(Calendar.DAY_OF_MONTH) - 1);
            }

            // 年
            params.yearLoop.setArrayList(range(getMinYear(), maxYear - getMinYear() + 1));
            if (params.selectedYear == null) {
                // The year index is the offset from minYear: with minYear 1900, 2024 is index 124.
                params.yearLoop.setCurrentItem(cal.get(Calendar.YEAR) - getMinYear());
            } else {
                params.yearLoop.setCurrentItem(params.selectedYear - getMinYear());
            }
            params.yearLoop.setNotLoop();
            // 月
            params.monthLoop.setArrayList(range(1, 12));
            if (params.selectedMonth != null) {
                params.monthLoop.setCurrentItem(params.selectedMonth - 1);
            } else {
                // Calendar.MONTH is already zero-based, so it is the wheel index without
                // subtracting one.
                params.monthLoop.setCurrentItem(cal.get(Calendar.MONTH));
            }
            params.monthLoop.setNotLoop();

            // The passed index is ignored; the year and month are read back from the wheel labels.
            LoopListener onYearMonthSelectedListener = new LoopListener() {
                @Override
                public void onSelected(int selected) {
                    Calendar cal = Calendar.getInstance();

                    if (params.minYear != null) {
                        if (Integer.parseInt(params.yearLoop.getCurrentItemValue()) == params.minYear) {
                            // Without a minMonth only the year is bounded. The wheel index is
                            // month - 1.
                            if (params.monthLoop != null && params.minMonth != null && Integer.parseInt(params.monthLoop.getCurrentItemValue()) < params.minMonth) {
                                params.monthLoop.setCurrentItem(params.minMonth - 1);
                            }
                        } else if (Integer.parseInt(params.yearLoop.getCurrentItemValue()) < params.minYear) {
                            // Below the lower bound, the year wheel moves to minYear itself.
                            params.yearLoop.setCurrentItem(params.minYear - getMinYear());
                        }
                    }
                    if (params.maxYear != null) {
                        if (Integer.parseInt(params.yearLoop.getCurrentItemValue()) == params.maxYear) {
                            // At maxYear, a later month is pulled back to maxMonth, index maxMonth
                            // - 1.
                            if (params.maxMonth != null && Integer.parseInt(params.monthLoop.getCurrentItemValue()) > params.maxMonth) {
                                params.monthLoop.setCurrentItem(params.maxMonth - 1);
                            }
                        } else if (Integer.parseInt(params.yearLoop.getCurrentItemValue()) > params.maxYear) {
                            params.yearLoop.setCurrentItem(params.maxYear - getMinYear());
                        }
                    }
                    // Setting day 1 and rolling DAY_OF_MONTH back one wraps within the month to
                    // its last day: for February 2024, day 1 rolls to 29.
                    cal.set(Integer.parseInt(params.yearLoop.getCurrentItemValue()),
                            Integer.parseInt(params.monthLoop.getCurrentItemValue()) - 1, 1);
                    cal.roll(Calendar.DAY_OF_MONTH, false);
                    int days = cal.get(Calendar.DAY_OF_MONTH);
                    int currentDayItem = params.dayLoop.getCurrentItem();
                    params.dayLoop.setArrayList(range(1, days));
                    // The previous day index is kept where it fits: day 31 (index 30) switched to
                    // April's 30 days becomes index 29, day 30.
                    if (currentDayItem >= days) {
                        currentDayItem = days - 1;
                    }
                    params.dayLoop.setCurrentItem(currentDayItem);
                }
            };

            // Clamps only when all three parts of a bound are set and the year and month wheels
            // sit exactly on that bound's year and month.
            LoopListener onDaySelectedListener = new LoopListener() {
                @Override
                public void onSelected(int selected) {
                    if (params.minYear != null && params.minMonth != null && params.minDay != null &&
                            Integer.parseInt(params.yearLoop.getCurrentItemValue()) == params.minYear &&
                            Integer.parseInt(params.monthLoop.getCurrentItemValue()) == params.minMonth &&
                            Integer.parseInt(params.dayLoop.getCurrentItemValue()) < params.minDay) {
                        params.dayLoop.setCurrentItem(params.minDay - 1);
                    }
                    if (params.maxYear != null && params.maxMonth != null && params.maxDay != null &&
                            Integer.parseInt(params.yearLoop.getCurrentItemValue()) == params.maxYear &&
                            Integer.parseInt(params.monthLoop.getCurrentItemValue()) == params.maxMonth &&
                            Integer.parseInt(params.dayLoop.getCurrentItemValue()) > params.maxDay) {
                        params.dayLoop.setCurrentItem(params.maxDay- 1);
                    }
                }
            };

            params.yearLoop.setListener(onYearMonthSelectedListener);
            params.monthLoop.setListener(onYearMonthSelectedListener);
            params.dayLoop.setListener(onDaySelectedListener);
            // Called once by hand so the initial selection gets the right month length and year
            // and month bounds before the dialog shows.
            onYearMonthSelectedListener.onSelected(params.monthLoop.getCurrentItem());

            return dialog;
        }

        /**
         * Parses the zero-padded labels, so "09" becomes 9.
         */
        public final int[] getSelectedDate() {
            int[] date = new int[3];
            date[0] = Integer.parseInt(params.yearLoop.getCurrentItemValue());
            date[1] = Integer.parseInt(params.monthLoop.getCurrentItemValue());
            date[2] = Integer.parseInt(params.dayLoop.getCurrentItemValue());
            return date;
        }

        /**
         * Sets only the upper clamp; the wheel still lists years up to the static maxYear.
         */
        public Builder setMaxYear(int year) {
            params.maxYear = year;
            return this;
        }

        public Builder setSelectedYear(int selectedYear) {
            params.selectedYear = selectedYear;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            params.listener = listener;
            return this;
        }
    }

}
