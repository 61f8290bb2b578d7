package com.ixneria.android.voicemessage.downloadMedia;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Enqueues a failed call again, up to TOTAL_RETRIES times, before giving up.
 */
public abstract class RetryCallback<T> implements Callback<T> {

    private static final int TOTAL_RETRIES = 3;

    private int retryCount = 0;

    public abstract void onFailedAfterRetry(Throwable t);

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (retryCount++ < TOTAL_RETRIES) {
            call.clone().enqueue(this);
        } else {
            onFailedAfterRetry(t);
        }
    }
}
