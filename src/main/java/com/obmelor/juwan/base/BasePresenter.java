package com.obmelor.juwan.base;

/**
 * Presenter基础接口
 */
public interface BasePresenter<T extends BaseView> {

   /**
    * P层view准备就绪，在onViewCreated里
   **/
    void onViewReady();

/**
 * P层销毁
 * 在V层的onDestroyView里调用
* **/
    void onDestroy();

}
