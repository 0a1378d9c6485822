/*
 * Login payload: a nested User holds the credentials, with loginType and verificationCode beside
 * it. Both toString methods build log text that masks the password.
 */
package com.obmelor.juwan.data.request;

public class LoginQuery {

    /**
     * user  用户信息
     * loginType  登录方式ID
     * account  用户名
     * password  用户密码
     */
    public User user = new User();
    public int loginType;
    public String verificationCode;

    public static class User {
        public String account;
        public String password;
        public String email;
        public String phone;

        @Override
        public String toString() {
            // A non-null password prints as ***, and a null one prints as null, so the real value
            // never reaches this string.
            return "User{" +
                    "account='" + account + '\'' +
                    ", password='" + (password == null ? null : "***") + '\'' +
                    ", email='" + email + '\'' +
                    ", phone='" + phone + '\'' +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "LoginQuery{" +
                "loginType=" + loginType +
                ", user=" + user +
                '}';
    }
}
