/*
 * Base fragment that collects subscriptions made while its view exists and clears them when the
 * view is destroyed. onViewCreated adds whatever createSubscription returns, which is null by
 * default. Subclasses can add more through addSubscription.
 */
package com.jaltelor.jaltelor.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.jaltelor.jaltelor.base.BaseFragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class SubscriptionFragment extends BaseFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The composite is created lazily, so it stays null when nothing was added. clear
        // unsubscribes everything it holds but leaves it usable for the next view.
        if (subscriptions != null) {
            subscriptions.clear();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        addSubscription(createSubscription());
    }

    private CompositeSubscription subscriptions;
    protected Subscription createSubscription() {
        return null;
    }

    protected void addSubscription(Subscription subscription) {
        // Null is ignored, which is what the default createSubscription returns.
        if (subscription == null) return;
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

}
