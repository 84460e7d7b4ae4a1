/*
 * Shows the stored notices in a list, opens one when tapped, and offers an edit mode for deleting
 * or marking read a batch of them. onCreate builds the RecyclerView and adapter over a list this
 * class owns, then loadNotices fetches from MusicRepository on an IO thread and refills that list
 * on the main thread. Edit mode has no flag of its own: the visibility of the select-all checkbox
 * stands for it, and item taps, back presses and the batch actions all read or flip it through
 * toggleEditMode. A batch action reloads the list and leaves edit mode once the repository
 * completes. A banner asking for notification permission appears on resume when notifications are
 * off and can be dismissed or followed to system settings.
 */
package com.music.yizuu.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.data.bean.wwbtech_MessageBean;
import com.music.yizuu.ui.adapter.wwtech_MessageNewAdapter;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.NotificationChecker;
import com.music.yizuu.util.PushActionRouter;
import com.jaltelor.jaltelor.R;

import app.billing.MusicRepository;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import com.jaltelor.jaltelor.util.DataPointReporter;

/**
 * Registered with the adapter in initRecyclerView, so the adapter calls back into
 * onSelectionChanged and onItemClick.
 */
public class wwtech_MessageActivity2 extends BaseActivity implements wwtech_MessageNewAdapter.MessageActionListener {

    @BindView(R.id.dGBe)
    ImageView ivBack;

    @BindView(R.id.dHky)
    ImageView ivIconPlay;

    @BindView(R.id.dIVS)
    ImageView ivNotifyClose;

    @BindView(R.id.daFk)
    LinearLayout llManager;

    @BindView(R.id.dbUl)
    LinearLayout lyHeaderAll;
    /**
     * Created in initRecyclerView; the null checks elsewhere cover calls that could come before
     * that.
     */
    private wwtech_MessageNewAdapter adapter;
    /**
     * The same ArrayList instance the adapter was built with; loadNotices edits it in place so
     * notifyDataSetChanged shows the new rows, and assigning a new list here would leave the
     * adapter on the old one.
     */
    private List<wwbtech_MessageBean.DataBean> dataList;

    @BindView(R.id.dgXF)
    RecyclerView rcyView;

    @BindView(R.id.diAd)
    RelativeLayout rlNotice;

    @BindView(R.id.exo_track_selection_view)
    TextView toolbarTitle;

    @BindView(R.id.rewarded_interstitial_control_view)
    TextView tvDeleteLl;

    @BindView(R.id.title_view)
    TextView tvNotifyOpen;

    @BindView(R.id.toggle)
    TextView tvNotifyTxt;

    @BindView(R.id.tt_bu_score_bar)
    TextView tvReadLl;

    /**
     * Doubles as the edit-mode flag: VISIBLE means edit mode is on. Checking or unchecking it
     * selects or clears every row through the listener set in initRecyclerView.
     */
    @BindView(R.id.dAGB)
    CheckBox cbEditParent;

    /**
     * Does nothing with no adapter or an empty selection; otherwise it reports the action and
     * deletes the selected notices off the main thread. onError is empty, so after a failed delete
     * the list and edit mode stay as they were.
     */
    private void deleteSelectedNotices() {
        if (this.adapter != null) {
            DataPointReporter.reportMessageAction("", 5);
            List<wwbtech_MessageBean.DataBean> list = this.adapter.getSelectedMessages();
            if (list.size() > 0) {
                MusicRepository.getInstance().deleteNotice(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<wwbtech_MessageBean.DataBean>>() {
                    @Override
                    public void onCompleted() {
                        // Reload first, then toggle: the action is reached from the edit-mode
                        // toolbar, so toggling here leaves edit mode and clears the selection.
                        wwtech_MessageActivity2.this.loadNotices();
                        wwtech_MessageActivity2.this.toggleEditMode();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<wwbtech_MessageBean.DataBean> result) {
                    }
                });
            }
        }
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 1 is LinearLayoutManager.VERTICAL, giving a top-to-bottom list.
        layoutManager.setOrientation(1);
        this.rcyView.setLayoutManager(layoutManager);
        ArrayList arrayList = new ArrayList();
        this.dataList = arrayList;
        wwtech_MessageNewAdapter adapter = new wwtech_MessageNewAdapter(this, arrayList);
        this.adapter = adapter;
        adapter.setOnActionListener(this);
        this.rcyView.setAdapter(this.adapter);
        // This also fires when toggleEditMode calls setChecked with a changed value, so selectAll
        // then runs a second time with the same argument, which has no further effect on the
        // selection.
        this.cbEditParent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (wwtech_MessageActivity2.this.adapter != null) {
                    wwtech_MessageActivity2.this.adapter.selectAll(isChecked);
                }
            }
        });
    }

    /**
     * A non-empty result replaces the whole contents of dataList and refreshes the adapter. A null
     * or empty result leaves dataList as it is and asks the adapter to show its empty view. Errors
     * and completion are ignored.
     */
    private void loadNotices() {
        MusicRepository.getInstance().noticeList().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<wwbtech_MessageBean.DataBean>>() {
            @Override
            public void onNext(List<wwbtech_MessageBean.DataBean> messages) {
                if (messages != null && messages.size() > 0) {
                    wwtech_MessageActivity2.this.dataList.clear();
                    wwtech_MessageActivity2.this.dataList.addAll(messages);
                    if (wwtech_MessageActivity2.this.adapter != null) {
                        wwtech_MessageActivity2.this.adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                if (wwtech_MessageActivity2.this.adapter != null) {
                    wwtech_MessageActivity2.this.adapter.showEmptyView();
                }
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * 0 is View.VISIBLE and 8 is View.GONE. Leaving edit mode hides the checkbox and toolbar and
     * clears every selection. Entering shows them and starts with every row selected. The adapter
     * is used without a null check, so initRecyclerView must have run first.
     */
    private void toggleEditMode() {
        if (this.cbEditParent.getVisibility() == 0) {
            this.cbEditParent.setVisibility(8);
            this.llManager.setVisibility(8);
            this.adapter.setSelectable(false);
            this.adapter.selectAll(false);
            this.cbEditParent.setChecked(false);
            return;
        }
        this.cbEditParent.setVisibility(0);
        this.llManager.setVisibility(0);
        this.adapter.setSelectable(true);
        this.adapter.selectAll(true);
        this.cbEditParent.setChecked(true);
    }

    /**
     * Same flow as deleteSelectedNotices but calls updateNotices: nothing happens on an empty
     * selection, and on completion the list reloads and edit mode is left.
     */
    private void markSelectedRead() {
        if (this.adapter != null) {
            DataPointReporter.reportMessageAction("", 6);
            List<wwbtech_MessageBean.DataBean> list = this.adapter.getSelectedMessages();
            if (list.size() > 0) {
                MusicRepository.getInstance().updateNotices(list).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<wwbtech_MessageBean.DataBean>>() {
                    @Override
                    public void onCompleted() {
                        wwtech_MessageActivity2.this.loadNotices();
                        wwtech_MessageActivity2.this.toggleEditMode();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(List<wwbtech_MessageBean.DataBean> result) {
                    }
                });
            }
        }
    }

    @Override
    protected void initViews() {
        // The labels come from LanguageManager by numeric string id; the delete label is set twice
        // with the same id, so the second call changes nothing.
        this.toolbarTitle.setText(LanguageManager.getInstance().getStringById(582));
        this.tvReadLl.setText(LanguageManager.getInstance().getStringById(369));
        this.tvDeleteLl.setText(LanguageManager.getInstance().getStringById(661));
        this.cbEditParent.setText(LanguageManager.getInstance().getStringById(540));
        this.ivIconPlay.setImageResource(R.drawable.n19corner_mannered);
        this.tvDeleteLl.setText(LanguageManager.getInstance().getStringById(661));
        this.tvNotifyTxt.setText(LanguageManager.getInstance().getStringById(708));
        this.tvNotifyOpen.setText(LanguageManager.getInstance().getStringById(701));
    }

    /**
     * Called by the adapter whenever a row's selection changes. Both action labels use one color
     * when nothing is selected and another as soon as at least one row is, e.g. zero selected
     * gives aet and one selected gives tt_ssxinzi9.
     */
    @Override
    public void onSelectionChanged() {
        wwtech_MessageNewAdapter adapter = this.adapter;
        if (adapter != null) {
            if (adapter.getSelectedMessages().size() <= 0) {
                this.tvDeleteLl.setTextColor(getResources().getColor(R.color.aet));
                this.tvReadLl.setTextColor(getResources().getColor(R.color.aet));
            } else {
                this.tvDeleteLl.setTextColor(getResources().getColor(R.color.tt_ssxinzi9));
                this.tvReadLl.setTextColor(getResources().getColor(R.color.tt_ssxinzi9));
            }
        }
    }

    @Override
    public void onItemClick(wwbtech_MessageBean.DataBean dataBean, int position) {
        // In edit mode a tap only toggles selection inside the adapter, so the notice is not
        // opened.
        if (this.cbEditParent.getVisibility() == 0) {
            return;
        }
        // The save runs in the background and its result is ignored; the local update and routing
        // below do not wait for it.
        MusicRepository.getInstance().saveNotice(dataBean).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<wwbtech_MessageBean.DataBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(wwbtech_MessageBean.DataBean noticeDataBean) {
            }
        });
        // The row is changed in memory and only its position is redrawn, so the list shows the new
        // state without a reload.
        dataBean.setUnread(1);
        wwtech_MessageNewAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        // Navigation to wherever the notice points is decided by PushActionRouter, and it runs
        // even if the save above later fails.
        PushActionRouter.routeMessage(this, dataBean);
    }

    @Override
    public void onBackPressed() {
        // In edit mode, back leaves edit mode instead of closing the screen.
        if (this.cbEditParent.getVisibility() != 0) {
            super.onBackPressed();
        } else {
            toggleEditMode();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends 1 when notifications are disabled and 0 when they are enabled. initRecyclerView
        // must come before loadNotices because the load's callback writes into dataList and the
        // adapter.
        DataPointReporter.reportNotificationPermission(!NotificationChecker.isNotificationEnabled(this) ? 1 : 0);
        initRecyclerView();
        loadNotices();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only ever shows the banner; it is hidden only by its close button, so enabling
        // notifications and coming back does not hide it here.
        if (!NotificationChecker.isNotificationEnabled(this)) {
            this.rlNotice.setVisibility(0);
        }
    }

    /**
     * Dispatches the six bound ids: tt_bu_score_bar marks selected notices read, dIVS reports and
     * hides the banner, rewarded_interstitial_control_view deletes the selection, dGBe closes the
     * screen, dHky toggles edit mode, and title_view reports and opens notification settings.
     */
    @OnClick({R.id.dGBe, R.id.dHky, R.id.dIVS, R.id.rewarded_interstitial_control_view, R.id.tt_bu_score_bar, R.id.title_view})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id != R.id.tt_bu_score_bar) {
            if (id != R.id.dIVS) {
                if (id != R.id.rewarded_interstitial_control_view) {
                    if (id != R.id.dGBe) {
                        if (id != R.id.dHky) {
                            if (id == R.id.title_view) {
                                DataPointReporter.reportMessageAction("", 7);
                                NotificationChecker.openNotificationSettings(this);
                                return;
                            }
                            return;
                        } else {
                            toggleEditMode();
                            return;
                        }
                    } else {
                        finish();
                        return;
                    }
                } else {
                    deleteSelectedNotices();
                    return;
                }
            }
            DataPointReporter.reportMessageAction("", 8);
            this.rlNotice.setVisibility(8);
            return;
        }
        markSelectedRead();
    }

    @Override
    protected String getPageTitle() {
        // Returns null, so the base activity receives no page title from this screen.
        return null;
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound above, since the bindings for these fields are
        // required.
        return R.layout.c25figures_bawled;
    }
}
