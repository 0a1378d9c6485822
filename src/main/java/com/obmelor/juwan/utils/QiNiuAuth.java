/*
 * Fetches the Qiniu upload token synchronously: blockingFirst awaits the API call, a failed
 * response is thrown to the caller as a ServerException, and a successful one yields its decoded
 * data string.
 */
package com.obmelor.juwan.utils;

import com.obmelor.juwan.App;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetUploadTokenQuery;
import com.obmelor.juwan.data.response.BaseResponse;
import com.obmelor.juwan.http.exception.ServerException;

/**
 * The Qiniu upload token, asked from the backend's /getUploadToken like the other upload paths.
 * Blocks, so it is called off the main thread.
 */
public class QiNiuAuth {

    public static String getToken() {
        BaseResponse<String> response = App.getInstance().createApiComponent().getApiService()
                .getUploadToken(new BaseRequest<>(new GetUploadTokenQuery())).blockingFirst();
        if (!response.isSuccessful()) {
            throw new ServerException(response.getCode(), response.getMsg());
        }
        // The data arrives encoded like other responses, so it is decoded before use.
        return Utils.decode(response.getData());
    }
}
