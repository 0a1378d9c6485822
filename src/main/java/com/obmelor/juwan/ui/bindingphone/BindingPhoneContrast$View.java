package com.obmelor.juwan.ui.bindingphone;

public interface BindingPhoneContrast$View {}
