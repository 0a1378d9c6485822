/*
 * Password change payload whose fields are all set by callers; updateType starts at 0, and the
 * other fields start null.
 */
package com.obmelor.juwan.data.request;

public class UpdatePasswordQuery {
    /**
     * account
     * phone
     * verificationCode
     * oldPassword
     * newPassword
     * updateType
     */

    public String account;
    public String phone;
    public String verificationCode;
    public String oldPassword;
    public String newPassword;
    public int updateType = 0;

}
