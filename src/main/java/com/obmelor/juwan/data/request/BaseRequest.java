package com.obmelor.juwan.data.request;

import com.google.gson.Gson;
import com.obmelor.juwan.utils.Utils;

import java.util.List;

public class BaseRequest<T> {
    public String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    /**
     * Gson turns the object into JSON, the JSON goes through Utils.encode, and the result is stored in
     * data.
     */
    public BaseRequest(Object object) {
        this.data = Utils.encode(new Gson().toJson(object));
    }

    /**
     * Same steps as the Object constructor; a List argument selects this overload.
     */
    public BaseRequest(List<? extends Object> list) {
        this.data = Utils.encode(new Gson().toJson(list));
    }

    public BaseRequest() {
    }

    /**
     * Stores data exactly as given, with no Gson or Utils.encode step.
     */
    public BaseRequest(String data){
        this.data = data;
    }
}
