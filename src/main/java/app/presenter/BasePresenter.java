/*
 * Gives each presenter a public view reference and two lazily created containers: a
 * CompositeSubscription for RxJava 1 work and a CompositeDisposable for RxJava 2 work. detachView
 * nulls the view and cancels all tracked work in one call. The helpers run sources on the io
 * scheduler and deliver results on the Android main thread. The constructor calls attachView,
 * which calls onAttach, so a subclass's onAttach override runs inside the super constructor,
 * before the subclass's own fields are assigned.
 */
package app.presenter;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * MVP基类
 *
 * @param <V>特需要绑定的view
 */
public abstract class BasePresenter<V> {

    public V view;
    private CompositeSubscription subscriptions;
    private CompositeDisposable disposables;

    public BasePresenter(V view) {
        attachView(view);
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * The subscription made here is not stored in either container, so clearSubscriptions never
     * cancels it, and callbacks must cope with view being null after detach.
     */
    public <T> void subscribeIoMain(Flowable<T> observable, org.reactivestreams.Subscriber<T> subscriber) {
        observable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public void trackDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    /**
     * Unlike subscribeIoMain, this keeps the resulting Subscription, so clearSubscriptions
     * unsubscribes it.
     */
    public void subscribeIoMainTracked(Observable observable, Subscriber subscriber) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber));
    }

    protected void addSubscription(Subscription subscription) {
        // A null subscription is ignored rather than added.
        if (subscription == null) {
            return;
        }
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    public void attachView(V view) {
        this.view = view;
        onAttach();
    }

    public void detachView() {
        this.view = null;
        clearSubscriptions();
    }

    protected void onAttach() {
    }


    public void clearSubscriptions() {
        // unsubscribe leaves a CompositeSubscription permanently unsubscribed, so anything added
        // to it later is unsubscribed at once; the hasSubscriptions check skips this while it is
        // empty. clear on the CompositeDisposable disposes its members but keeps the container
        // usable.
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.unsubscribe();
        }
        if (disposables != null) {
            disposables.clear();
        }
    }
}
