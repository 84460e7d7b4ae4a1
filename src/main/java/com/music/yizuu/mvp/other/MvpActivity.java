package com.music.yizuu.mvp.other;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.music.yizuu.base.BaseActivity;

import app.presenter.BasePresenter;

import io.reactivex.Flowable;

import org.reactivestreams.Subscriber;

import rx.Subscription;

/**
 * A BaseActivity with a presenter: createPresenter() runs before the layout is built, so the
 * screen's init hooks can already use it, and a BasePresenter is detached in onDestroy. The Rx
 * subscription from createRxBusSubscription lives as long as the activity.
 */
public abstract class MvpActivity<P> extends BaseActivity {

    protected P presenter;

    protected abstract P createPresenter();

    protected boolean hasToolbar() {
        return false;
    }

    protected Subscription createRxBusSubscription() {
        return null;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        presenter = createPresenter();
        super.onCreate(savedInstanceState);
        addSubscription(createRxBusSubscription());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter<?>) presenter).detachView();
        }
    }

    /**
     * Keeps an Rx subscription until the activity is destroyed.
     */
    protected void createRxBusSubscriptionHolder(Subscription subscription) {
        addSubscription(subscription);
    }

    /**
     * Runs the request off the main thread and delivers its result on it.
     */
    public <T> void subscribeRequest(Flowable<T> request, Subscriber<T> subscriber) {
        subscribeInBackground(request, subscriber);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}
