/*
 * Base for the app's custom dialogs: onCreate inflates the subclass layout, binds ButterKnife
 * fields and only then calls initViews, so subclasses can use bound views there. It also tracks
 * RxJava 2 disposables and RxJava 1 subscriptions in composites created on first use, which
 * dismiss clears. It can also pop a separate MessageDialog, kept in the dialog field, after
 * checking that an Activity context is still alive.
 */
package com.music.yizuu.ui.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import butterknife.ButterKnife;

import com.music.yizuu.util.AppContextHolder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

abstract class AbsDialog extends Dialog {
    public MessageDialog dialog;
    protected Context context;
    private CompositeSubscription subscriptions;
    protected CompositeDisposable disposables;

    /**
     * @param context 上下文
     */
    public AbsDialog(Context context) {
        super(context);
        this.context = context;
        // The no-title request must come before onCreate sets the content view; the three-argument
        // constructor does not make it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public AbsDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    protected AbsDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * showMessage and showText apply this value both to cancelling by back and to cancelling by an
     * outside touch of the message dialog.
     */
    protected boolean isCancelable() {
        return true;
    }

    /**
     * 检查activity 是否存活
     * @param activity 需检查的activity
     * @return activity是否存活
     * */
    private boolean isActivityAlive(Activity activity) {
        boolean alive = true;
        // Activity.isDestroyed exists only from API 17, so older devices check isFinishing alone.
        if (Build.VERSION.SDK_INT >= 17) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                alive = false;
            }
        } else if (activity.isFinishing()) {
            alive = false;
        }
        return alive;
    }
    /**
     * addDisposable
     *
     * @param disposable 要销毁的对象
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }
    /**
     * subscribeAsync
     *
     * @param observable Observable
     * @param observer   Observer
     * @param <T>        T
     */
    public <T> void subscribeAsync(Flowable<T> observable, Subscriber<T> observer) {
        // Work runs on the io scheduler and results arrive on the main thread; the subscription is
        // not kept in disposables, so the Subscriber itself controls cancellation.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }
    /**
     * 添加订阅
     *
     * @param subscription 要维护的订阅
     */
    protected void addSubscription(Subscription subscription) {
        if (subscription == null) {
            return;
        }
        // Both composites are created on the first add, which is why clearSubscriptions checks
        // each for null.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }

    /**
     * 销毁当前dialog
     * */
    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after the window is dismissed, so any dismissal through dismiss(), including the
        // subclass click handlers, ends the tracked work.
        clearSubscriptions();
    }


    /**
     * 销毁dialog
     * */
    public void dismissDialog() {
        // Acts on the MessageDialog from showMessage/showText, not on this dialog, and does
        // nothing if the host Activity is finishing or destroyed.
        if (context == null) return;
        if (context instanceof Activity) {
            if (!isActivityAlive((Activity) context)) return;
        }
        if (this.dialog == null) return;
        if (this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * 清空所有订阅
     * */
    public void clearSubscriptions() {
        if (disposables != null) {
            // clear disposes the members but leaves the composite usable, so the dialog can be
            // shown again and add new work.
            disposables.clear();
        }
        if (subscriptions != null && subscriptions.hasSubscriptions()) {
            subscriptions.clear();
        }
    }

    /**
     * 显示消息弹窗
     *
     * @param messageRes 文本资源id，为0时显示默认文本
     */
    public MessageDialog showMessage(@StringRes int messageRes) {
        // With no context it returns the previous message dialog, possibly null; with a dead
        // Activity it returns null without creating one.
        if (context == null) return dialog;
        if (context instanceof Activity) {
            if (!isActivityAlive((Activity) context)) return null;
        }
        // Each call builds a new MessageDialog and overwrites the field, so dismissDialog reaches
        // only the latest one.
        dialog = new MessageDialog(context);
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isCancelable());
        if (messageRes == 0) {
            // A resource id of 0 selects the app's default message string.
            dialog.setMessageString(AppContextHolder.getString(2131756082));
        } else {
            dialog.setMessageRes(messageRes);
        }
        // MessageDialog.show repeats this check and also refuses non-Activity contexts, so the
        // returned dialog may not be showing.
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    /**
     * 设置文本内容
     * */
    public MessageDialog showText(CharSequence messageRes) {
        if (context == null) return dialog;
        if (context instanceof Activity) {
            if (!isActivityAlive((Activity) context)) return null;
        }
        dialog = new MessageDialog(context);
        dialog.setCancelable(isCancelable());
        dialog.setCanceledOnTouchOutside(isCancelable());
        dialog.setMessageText(messageRes);
        if (!(context instanceof Activity) || !((Activity) context).isFinishing()) {
            dialog.show();
        }
        return dialog;
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the views must exist before binding, and initViews reads the bound
        // fields.
        setContentView(getLayoutId());
        ButterKnife.bind(this, this);
        initViews();
    }
}
