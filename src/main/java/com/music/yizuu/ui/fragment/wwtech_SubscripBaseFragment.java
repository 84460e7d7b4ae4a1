/*
 * Lets fragments collect RxJava subscriptions in a lazily created CompositeSubscription and
 * unsubscribes them all when the view is destroyed. After onViewCreated, the subscription returned
 * by createSubscription (null by default) is added; addSubscription ignores null.
 */
package com.music.yizuu.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.music.yizuu.base.BaseFragment;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class wwtech_SubscripBaseFragment extends BaseFragment {

  private CompositeSubscription subscriptions;

  @Override public void onAttach(Context context) {
    super.onAttach(context);
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    if (subscriptions != null) {
      // clear unsubscribes the members but leaves the composite usable for the next view.
      subscriptions.clear();
    }
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    addSubscription(createSubscription());
  }

  protected Subscription createSubscription() {
    return null;
  }

  protected void addSubscription(Subscription s) {
    if (s == null) return;
    if (subscriptions == null) {
      subscriptions = new CompositeSubscription();
    }
    subscriptions.add(s);
  }
}
