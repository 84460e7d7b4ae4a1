package com.jaltelor.jaltelor.ui.fragment;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.ui.widget.BetterRecyclerView;

public class TvChoicesFragment_ViewBinding implements Unbinder {
  private TvChoicesFragment target;

  private View source;

  @UiThread
  public TvChoicesFragment_ViewBinding(final TvChoicesFragment target,View view) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(view, R.id.dBVk, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(view, R.id.ddXd, "field 'rcyv'", BetterRecyclerView.class);
    target.ly_progress = Utils.findRequiredView(view, R.id.dBry, "field 'ly_progress'");
    View view1=Utils.findRequiredView(view,R.id.dexB,"field 'btnRetry' and method 'retryClick'");
    target.btnRetry = Utils.castView(view1,R.id.dexB,"field 'btnRetry'",Button.class);
    source=view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.retryClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TvChoicesFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ly_progress = null;
    target.btnRetry=null;

    source.setOnClickListener(null);
    source=null;
  }
}
