/*
 * Shows a two-page pager under a sliding tab strip, the nearby list and a placeholder page, and
 * opens a filter popup from the select icon. The popup's four tag groups each start on their first
 * option; tapping a tag only toasts its text, except the city group's second tag, which opens the
 * city picker. Picking a city sets citySelected, and the confirm button calls
 * presenter.releaseData() only when citySelected and gameTypeSelected are both true, otherwise
 * showing a snack message for the first flag that is false. The presenter is injected in
 * initListener.
 */
package com.obmelor.juwan.ui;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.obmelor.juwan.App;
import com.obmelor.juwan.R;
import com.obmelor.juwan.adapter.Adapter_Page;
import com.obmelor.juwan.base.BaseMvpFragment;
import com.obmelor.juwan.data.model.SortModel;
import com.obmelor.juwan.test.PlaceHolderFragment;
import com.obmelor.juwan.ui.nearby.NearByFragment;
import com.obmelor.juwan.ui.searchcity.City;
import com.obmelor.juwan.ui.searchcity.CityPicker;
import com.obmelor.juwan.ui.searchcity.OnPickListener;
import com.obmelor.juwan.widget.flowlayout.FlowLayout;
import com.obmelor.juwan.widget.flowlayout.TagAdapter;
import com.obmelor.juwan.widget.flowlayout.TagFlowLayout;
import com.obmelor.juwan.widget.popupwindow.EasyPopup;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseMvpFragment<MainPresenter> implements MainContract.View {

    /**
     * These five fields are filled by MainFragment_ViewBinding from the inflated layout and
     * cleared again by its unbind.
     */
    @BindView(R.id.tabs)
    public SlidingTabLayout tabs;
    @BindView(R.id.contentViewPager)
    public ViewPager mContentViewPager;
    @BindView(R.id.iv_notice)
    public ImageView ivNotice;
    @BindView(R.id.iv_select)
    public ImageView ivSelect;
    @BindView(R.id.rl_top_menu_nav)
    public RelativeLayout rlTopMenuNav;

    /**
     * Rebuilt on every openScreenPopup call; the flow layout fields below point into the latest
     * popup's views.
     */
    public EasyPopup screenPopup;
    public TagFlowLayout nearFlowLayout;
    public TagFlowLayout playFlowLayout;
    public TagFlowLayout photoFlowLayout;
    public TagFlowLayout cityFlowLayout;

    /**
     * Index 0 of each option array is the default: initViews selects position 0 in every group,
     * and the click listeners read the tapped text by position.
     */
    public String[] nearOptions = {"不限", "最新", "附近"};
    public String[] playOptions = {"不限", "有约玩", "无约玩"};
    public String[] photoOptions = {"不限", "有照片", "无照片"};

    /**
     * Reset to two entries each time the popup opens; position 1 is the entry that opens the city
     * picker.
     */
    public List<String> cityTags = new ArrayList<>();

    /**
     * Both start false. citySelected becomes true after a non-null city pick; both must be true
     * before confirm reaches the presenter.
     */
    public boolean citySelected;
    public boolean gameTypeSelected;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_main;
    }

    @Override
    public void initView() {
        setupPages();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initListener() {
        // Builds a fragment component and injects this fragment, which assigns the presenter used
        // by the confirm button; it must run before confirm is tapped.
        App.getInstance().createFragmentComponent().injectMainFragment(this);
    }

    /**
     * Names the pager positions: Item1 is position 0 and Item2 position 1, and SIZE matches the
     * two pages added in setupPages.
     */
    public enum ContentPage {
        Item1(0), Item2(1);

        public static final int SIZE = 2;

        public final int position;

        ContentPage(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }

        /**
         * Any position other than 1 falls to the default branch, so getPage(1) gives Item2 while
         * getPage(0), getPage(5) and getPage(-1) all give Item1.
         */
        public static ContentPage getPage(int position) {
            switch (position) {
                case 0:
                default:
                    return Item1;
                case 1:
                    return Item2;
            }
        }
    }

    public final void setupPages() {
        // The pages are nested in this fragment, so they go into its child fragment manager.
        Adapter_Page contentAdapter = new Adapter_Page(getChildFragmentManager());
        contentAdapter.addFragment(NearByFragment.newInstance(), "附近");
        contentAdapter.addFragment(PlaceHolderFragment.newInstance(), "新人");
        // The adapter's page order fixes the positions: 0 is the nearby list and 1 the
        // placeholder, matching ContentPage.
        mContentViewPager.setAdapter(contentAdapter);
        mContentViewPager.setCurrentItem(0, false);
        mContentViewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // setViewPager reads the titles from the pager's adapter, so it comes after setAdapter.
        tabs.setViewPager(mContentViewPager);
        tabs.setCurrentTab(0);

        ivSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openScreenPopup();
            }
        });
    }

    public final void openScreenPopup() {
        // A new popup is built and shown on each tap, sized to the full screen width and closable
        // by touching outside; the dismiss listener does nothing.
        screenPopup = EasyPopup.create()
                .setContentView(getContext(), R.layout.dialog_screen)
                .setFocusAndOutsideEnable(true)
                .setWidth(ScreenUtils.getScreenWidth())
                .setOnDismissListener(new PopupWindow.OnDismissListener() {

                    @Override
                    public void onDismiss() {

                    }
                })
                .setOnViewListener(new EasyPopup.OnViewListener() {
                    @Override
                    public void initViews(View v) {
                        Button btnConfirm = v.findViewById(R.id.btn_confirm);

                        // Looked up inside the popup's inflated dialog_screen view and stored in
                        // fields that are replaced on each open.
                        nearFlowLayout = v.findViewById(R.id.flow_near);
                        playFlowLayout = v.findViewById(R.id.flow_play);
                        photoFlowLayout = v.findViewById(R.id.flow_has_photo);
                        cityFlowLayout = v.findViewById(R.id.flow_city);

                        // Each group's adapter inflates one item_dialog_screen TextView per option
                        // and sets its text; the near, play and photo groups differ in their
                        // option array and in the layout passed as parent.
                        nearFlowLayout.setAdapter(new TagAdapter<String>(nearOptions) {

                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_screen,
                                        nearFlowLayout, false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                        nearFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Returning true marks the click handled; the tap only shows the
                                // option text and stores nothing.
                                Toast.makeText(getActivity(), nearOptions[position], Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        });
                        // Highlights option 0, the first entry in nearOptions, as the starting
                        // choice.
                        nearFlowLayout.getAdapter().setSelectedPosition(0);

                        playFlowLayout.setAdapter(new TagAdapter<String>(playOptions) {

                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_screen,
                                        playFlowLayout, false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                        playFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                Toast.makeText(getActivity(), playOptions[position], Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        });
                        playFlowLayout.getAdapter().setSelectedPosition(0);

                        photoFlowLayout.setAdapter(new TagAdapter<String>(photoOptions) {

                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_screen,
                                        photoFlowLayout, false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                        photoFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                Toast.makeText(getActivity(), photoOptions[position], Toast.LENGTH_SHORT).show();
                                return true;
                            }
                        });
                        photoFlowLayout.getAdapter().setSelectedPosition(0);

                        // A fresh list is built before its adapter is created, so the list from an
                        // earlier open is not reused.
                        cityTags = new ArrayList<>();
                        cityTags.add("不限");
                        cityTags.add("选择城市");

                        cityFlowLayout.setAdapter(new TagAdapter<String>(cityTags) {

                            @Override
                            public View getView(FlowLayout parent, int position, String s) {
                                TextView tv = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_screen,
                                        photoFlowLayout, false);
                                tv.setText(s);
                                return tv;
                            }
                        });
                        cityFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {
                                // Only position 1 acts; tapping position 0 is consumed without
                                // setting citySelected.
                                if(position == 1) {
                                    openCityPicker();

                                }
                                return true;
                            }
                        });
                        cityFlowLayout.getAdapter().setSelectedPosition(0);


                        btnConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Checks run in order, so with neither flag set only the city
                                // message is shown; releaseData runs only when both flags are
                                // true.
                                if (!citySelected) {
                                    showSnackMessage("请选择城市");
                                } else if (!gameTypeSelected) {
                                    showSnackMessage("请选择游戏种类");
                                } else {
                                    presenter.releaseData();
                                }
                            }
                        });
                    }
                })
                .apply();
        screenPopup.showAtAnchorView(rlTopMenuNav, 2, 0);
    }

    public final void openCityPicker() {
        CityPicker cityPicker = CityPicker.getInstance();
        cityPicker.enableAnimation(true);
        cityPicker.setAnimationStyle(R.style.DefaultCityPickerAnimation);
        // The fragment manager comes from the hosting activity, so getActivity() must be non-null
        // when the picker is opened.
        cityPicker.setFragmentManager(getActivity().getSupportFragmentManager());
        cityPicker.setOnPickListener(new OnPickListener() {
            @Override
            public void onPick(int position, SortModel data) {
                // A null pick leaves citySelected unchanged; any non-null pick is cast to City, so
                // a SortModel of another type would throw ClassCastException, and citySelected
                // stays true afterwards since nothing in this class resets it.
                if (data != null) {
                    City city = (City) data;
                    citySelected = true;
                    Toast.makeText(getContext(), String.format("点击的数据：%s，%s", city.getName(), city.getCode())
                            , Toast.LENGTH_SHORT).show();
                }
            }
        });
        cityPicker.show();
    }
}
