/*
 * Plain payload carrying account, phone and email; all three start null.
 */
package com.obmelor.juwan.data.request;

public class CheckRegisterQuery {
    public String account;
    public String phone;
    public String email;
}
