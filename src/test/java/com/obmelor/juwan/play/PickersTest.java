/*
 * Checks the search-based city picker and the two MyPicker wheel dialogs, all hosted by an
 * InviteActivity. Wheels are moved by synthesised touch drags: drag turns a row count into pixels
 * from the wheel's row height and lets the scroll settle before any value is read. The province
 * wheel drives the city wheel, and on finish the listener gets code and name pairs for both. The
 * date dialog is checked for its preset year, clamping to the maximum year, a preset month and day
 * cut to the month's length, and a minimum year set on its own.
 */
package com.obmelor.juwan.play;

import android.app.Dialog;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.obmelor.juwan.R;
import com.obmelor.juwan.data.model.SortModel;
import com.obmelor.juwan.ui.invite.InviteActivity;
import com.obmelor.juwan.ui.searchcity.City;
import com.obmelor.juwan.ui.searchcity.CityPicker;
import com.obmelor.juwan.widget.MyPicker.CityPickerDialog;
import com.obmelor.juwan.widget.MyPicker.DatePickerDialog;
import com.obmelor.juwan.widget.MyPicker.LoopView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The city picker and the province/city and date wheels, and the invite screen. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest extends PlayTestBase {

    /** Drags a wheel by rows (positive: towards later rows) and lets it settle. */
    static void drag(LoopView wheel, int rows) throws Exception {
        // Moving the finger up by step pixels scrolls towards later rows; a negative rows value
        // drags downward.
        float step = wheel.rowHeight() * rows;
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 500, 0));
        // The gesture spans 20 seconds, so its speed is tiny and the row count, not a fling,
        // decides where the wheel lands.
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_MOVE, 50, 500 - step, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20000, MotionEvent.ACTION_UP, 50, 500 - step, 0));
        // An always-true await only lets pending main-thread work, such as the settle, run before
        // the caller reads the wheel.
        await(() -> true);
    }

    @Test
    public void cityPickerReturnsTheCityPicked() throws Exception {
        loginAs(newUser());
        InviteActivity host = Robolectric.buildActivity(InviteActivity.class).setup().get();
        // Confirms the host is fully set up before the picker is attached to its fragment manager.
        assertEquals("邀约", host.getTitle().toString());
        // A one-slot array lets the lambda store the city, since captured locals must be
        // effectively final.
        SortModel[] picked = new SortModel[1];
        CityPicker.getInstance().enableAnimation(true).setAnimationStyle(R.style.DefaultCityPickerAnimation)
                .setFragmentManager(host.getSupportFragmentManager())
                .setOnPickListener((position, city) -> picked[0] = city).show();
        // The picker is a DialogFragment tagged "CityPicker"; await retries until its dialog
        // exists.
        Dialog dialog = await(() -> ((DialogFragment) host.getSupportFragmentManager().findFragmentByTag("CityPicker")).getDialog());
        View view = dialog.getWindow().getDecorView();
        ((EditText) view.findViewById(R.id.cp_search_box)).setText("杭");
        clickText(view, "杭州");
        assertEquals("杭州", picked[0].getName());
        // The listener receives a SortModel, but a search hit is a City that also carries its
        // province.
        assertEquals("浙江", ((City) picked[0]).getProvince());
    }

    @Test
    public void wheelsReturnTheProvinceCityAndDate() throws Exception {
        InviteActivity host = Robolectric.buildActivity(InviteActivity.class).setup().get();
        List<String[]>[] region = new List[1];
        CityPickerDialog area = new CityPickerDialog.Builder(host).setOnAreaSelectedListener(r -> region[0] = r).create();
        area.show();
        drag(area.findViewById(R.id.loop_province), 2);   // 广东省
        // Two rows down the refilled city wheel of the third province gives that province's third
        // city.
        drag(area.findViewById(R.id.loop_city), 2);
        assertEquals("珠海市", ((LoopView) area.findViewById(R.id.loop_city)).getCurrentItemValue());
        // Going back to a province with a single city must reset the city wheel, or its old index
        // would point past the list.
        drag(area.findViewById(R.id.loop_province), -2);  // back to 北京市, which has one city
        area.findViewById(R.id.tx_finish).performClick();
        // Each entry is a code and a name, and the city code extends the province code.
        assertArrayEquals(new String[]{"11", "北京市"}, region[0].get(0));
        assertArrayEquals(new String[]{"1101", "北京市"}, region[0].get(1));

        int[][] date = new int[1][];
        DatePickerDialog.OnDateSelectedListener listener = new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] d) {
                date[0] = d;
            }

            @Override
            public void onCancel() {
            }
        };
        DatePickerDialog dates = new DatePickerDialog.Builder(host).setMaxYear(2018).setSelectedYear(1995)
                .setOnDateSelectedListener(listener).create();
        dates.show();
        // Finishing without moving any wheel returns the preset year.
        dates.findViewById(R.id.tv_finish).performClick();
        assertEquals(1995, date[0][0]);
        // A year past the maximum is pulled back to it.
        dates.show();
        // Thirty rows go past the end of the year list, so the result is the maximum year.
        drag(dates.findViewById(R.id.loop_year), 30);
        dates.findViewById(R.id.tv_finish).performClick();
        assertEquals(2018, date[0][0]);

        // Preset month and day numbers open there, cut to the month's length; a minimum year alone bounds the year.
        DatePickerDialog.Builder preset = new DatePickerDialog.Builder(host).setSelectedYear(1996).setOnDateSelectedListener(listener);
        // Months count from 1, so 2 is February, and day 31 lies past its end.
        preset.params.selectedMonth = 2;
        preset.params.selectedDay = 31;
        preset.params.minYear = 1995;
        DatePickerDialog february = preset.create();
        february.show();
        february.findViewById(R.id.tv_finish).performClick();
        // The preset year is a leap year, so day 31 is cut to 29.
        assertArrayEquals(new int[]{1996, 2, 29}, date[0]);
        february.show();
        // One row back reaches the minimum year, a common year whose February has 28 days, so the
        // day is cut again.
        drag(february.findViewById(R.id.loop_year), -1);
        february.findViewById(R.id.tv_finish).performClick();
        assertArrayEquals(new int[]{1995, 2, 28}, date[0]);
    }
}
