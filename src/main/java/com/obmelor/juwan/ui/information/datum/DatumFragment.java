/*
 * Shows a person's profile details: age with a gender mark, zodiac sign, place of residence, job,
 * marital status and a tag list of interests. The person comes from the host activity's intent
 * extra "person_data", or from InformationActivity.getUserInfo() when that extra is absent. All
 * views are filled once in initView, and none of them is changed when neither source yields a
 * person. The view fields are assigned by DatumFragment_ViewBinding.
 */
package com.obmelor.juwan.ui.information.datum;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseFragment;
import com.obmelor.juwan.data.model.InterestInfoModel;
import com.obmelor.juwan.data.model.UserInfoModel;
import com.obmelor.juwan.ui.information.InformationActivity;
import com.obmelor.juwan.widget.flowlayout.FlowLayout;
import com.obmelor.juwan.widget.flowlayout.TagAdapter;
import com.obmelor.juwan.widget.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * 资料
 */
public class DatumFragment extends BaseFragment {
    /**
     * The arguments bundle stays empty, because all data is read from the host activity rather
     * than from arguments.
     */
    public static DatumFragment newInstance() {
        Bundle args = new Bundle();
        DatumFragment fragment = new DatumFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each bound field is set by DatumFragment_ViewBinding from the view with the matching id, and
     * set back to null on unbind.
     */
    @BindView(R.id.tv_zhiYe)
    public TextView tvZhiYe;
    @BindView(R.id.tv_hangYe)
    public TextView tvHangYe;
    @BindView(R.id.tv_marriage)
    public TextView tvMarriage;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_constellation)
    public TextView tvConstellation;
    @BindView(R.id.tv_address)
    public TextView tvAddress;
    @BindView(R.id.fl_game)
    public TagFlowLayout flGame;
    @BindView(R.id.layout_game)
    public LinearLayout layoutGame;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_datum;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initView() {
        // The fallback casts the host activity, so this fragment must be hosted by
        // InformationActivity whenever the intent carries no person.
        UserInfoModel userData = (UserInfoModel) getActivity().getIntent().getSerializableExtra("person_data");
        if (userData == null) {
            userData = ((InformationActivity) getActivity()).getUserInfo();
        }
        if (userData != null) {

            String fitTimeSpanByNow = TimeUtils.getFitTimeSpanByNow(userData.baseInfo.birthDate * 1000, 1);
            // The span string's last character is dropped and the rest is parsed as a number. The
            // span is negative for a past birth date, so it is negated, and then integer-divided
            // by 365 to get whole years; a span of -9131 followed by one unit character gives 9131
            // / 365 = 25.
            int age = -Integer.valueOf(fitTimeSpanByNow.substring(0, fitTimeSpanByNow.length() - 1)) / 365;
            int gender = userData.baseInfo.gender; //0 为女
            // Gender 0 gives the age, zodiac and address tags the ff4e4e-named background; any
            // other value, including unknown ones, gives them the 4eb6ff-named background.
            if (gender == 0) {
                tvAge.setBackgroundResource(R.drawable.bg_conner_3_color_ff4e4e);
                tvConstellation.setBackgroundResource(R.drawable.bg_conner_3_color_ff4e4e);
                tvAddress.setBackgroundResource(R.drawable.bg_conner_3_color_ff4e4e);
            } else {
                tvAge.setBackgroundResource(R.drawable.bg_conner_3_color_4eb6ff);
                tvConstellation.setBackgroundResource(R.drawable.bg_conner_3_color_4eb6ff);
                tvAddress.setBackgroundResource(R.drawable.bg_conner_3_color_4eb6ff);
            }
            // The symbol follows the same rule: 0 gets ♀, everything else gets ♂. An unset birth
            // date shows no age.
            tvAge.setText((gender == 0 ? "♀ " : "♂ ") + (userData.baseInfo.birthDate != 0 ? age + "岁" : ""));
            if (!TextUtils.isEmpty(userData.baseInfo.address)) {
                tvAddress.setText("" + userData.baseInfo.address);
            } else {
                tvAddress.setText("居住地未知");
            }
            // birthDate is in seconds, getZodiac expects milliseconds
            if (userData.baseInfo.birthDate != 0)
                tvConstellation.setText(TimeUtils.getZodiac(userData.baseInfo.birthDate * 1000));
            // The job value is shown in tvHangYe, and an empty or null job shows 未知, as marriage
            // does below.
            if (TextUtils.isEmpty(userData.backupInfo.job)) {
                tvHangYe.setText("未知");
            } else {
                tvHangYe.setText(userData.backupInfo.job);
            }
            if (TextUtils.isEmpty(userData.backupInfo.marriage)) {
                tvMarriage.setText("未知");
            } else {
                tvMarriage.setText(userData.backupInfo.marriage);
            }

            List<InterestInfoModel> interestInfo = userData.interestInfo;
            // Tags are built only for a non-empty list; a null or empty list leaves the flow
            // layout as the layout file declares it.
            if (interestInfo != null && interestInfo.size() > 0) {
                flGame.setAdapter(new TagAdapter<InterestInfoModel>(userData.interestInfo) {
                    @Override
                    public View getView(FlowLayout parent, int position, InterestInfoModel interestInfoModel) {
                        //动态加载tag样式
                        TextView view = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_datum_game, flGame, false);
                        // String concatenation turns a null interText into the visible text "null"
                        // instead of throwing.
                        view.setText("" + interestInfoModel.interText);
                        return view;
                    }
                });
                // Passing null installs no tag-click handler on the flow layout.
                flGame.setOnTagClickListener(null);
            }
        }

    }


}
