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
     * Static and shared by every dialog. The year wheel index is year minus minYear, e.g. 2024 is
     * index 124.
     */
    public static int minYear = 1900;
    public static int maxYear = 2100;

    public LoopView yearLoop, monthLoop, dayLoop;
    public TextView tvTitle, tvCancel, tvFinish;

    public DatePickerDialog(Context context) {
        super(context, R.style.custom_dialog);
        setContentView(R.layout.layout_picker_date);
        initView();
    }

    public interface OnDateSelectedListener {
        void onDateSelected(int[] date);

        void onCancel();
    }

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
     * Makes count labels starting at min. Values below 10 are zero-padded, e.g. range(1, 12) gives
     * "01".."12". Labels are read back with Integer.parseInt, and a count of 0 gives an empty
     * list.
     */
    public static List<String> range(int min, int count) {
        String[] number = new String[count];
        for (int i = min; i < min + count; i++) {
            number[i - min] = (i < 10 ? "0" : "") + i + "";
        }
        return Arrays.asList(number);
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
        public Params p;
        public Context context;

        public Builder(Context context) {
            this.context = context;
            p = new Params();
        }

        public DatePickerDialog create() {
            final DatePickerDialog dialog = new DatePickerDialog(context);
            final Calendar cal = Calendar.getInstance();

            p.yearLoop = dialog.yearLoop;
            p.monthLoop = dialog.monthLoop;
            p.dayLoop = dialog.dayLoop;

            dialog.tvTitle.setText(p.title);
            dialog.tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener is required for both cancel and finish, because it is called
                    // directly.
                    dialog.dismiss();
                    p.listener.onCancel();
                }
            });
            dialog.tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    p.listener.onDateSelected(getSelectedDate());
                }
            });

            // 日
            p.dayLoop.setArrayList(range(1, 31));
            // Starts with 31 days. The real length of the month is applied once the wheels are
            // set, below, and again whenever the year or month listener fires.
            if (p.selectedDay != null) {
                p.dayLoop.setCurrentItem(p.selectedDay - 1);
            } else {
                p.dayLoop.setCurrentItem(cal.get(Calendar.DAY_OF_MONTH) - 1);
            }

            // 年
            p.yearLoop.setArrayList(range(getMinYear(), maxYear - getMinYear() + 1));
            if (p.selectedYear == null) {
                // Converts the year to an index, e.g. 2024 - 1900 = 124.
                p.yearLoop.setCurrentItem(cal.get(Calendar.YEAR) - getMinYear());
            } else {
                p.yearLoop.setCurrentItem(p.selectedYear - getMinYear());
            }
            p.yearLoop.setNotLoop();
            // 月
            p.monthLoop.setArrayList(range(1, 12));
            if (p.selectedMonth != null) {
                p.monthLoop.setCurrentItem(p.selectedMonth - 1);
            } else {
                // Calendar.MONTH is 0-based, so it is already the wheel index: March is 2 and
                // shows "03".
                p.monthLoop.setCurrentItem(cal.get(Calendar.MONTH));
            }
            p.monthLoop.setNotLoop();

            // Shared by the year and month wheels. It clamps to the min/max year and month, then
            // rebuilds the day list to the month's length and keeps the day index when it still
            // fits.
            LoopListener onYearMonthSelectedListener = new LoopListener() {
                @Override
                public void onSelected(int selected) {
                    Calendar cal = Calendar.getInstance();

                    if (p.minYear != null) {
                        if (Integer.parseInt(p.yearLoop.getCurrentItemValue()) == p.minYear) {
                            // Without a minMonth only the year is bounded. The wheel index is
                            // month - 1.
                            if (p.monthLoop != null && p.minMonth != null && Integer.parseInt(p.monthLoop.getCurrentItemValue()) < p.minMonth) {
                                p.monthLoop.setCurrentItem(p.minMonth - 1);
                            }
                        } else if (Integer.parseInt(p.yearLoop.getCurrentItemValue()) < p.minYear) {
                            p.yearLoop.setCurrentItem(p.minYear - getMinYear());
                        }
                    }
                    if (p.maxYear != null) {
                        if (Integer.parseInt(p.yearLoop.getCurrentItemValue()) == p.maxYear) {
                            if (p.maxMonth != null && Integer.parseInt(p.monthLoop.getCurrentItemValue()) > p.maxMonth) {
                                p.monthLoop.setCurrentItem(p.maxMonth - 1);
                            }
                        } else if (Integer.parseInt(p.yearLoop.getCurrentItemValue()) > p.maxYear) {
                            p.yearLoop.setCurrentItem(p.maxYear - getMinYear());
                        }
                    }
                    // Sets the date to the 1st of the selected month. Rolling the day back by one
                    // wraps within that month to its last day, e.g. February 2024 gives 29.
                    cal.set(Integer.parseInt(p.yearLoop.getCurrentItemValue()),
                            Integer.parseInt(p.monthLoop.getCurrentItemValue()) - 1, 1);
                    cal.roll(Calendar.DAY_OF_MONTH, false);
                    int days = cal.get(Calendar.DAY_OF_MONTH);
                    int currentDayItem = p.dayLoop.getCurrentItem();
                    p.dayLoop.setArrayList(range(1, days));
                    // Clamps the day, e.g. index 30 (the 31st) moving to April (30 days) becomes
                    // index 29.
                    if (currentDayItem >= days) {
                        currentDayItem = days - 1;
                    }
                    p.dayLoop.setCurrentItem(currentDayItem);
                }
            };

            // Day bounds only apply when a full min or max date is set and the current year and
            // month equal it.
            LoopListener onDateSelectedListener = new LoopListener() {
                @Override
                public void onSelected(int selected) {
                    if (p.minYear != null && p.minMonth != null && p.minDay != null &&
                            Integer.parseInt(p.yearLoop.getCurrentItemValue()) == p.minYear &&
                            Integer.parseInt(p.monthLoop.getCurrentItemValue()) == p.minMonth &&
                            Integer.parseInt(p.dayLoop.getCurrentItemValue()) < p.minDay) {
                        p.dayLoop.setCurrentItem(p.minDay - 1);
                    }
                    if (p.maxYear != null && p.maxMonth != null && p.maxDay != null &&
                            Integer.parseInt(p.yearLoop.getCurrentItemValue()) == p.maxYear &&
                            Integer.parseInt(p.monthLoop.getCurrentItemValue()) == p.maxMonth &&
                            Integer.parseInt(p.dayLoop.getCurrentItemValue()) > p.maxDay) {
                        p.dayLoop.setCurrentItem(p.maxDay- 1);
                    }
                }
            };

            p.yearLoop.setListener(onYearMonthSelectedListener);
            p.monthLoop.setListener(onYearMonthSelectedListener);
            p.dayLoop.setListener(onDateSelectedListener);
            onYearMonthSelectedListener.onSelected(p.monthLoop.getCurrentItem());

            return dialog;
        }

        /**
         * Returns {year, month 1-12, day} parsed from the wheel labels, not from their indexes.
         */
        public final int[] getSelectedDate() {
            int[] date = new int[3];
            date[0] = Integer.parseInt(p.yearLoop.getCurrentItemValue());
            date[1] = Integer.parseInt(p.monthLoop.getCurrentItemValue());
            date[2] = Integer.parseInt(p.dayLoop.getCurrentItemValue());
            return date;
        }

        /**
         * Only a bound for clamping; the wheel still spans the static minYear..maxYear.
         */
        public Builder setMaxYear(int year) {
            p.maxYear = year;
            return this;
        }

        /**
         * An absolute year, turned into an index by subtracting minYear, so it must lie inside the
         * static range.
         */
        public Builder setSelectedYear(int selectedYear) {
            p.selectedYear = selectedYear;
            return this;
        }

        public Builder setOnDateSelectedListener(OnDateSelectedListener listener) {
            p.listener = listener;
            return this;
        }
    }

}
