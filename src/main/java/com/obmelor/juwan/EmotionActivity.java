/*
 * Lets the user pick one of three relationship states. initView maps the incoming emotion_state
 * label to index 0, 1 or 2, or -1 for anything else, and highlights that row. Each row's click
 * goes through selectEmotion to applyEmotionState, which greys all rows before setType highlights
 * the chosen one. Every highlight rewrites the activity result with code 111 and the chosen row's
 * displayed text, so the caller receives the last choice when the activity finishes.
 */
package com.obmelor.juwan;

import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obmelor.juwan.base.BaseActivity;
import com.obmelor.juwan.base.IBaseActivity;

public class EmotionActivity extends BaseActivity implements IBaseActivity {

    /**
     * The click listeners use this static entry point, which only forwards to applyEmotionState.
     */
    public static void selectEmotion(EmotionActivity emotionActivity, int selType) {
        emotionActivity.applyEmotionState(selType);
    }

    public int emotionState;
    public String emotionLabel;
    public TextView tvBachelor;
    public TextView tvInlove;
    public TextView tvMarried;

    public ImageView ivBachelor;
    public ImageView ivInlove;
    public ImageView ivMarried;
    public AppBarLayout appbarlayout;
    public RelativeLayout layoutEmobachelor;
    public RelativeLayout layoutEmoinlove;
    public RelativeLayout layoutEmomarried;

    @Override
    public void initView() {
        setupToolbar(appbarlayout, "情感状态");
        // The extra must be present: getStringExtra returns null when it is missing, and the
        // equals call below would then throw.
        emotionLabel = getIntent().getStringExtra("emotion_state");
        if (emotionLabel.equals("单身")) {
            emotionState = 0;
        } else {
            if (emotionLabel.equals("恋爱中")) {
                emotionState = 1;
            } else {
                if (emotionLabel.equals("已婚")) {
                    emotionState = 2;
                } else {
                    // For an unknown label no case in setType matches, so no row is highlighted
                    // and the original label is sent back unchanged in the result.
                    emotionState = -1;
                }
            }
        }
        setType(emotionState);

        layoutEmobachelor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEmotion(EmotionActivity.this, 0);
            }
        });

        layoutEmoinlove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEmotion(EmotionActivity.this, 1);
            }
        });

        layoutEmomarried.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEmotion(EmotionActivity.this, 2);
            }
        });

    }

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emotional;
    }

    /**
     * Only turns the chosen row on and never clears the others, which is why clicks go through
     * applyEmotionState. The label comes from the row's TextView, so for index 1 the result
     * carries whatever tvInlove shows.
     */
    public final void setType(int selType) {
        Intent mIntent = new Intent();
        emotionState = selType;
        switch (emotionState) {
            case 0:
                emotionLabel = tvBachelor.getText().toString();
                tvBachelor.setTextColor(Color.parseColor("#5C5C5C"));
                ivBachelor.setVisibility(View.VISIBLE);
                break;
            case 1:
                emotionLabel = tvInlove.getText().toString();
                tvInlove.setTextColor(Color.parseColor("#5C5C5C"));
                ivInlove.setVisibility(View.VISIBLE);
                break;
            case 2:
                emotionLabel = tvMarried.getText().toString();
                tvMarried.setTextColor(Color.parseColor("#5C5C5C"));
                ivMarried.setVisibility(View.VISIBLE);
                break;

        }
        mIntent.putExtra("emotion_state", emotionLabel);
        setResult(111, mIntent);
    }

    public final void applyEmotionState(int selType) {
        emotionState = selType;
        tvBachelor.setTextColor(Color.parseColor("#989797"));
        ivBachelor.setVisibility(View.GONE);

        tvInlove.setTextColor(Color.parseColor("#989797"));
        ivInlove.setVisibility(View.GONE);

        tvMarried.setTextColor(Color.parseColor("#989797"));
        ivMarried.setVisibility(View.GONE);
        setType(emotionState);
    }

}
