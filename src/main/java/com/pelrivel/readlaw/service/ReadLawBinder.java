package com.pelrivel.readlaw.service;

import android.content.Context;
import android.os.Binder;

import com.pelrivel.readlaw.AppContext;
import com.pelrivel.readlaw.task.ApiClient;

/**
 * What a client bound to ReadLawService gets: the API the service's message codes name.
 */
public class ReadLawBinder extends Binder {
    private final Context context;

    public ReadLawBinder(Context context) {
        this.context = context;
    }

    public ApiClient getApiClient() {
        AppContext.getInstance().init(context);
        return AppContext.getInstance().getApiClient();
    }
}
