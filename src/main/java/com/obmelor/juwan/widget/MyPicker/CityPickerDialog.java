/*
 * Bottom dialog with two wheels for choosing a province and one of its cities. Builder.create
 * reads the pca-code.json asset, parses it into AreaJson trees and flattens them with
 * BuildAreaModel. It fills the province wheel and refills the city wheel whenever the province
 * changes. The wheels are kept in the shared Params object, and the finish button reads their
 * positions back through getSelection to pass {code, name} pairs to the listener.
 */
package com.obmelor.juwan.widget.MyPicker;

import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.obmelor.juwan.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityPickerDialog extends Dialog {

    /**
     * Set by applyParams at the end of Builder.create; it is the same object the Builder holds.
     */
    public Params params;

    public CityPickerDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public final void applyParams(Params params) {
        this.params = params;
    }

    /**
     * Callback invoked with the selected province and city as {code, name} pairs.
     */
    public interface OnAreaSelectedListener {

        void onAreaSelected(List<String[]> region);
    }

    /**
     * setOnAreaSelectedListener must come before the finish button is tapped, because that click
     * calls the listener directly.
     */
    public static class Builder {

        public final Params params;
        public final Context context;
        public boolean cancelable = true;

        public Builder(Context context) {
            this.context = context;
            this.params = new Params();
        }

        public Builder setOnAreaSelectedListener(OnAreaSelectedListener callback) {
            params.callback = callback;
            return this;
        }

        /**
         * Reads both wheels stored in params, so it works only after create; province index 2 with
         * city index 0 gives [[areaList[2].code, province value], [areaList[2].childs[0].code,
         * city value]].
         */
        public final List<String[]> getSelection(ArrayList<AreaJson> areaList) {

            List<String[]> selectedRegion = new ArrayList<>();

            selectedRegion.add(new String[]{areaList.get(params.provinceLoop.getCurrentItem()).code, params.provinceLoop.getCurrentItemValue()});
            selectedRegion.add(new String[]{areaList.get(params.provinceLoop.getCurrentItem()).childs.get(params.cityLoop.getCurrentItem()).code, params.cityLoop.getCurrentItemValue()});

            return selectedRegion;
        }

        /**
         * Converts each array element with Gson; on any exception it prints the stack trace and
         * returns the provinces parsed so far, which may be none.
         */
        public ArrayList<AreaJson> parseAreaJson(String json) {

            ArrayList<AreaJson> areaList = new ArrayList<>();
            try {
                JSONArray jsonArray = new JSONArray(json);
                JSONObject jsonObject;
                Gson gson = new Gson();

                for (int i = 0; i < jsonArray.length(); i++) {
                    jsonObject = jsonArray.optJSONObject(i);
                    areaList.add(gson.fromJson(jsonObject.toString(), AreaJson.class));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return areaList;
        }

        /**
         * Each call re-reads and re-parses the asset and builds a new dialog.
         */
        public CityPickerDialog create() {
            ArrayList<AreaJson> areaList = parseAreaJson(readAsset(context, "pca-code.json"));
            BuildAreaModel buildAreaModel = new BuildAreaModel(areaList);

            int themeResId;
            if (params.lightTheme) {
                themeResId = R.style.Theme_Light_NoTitle_Dialog;
            } else {
                themeResId = R.style.Theme_Light_NoTitle_NoShadow_Dialog;
            }
            CityPickerDialog dialog = new CityPickerDialog(
                    context, themeResId);
            View view = LayoutInflater.from(context).inflate(R.layout.layout_picker_area, null);
            //完成选择地区
            view.findViewById(R.id.tx_finish).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // Provinces without cities already carry a placeholder child from
                    // BuildAreaModel, so getSelection's city lookup has an entry to read.
                    params.callback.onAreaSelected(getSelection(areaList));
                }
            });
            //取消
            view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            //省份
            LoopView loopProvince = view.findViewById(R.id.loop_province);
            loopProvince.setNotLoop();
            loopProvince.setArrayList(buildAreaModel.provinceNames);
            // initialIndex, 0 by default, is applied to both wheels.
            loopProvince.setCurrentItem(params.initialIndex);
            //城市
            LoopView loopCity = view.findViewById(R.id.loop_city);
            loopCity.setNotLoop();
            // The city wheel starts with the first province's cities, whatever province index was
            // set above.
            loopCity.setArrayList(buildAreaModel.cityNamesByProvince.get(0));
            loopCity.setCurrentItem(params.initialIndex);


            loopProvince.setListener(new LoopListener() {
                @Override
                public void onSelected(int index) {
                    // Swaps in the chosen province's city list; the city wheel's index is not
                    // reset here.
                    loopCity.setArrayList(buildAreaModel.cityNamesByProvince.get(index));
                }
            });

            loopCity.setListener(new LoopListener() {
                @Override
                public void onSelected(int index) {
                }
            });


            // Full-width, content-height window pinned to the bottom with a rising animation.
            Window window = dialog.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.Animation_Bottom_Rising);
            dialog.setContentView(view);
            // cancelableOnTouch controls both outside-touch and back-key cancellation.
            dialog.setCanceledOnTouchOutside(params.cancelableOnTouch);
            dialog.setCancelable(params.cancelableOnTouch);


            params.provinceLoop = loopProvince;
            params.cityLoop = loopCity;
            dialog.applyParams(this.params);

            return dialog;
        }

        /**
         * Joins lines without separators; on an IOException it returns whatever was read, possibly
         * an empty string.
         */
        public String readAsset(Context context, String fileName) {
            StringBuilder builder = new StringBuilder();
            try {
                AssetManager assetManager = context.getAssets();
                BufferedReader reader = new BufferedReader(new InputStreamReader(
                        assetManager.open(fileName)));
                String line;
                while ((line = reader.readLine()) != null) {
                    builder.append(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return builder.toString();

        }
    }


    /**
     * Private, so callers change only the listener, through the Builder; every other field keeps
     * its default.
     */
    private static final class Params {

        public boolean lightTheme = true;
        public boolean cancelableOnTouch = true;
        public OnAreaSelectedListener callback;
        public int initialIndex = 0;
        public LoopView provinceLoop;
        public LoopView cityLoop;
    }
}
