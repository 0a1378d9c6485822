package com.obmelor.juwan.ui.login.register;

import com.obmelor.juwan.base.BaseView;

public interface RegisterContrast$View extends BaseView {
}
