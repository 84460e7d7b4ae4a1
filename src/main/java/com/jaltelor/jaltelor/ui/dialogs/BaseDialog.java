package com.jaltelor.jaltelor.ui.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base of the dialogs in this package, with the API of com.music.yizuu.ui.dialogs.AbsDialog: no
 * title bar, the layout from getLayoutId, the views bound with ButterKnife, then the text hooks
 * (updateTexts, refreshTexts, applyTexts, applyStrings; each dialog fills in the one it uses). Rx
 * work added with addDisposable is released on dismiss. The context is kept as context and
 * baseContext.
 */
public abstract class BaseDialog extends android.app.Dialog {

    protected Context context;
    protected Context baseContext;
    private CompositeDisposable disposables;

    public BaseDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        this.baseContext = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @LayoutRes
    public abstract int getLayoutId();

    public void updateTexts() {
    }

    public void refreshTexts() {
    }

    public void applyTexts() {
    }

    public void applyStrings() {
    }

    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this, this);
        updateTexts();
        refreshTexts();
        applyTexts();
        applyStrings();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (disposables != null) {
            disposables.clear();
        }
    }
}
