/*
 * Fetches agreement content from the server and reports the outcome to a view. The constructor
 * builds a RetrofitService from the given Retrofit, or from RetrofitUtil.obtainRetrofit() when
 * none is passed. obtainAgreement enqueues the request with headers from CommonUtils. Both
 * callbacks follow the same order: they re-enable the view's widgets, cancel the finished call,
 * then pass the response or the failure to the view.
 */
package com.sellavel.greenspider.presenter;

import android.content.Context;

import com.sellavel.greenspider.model.bean.requestbody.AgreeRequestBody;
import com.sellavel.greenspider.model.retrofit.RetrofitService;
import com.sellavel.greenspider.presenter.ipresenter.IAgreementPresenter;
import com.sellavel.greenspider.presenter.iview.IAgreementView;
import com.sellavel.greenspider.utils.CommonUtils;
import com.sellavel.greenspider.utils.RetrofitUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AgreementPresenter implements IAgreementPresenter {
    private Context context;
    private Retrofit retrofit;
    private RetrofitService service;
    private Call<String> call;
    private IAgreementView iAgreementView;

    public AgreementPresenter(Context context, IAgreementView iAgreementView, Retrofit retrofit) {
        this.context = context;
        this.iAgreementView = iAgreementView;
        // A null Retrofit falls back to the shared one from RetrofitUtil, so callers may pass
        // null.
        if (null == retrofit) {
            retrofit = RetrofitUtil.obtainRetrofit();
        }
        this.retrofit = retrofit;
        service = retrofit.create(RetrofitService.class);
    }

    @Override
    public void obtainAgreement(AgreeRequestBody requestBody) {
        // Each request replaces the stored call, and enqueue returns at once, so the view hears
        // back only through the callbacks below.
        call = service.obtainAgreement(CommonUtils.obtainHeaders(context), requestBody);
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                iAgreementView.onWidgetEnable(true);
                // This call is the callback's parameter, which hides the field of the same name.
                if (null != call) {
                    call.cancel();
                }
                // onResponse runs for any HTTP reply, error status codes included, so the view
                // gets the raw Response and must check isSuccessful() and the body itself.
                iAgreementView.obtainAgreementSuccess(response);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                iAgreementView.onWidgetEnable(true);
                if (null != call) {
                    call.cancel();
                }
                // Reached on network or conversion errors, and the Throwable is not passed on, so
                // the view learns only that the request failed.
                iAgreementView.obtainAgreFailure();
            }
        });
    }
}
