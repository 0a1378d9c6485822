/*
 * Carries a numeric code and optional text from poster to subscribers; the one-argument
 * constructor leaves message null. ChatActivity posts code 3 with the unread count as text.
 */
package com.obmelor.juwan.data.model;

/**
 * EventBus event: a code saying what happened and an optional message.
 */
public class MyMessageEvent {
    public int code;
    public String message;

    public MyMessageEvent(int code) {
        this.code = code;
    }

    public MyMessageEvent(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
