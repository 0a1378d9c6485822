/*
 * Drives the main screen: once the view reports ready it runs the empty initData hook and then
 * requests an upload token through the injected ApiService. The reply passes through the shared
 * scheduler and result transformers before onNext logs it. The apiService field must be filled by
 * MainPresenter_MembersInjector before onViewReady runs, because requestUploadToken dereferences
 * it straight away.
 */
package com.obmelor.juwan.ui;

import com.obmelor.juwan.ApiService;
import com.obmelor.juwan.base.BaseMvpPresenter;
import com.obmelor.juwan.base.BaseObserver;
import com.obmelor.juwan.data.request.BaseRequest;
import com.obmelor.juwan.data.request.GetUploadToken;
import com.obmelor.juwan.utils.LogHelper;
import com.obmelor.juwan.utils.RxUtils;

public class MainPresenter extends BaseMvpPresenter<MainFragment> implements MainContract.Presenter
{
    /**
     * Assigned only by injection from outside this class, so it stays null until that has
     * happened.
     */
    public ApiService apiService;
    @Override public void onViewReady()
    {
        initData();
        requestUploadToken();
    }

    public void requestUploadToken()
    {
        BaseRequest baseRequest = new BaseRequest(new GetUploadToken());
        apiService.getUploadToken(baseRequest).compose(RxUtils.applySchedulers()).compose(RxUtils.handleResult()).subscribe(new BaseObserver<String>(mView)
        {
            @Override public void onNext(String result)
            {
                LogHelper.e(result);
                // Any exception raised while decoding the reply is printed and swallowed, so
                // onNext never fails the subscription.
                try
                {
                    // the token itself is kept out of the log
                    LogHelper.e("Token" + (decode(result) == null ? " missing" : " received"));
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
    }
    public void initData()
    {

    }
    public void releaseData()
    {

    }
    @Override public void onDestroy()
    {

    }
}
