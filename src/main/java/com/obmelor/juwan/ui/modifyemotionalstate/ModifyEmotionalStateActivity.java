/*
 * Reuses EmotionActivity unchanged except for initListener, so the activity component injects this
 * subclass through its own inject method.
 */
package com.obmelor.juwan.ui.modifyemotionalstate;

import com.obmelor.juwan.App;
import com.obmelor.juwan.EmotionActivity;

/**
 * 修改情感状态: the same picker as EmotionActivity (extra and result "emotion_state", result code
 * 111), with its own entry in the activity component.
 */
public class ModifyEmotionalStateActivity extends EmotionActivity {

    @Override
    public void initListener() {
        App.getInstance().getActivityComponent().inject(this);
    }
}
