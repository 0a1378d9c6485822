/*
 * Pairs the phone-binding screen's view and presenter; neither declares methods, and the view
 * extends nothing.
 */
package com.obmelor.juwan.ui.bindingphone;

import com.obmelor.juwan.base.BasePresenter;

public interface BindingPhoneContract {

    interface View {}

    interface Presenter extends BasePresenter {}
}
