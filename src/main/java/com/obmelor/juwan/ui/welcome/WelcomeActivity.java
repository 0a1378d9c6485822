/*
 * Welcome screen that, after BaseActivity's onCreate setup runs, only inflates activity_welcome2
 * as its content.
 */
package com.obmelor.juwan.ui.welcome;

import android.os.Bundle;

import com.obmelor.juwan.R;
import com.obmelor.juwan.base.BaseActivity;

public class WelcomeActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome2);
    }

}
