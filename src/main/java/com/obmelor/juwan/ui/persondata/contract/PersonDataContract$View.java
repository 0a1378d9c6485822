package com.obmelor.juwan.ui.persondata.contract;

/**
 * 用户资料页面的 契约协议
 *
 */

public interface PersonDataContract$View {
    //页面的渲染函数接口
}
