package com.obmelor.juwan.ui.persondata.contract;

/**
 * 用户资料页面的 契约协议
 *
 */

public interface PersonDataContract$Presenter {
    //业务逻辑接口

}
