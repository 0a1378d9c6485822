/*
 * Shows a full-screen city chooser dialog and reports the chosen row. A process-wide CityPicker
 * singleton holds the settings: fragment manager, animation and pick listener. Callers configure
 * it through chained setters and then call show(). The nested DialogFragment reads the animation
 * settings when it starts and the listener when a row is picked. It loads cities from
 * CityDBManager, puts history and hot-city header rows first, and filters the list live from the
 * search box.
 */
package com.obmelor.juwan.ui.searchcity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelor.juwan.R;
import com.obmelor.juwan.data.model.SortModel;
import com.obmelor.juwan.utils.DataHelper;
import com.obmelor.juwan.widget.SideIndexBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen city picker over the city table: search box, history and hot cities on top, the
 * cities by initial below, and a side index. The pick goes to the OnPickListener as a City.
 */
public class CityPicker {

    /**
     * One shared instance. Settings from the last configuration stay in place for later show()
     * calls unless overwritten.
     */
    public static CityPicker instance;

    public FragmentManager fragmentManager;
    public boolean enableAnim;
    public int animStyle;
    public OnPickListener onPickListener;

    /**
     * synchronized so two threads calling at once cannot create two instances.
     */
    public static synchronized CityPicker getInstance() {
        if (instance == null) {
            instance = new CityPicker();
        }
        return instance;
    }

    public CityPicker enableAnimation(boolean enable) {
        this.enableAnim = enable;
        return this;
    }

    public CityPicker setAnimationStyle(int styleRes) {
        this.animStyle = styleRes;
        return this;
    }

    public CityPicker setFragmentManager(FragmentManager fm) {
        this.fragmentManager = fm;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.onPickListener = listener;
        return this;
    }

    /**
     * fragmentManager must have been set first. A new dialog fragment is created on each call, all
     * shown under the tag "CityPicker".
     */
    public void show() {
        CityPickerDialogFragment fragment = new CityPickerDialogFragment();
        fragment.show(fragmentManager, "CityPicker");
    }

    /**
     * The dialog itself. It reads the listener and animation from the shared CityPicker when it
     * is built.
     */
    public static class CityPickerDialogFragment extends DialogFragment {

        public RecyclerView recyclerView;
        public TextView overlayTextView;
        public View emptyView;
        public SideIndexBar sideIndexBar;
        public EditText searchBox;
        public LinearLayoutManager layoutManager;
        /**
         * allCities is the full table plus the two header rows. An empty search keyword restores
         * it.
         */
        public CityListAdapter adapter;
        public List<City> allCities;
        public CityDBManager dbManager;

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // The style has to be set here, before the dialog is created, for it to apply.
            setStyle(STYLE_NO_TITLE, R.style.CityPickerStyle);
        }

        @Nullable
        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.cp_dialog_city_picker, container, false);
            recyclerView = view.findViewById(R.id.cp_city_recyclerview);
            overlayTextView = view.findViewById(R.id.cp_overlay);
            emptyView = view.findViewById(R.id.cp_empty_view);
            sideIndexBar = view.findViewById(R.id.cp_side_index_bar);
            searchBox = view.findViewById(R.id.cp_search_box);

            dbManager = new CityDBManager(getContext());
            // Wrapped in a new ArrayList so the two header rows can be inserted at the front.
            allCities = new ArrayList<>(dbManager.getAllCities());
            // CityListAdapter expects the history row at 0 and the hot row at 1.
            allCities.add(0, new HistoryCity("历史搜索", "", "0"));
            allCities.add(1, new HotCity("热门城市", "", "0"));

            layoutManager = new LinearLayoutManager(getContext());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            // Added at index 0 on purpose: filterCities fetches it back with
            // getItemDecorationAt(0) to swap its data.
            recyclerView.addItemDecoration(new SectionItemDecoration(getContext(), allCities), 0);
            adapter = new CityListAdapter(getContext(), allCities, hotCities(), historyCities());
            adapter.setLayoutManager(layoutManager);
            adapter.setListener(new InnerListener() {
                @Override
                public void onItemSelected(int position, SortModel city) {
                    // The dialog closes first. The listener is read from the singleton at pick
                    // time, so a listener set after show() is still used.
                    dismiss();
                    OnPickListener listener = CityPicker.getInstance().onPickListener;
                    if (listener != null) {
                        listener.onPick(position, city);
                    }
                }
            });
            recyclerView.setAdapter(adapter);

            sideIndexBar.setOverlayTextView(overlayTextView)
                    .setIndexListener(new SideIndexBar.OnIndexTouchedChangedListener() {
                        @Override
                        public void onIndexTouched(String index, int position) {
                            // The side index letter is passed on, and the adapter finds and
                            // scrolls to that section.
                            adapter.scrollToSection(index);
                        }
                    });

            searchBox.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Trimming means input of only spaces counts as empty and brings back the full
                    // list.
                    filterCities(s.toString().trim());
                }
            });
            view.findViewById(R.id.cp_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            return view;
        }

        @Override
        public void onStart() {
            super.onStart();
            // Done in onStart because the dialog window exists by then. MATCH_PARENT on both axes
            // makes the dialog fill the screen.
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                // The animation style is applied only when enabled, so a style set without
                // enableAnimation(true) is ignored.
                if (CityPicker.getInstance().enableAnim) {
                    window.setWindowAnimations(CityPicker.getInstance().animStyle);
                }
            }
        }

        /**
         * An empty keyword shows the whole table again; otherwise the cities whose name contains
         * it, or the empty view when none does.
         */
        public void filterCities(String keyword) {
            List<City> result;
            if (TextUtils.isEmpty(keyword)) {
                result = allCities;
            } else {
                result = dbManager.searchCities(keyword);
            }
            // A null or empty search result hides the list and shows the empty view. The previous
            // data stays in the adapter until a non-empty result arrives.
            if (result == null || result.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                ((SectionItemDecoration) recyclerView.getItemDecorationAt(0)).setData(result);
                adapter.setData(result);
            }
        }

        /**
         * The cities picked before, newest first, as NearByFragment stores them.
         */
        public List<HistoryCity> historyCities() {
            List<HistoryCity> list = new ArrayList<>();
            // Reads the list saved under "search_city_history". If nothing is saved, the result is
            // an empty list rather than null.
            List<City> saved = DataHelper.loadObject(getContext(), "search_city_history");
            if (saved != null) {
                for (City city : saved) {
                    // Each saved City is copied into a HistoryCity carrying its name, province and
                    // code, keeping the saved order.
                    list.add(new HistoryCity(city.getName(), city.getProvince(), city.getCode()));
                }
            }
            return list;
        }

        public List<HotCity> hotCities() {
            List<HotCity> list = new ArrayList<>();
            // A fixed list of four cities with empty codes, in this order.
            list.add(new HotCity("北京", "北京", ""));
            list.add(new HotCity("上海", "上海", ""));
            list.add(new HotCity("广州", "广东", ""));
            list.add(new HotCity("深圳", "广东", ""));
            return list;
        }
    }
}
