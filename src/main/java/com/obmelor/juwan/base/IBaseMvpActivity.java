/*
 * Activity contract that additionally hands out its typed presenter.
 */
package com.obmelor.juwan.base;

public interface IBaseMvpActivity<T extends BaseMvpPresenter> extends IBaseActivity{
    //获取P层对象
    T getPresenter();
}
