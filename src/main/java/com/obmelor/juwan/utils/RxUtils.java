/*
 * Supplies ObservableTransformers that request chains apply with compose. handleResponse turns a
 * failed response into an error. handleResult builds on it to keep only the encoded data string.
 * convertTo decodes and parses that string, and applySchedulers moves the work off the main
 * thread. convertTo expects the still-encoded string handleResult emits, so decoding happens once,
 * there.
 */
package com.obmelor.juwan.utils;

import com.google.gson.Gson;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.data.response.OriginResponse;
import com.obmelor.juwan.http.exception.ServerException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

/**
 * Transformers shared by the request chains.
 */
public class RxUtils {

    /**
     * Work on io, results on the main thread.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn puts the subscription and upstream work on the io pool; observeOn
                // moves every downstream callback to the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * A response whose ret is not "success" becomes a ServerException(code, msg); others pass on.
     */
    public static <R extends OriginResponse> ObservableTransformer<R, R> handleResponse() {
        return new ObservableTransformer<R, R>() {
            @Override
            public ObservableSource<R> apply(Observable<R> upstream) {
                // flatMap lets one response become either an error, which ends the stream through
                // onError, or the same value unchanged.
                return upstream.flatMap(new Function<R, ObservableSource<R>>() {
                    @Override
                    public ObservableSource<R> apply(R response) {
                        if (!response.isSuccessful()) {
                            return Observable.error(new ServerException(response.getCode(), response.getMsg()));
                        }
                        return Observable.just(response);
                    }
                });
            }
        };
    }

    /**
     * The same check as handleResponse, then the still-encoded data string ("" when absent).
     */
    public static ObservableTransformer<BaseResponse<String>, String> handleResult() {
        return new ObservableTransformer<BaseResponse<String>, String>() {
            @Override
            public ObservableSource<String> apply(Observable<BaseResponse<String>> upstream) {
                // Reuses handleResponse, so a failed response never reaches the map below.
                return upstream.compose(RxUtils.<BaseResponse<String>>handleResponse())
                        .map(new Function<BaseResponse<String>, String>() {
                            @Override
                            public String apply(BaseResponse<String> response) {
                                // RxJava 2 does not let a map emit null, so a missing data field
                                // becomes an empty string.
                                return response.getData() == null ? "" : response.getData();
                            }
                        });
            }
        };
    }

    /**
     * Decodes the data string and parses it as cls.
     */
    public static <T> ObservableTransformer<String, T> convertTo(final Class<T> cls) {
        return new ObservableTransformer<String, T>() {
            @Override
            public ObservableSource<T> apply(Observable<String> upstream) {
                return upstream.map(new Function<String, T>() {
                    @Override
                    public T apply(String data) {
                        // A new Gson per item; an exception thrown while parsing reaches the
                        // subscriber as onError.
                        return new Gson().fromJson(Utils.decode(data), cls);
                    }
                });
            }
        };
    }
}
