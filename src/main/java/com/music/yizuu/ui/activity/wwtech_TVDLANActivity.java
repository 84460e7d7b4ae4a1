/*
 * Lets the user send a video address, passed in the launching intent, to a media device found on
 * the local network. The list shows the devices held by the DLNAContainer singleton. It is
 * re-rendered when the container's change listener fires, on resume, and when the refresh button
 * is pressed; refresh also starts DLNAService, which onDestroy stops. Tapping a row stores that
 * device and hands it with playUrl to a new MultiPointController on a background thread, which
 * posts a toast back to the UI thread. Search, refresh and play results are sent to
 * DataPointReporter with movieId and movieName.
 */
package com.music.yizuu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.music.yizuu.base.BaseActivity;
import com.music.yizuu.util.NetworkUtils;
import com.jaltelor.jaltelor.R;

import com.music.yizuu.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.cybergarage.upnp.Device;
import org.cybergarage.user.engine.DLNAContainer;
import org.cybergarage.user.engine.MultiPointController;
import org.cybergarage.user.inter.IController;
import org.cybergarage.user.service.DLNAService;
import com.jaltelor.jaltelor.util.DataPointReporter;

public class wwtech_TVDLANActivity extends BaseActivity {

    @BindView(R.id.diZi)
    ListView rvDevice;
    @BindView(R.id.volume_item_container)
    TextView tvWifiAddress;
    @BindView(R.id.dGBe)
    ImageView ivBack;
    @BindView(R.id.dIon)
    ImageView ivRefresh;
    @BindView(R.id.dGRv)
    ImageView ivCastLogo;
    @BindView(R.id.outline)
    TextView tvCastTitle;

    /**
     * The adapter and the click handler both read this field at call time, so they always work on
     * the list most recently fetched from DLNAContainer. The empty list only covers the time
     * before initViews16 replaces it.
     */
    private List<Device> devices = new ArrayList<>();
    private String TAG = "wwtech_TVDLANActivity";
    /**
     * Set by the row click just before playOnDevice reads it; it stays null until the first tap.
     */
    private Device selectedDevice;
    /**
     * A null or empty value makes playOnDevice refuse with a toast instead of starting playback.
     */
    private String playUrl;
    private IController controller;
    private DeviceAdapter adapter;
    /**
     * movieId and movieName are only passed through to every DataPointReporter call and may be
     * null if the extras are absent.
     */
    private String movieId;
    private String movieName;

    private View emptyView;

    @Override
    protected int getLayoutId() {
        return com.jaltelor.jaltelor.R.layout.screens_tv_dlan;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected String getPageTitle() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extras are read before initViews16, so later handlers see them; a missing extra
        // leaves the field null.
        playUrl = getIntent().getStringExtra("playUrl");
        movieId = getIntent().getStringExtra("movieId");
        movieName = getIntent().getStringExtra("movieName");
        initViews16();
    }


    private void initViews16() {
        updateWifiAddress();
        // The empty view is added as extra content over the layout, and ListView.setEmptyView
        // shows it whenever the adapter's getCount returns 0.
        emptyView = View.inflate(this, R.layout.h4setup_mode, null);
        addContentView(emptyView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        rvDevice.setEmptyView(emptyView);
        adapter = new DeviceAdapter();
        // Assigning the list after creating the adapter is harmless because the adapter reads the
        // field lazily on each getCount and getView.
        devices = DLNAContainer.getInstance().getDevices();
        rvDevice.setAdapter(adapter);
        rvDevice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes the same devices list the adapter rendered, so the tapped
                // row and the chosen device match.
                selectedDevice = devices.get(position);
                playOnDevice();
            }
        });
        // The callback is wrapped in runOnUiThread so the adapter is notified on the main thread,
        // whatever thread the container calls from. The device argument is ignored and devices is
        // not re-fetched here. Each change sends a search event and then re-renders the current
        // list.
        DLNAContainer.getInstance().setDeviceChangeListener(device -> runOnUiThread(() -> {
            DataPointReporter.reportCastSearch("1", movieId, movieName, "1");
            refreshDeviceList();
        }));
    }

    /**
     * A null or empty SSID shows the prompt to turn Wi-Fi on. A value containing "ssid", for
     * example "<unknown ssid>", is replaced by the configured network's SSID before being shown as
     * "Wifi:" plus the name.
     */
    private void updateWifiAddress() {
        String address = NetworkUtils.getWifiSsid();
        if (TextUtils.isEmpty(address)) {
            tvWifiAddress.setText("Open you wifi");
        } else {
            if (address.contains("ssid")) {
                address = NetworkUtils.getConfiguredWifiSsid();
            }
            tvWifiAddress.setText("Wifi:" + address);
        }
    }

    /**
     * Refreshes the SSID text as well as the rows; the adapter null check lets it run before
     * initViews16 has created the adapter.
     */
    private void refreshDeviceList() {
        updateWifiAddress();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void startDlnaService() {
        Intent intent = new Intent(getApplicationContext(), DLNAService.class);
        startService(intent);
    }

    private void playOnDevice() {
        // A fresh controller is made on every tap, replacing any previous one held in the field.
        controller = new MultiPointController();
        if (selectedDevice != null && !TextUtils.isEmpty(playUrl)) {
            // play is called off the main thread. Both outcomes post their toast through
            // runOnUiThread, because toasts and views belong to the UI thread.
            new Thread() {
                @Override
                public void run() {
                    boolean success = controller.play(selectedDevice, playUrl);
                    if (success) {
                        // The success and failure reports differ only in their last code, "1"
                        // versus "2".
                        DataPointReporter.reportCastAction("1", movieId, movieName, "1", "2", "1");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show("play success");
                            }
                        });
                    } else {
                        DataPointReporter.reportCastAction("1", movieId, movieName, "1", "2", "2");
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show("play failed..");
                            }
                        });
                    }
                }
            }.start();
        } else {
            // Reached when no device has been chosen or playUrl is null or empty.
            Toast.makeText(getApplicationContext(), "Invalidate operation", Toast.LENGTH_SHORT).show();
        }
    }

    private void startRefreshAnimation() {
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.pickerview_slide_in_bottom);
        // The linear interpolator replaces the one in the resource, so the animation runs at a
        // constant rate.
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        ivRefresh.startAnimation(animation);
    }

    private void stopDlnaService() {
        Intent intent = new Intent(getApplicationContext(), DLNAService.class);
        stopService(intent);
    }

    /**
     * Back finishes the screen. Refresh reports the action, animates the icon, starts the
     * discovery service, re-fetches the device list and re-renders it, in that order.
     */
    @OnClick({R.id.dIon, R.id.dGBe})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dGBe:
                finish();
                break;
            case R.id.dIon:
                DataPointReporter.reportCastAction("2", movieId, movieName, "1", "1", "");
                startRefreshAnimation();
                // Calling startService while the service already runs does not create a second
                // instance; Android delivers the intent to the running one.
                startDlnaService();
                devices = DLNAContainer.getInstance().getDevices();
                refreshDeviceList();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // An empty list when leaving sends a search report with code "2", unlike the "1" sent on
        // each device change.
        if (devices.size() == 0) {
            DataPointReporter.reportCastSearch("2", movieId, movieName, "1");
        }
        super.onDestroy();
        // The service is stopped after super.onDestroy, so it is stopped each time the screen is
        // destroyed.
        stopDlnaService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-renders on every resume so changes that arrived while the screen was hidden show up.
        refreshDeviceList();
    }

    /**
     * Caches the row's title view in the row's tag so recycled rows can find their holder.
     */
    static class ViewHolder2 {
        private TextView title;
    }

    /**
     * Renders the activity's devices field, one row per device showing its friendly name. A null
     * list counts as zero rows, which makes the ListView show emptyView.
     */
    private class DeviceAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            if (devices == null) {
                return 0;
            }
            return devices.size();
        }

        @Override
        public Object getItem(int position) {
            if (devices != null) {
                // Returns null only when the list itself is null; an out-of-range position throws
                // from List.get.
                return devices.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 viewHolder = null;
            // New rows are inflated and tagged with a fresh holder; recycled rows take the holder
            // back from their tag.
            if (convertView == null) {
                convertView = View.inflate(getApplicationContext(), R.layout.screens_dlan_device, null);
                viewHolder = new ViewHolder2();
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }
            // The title view is looked up on every call, for new and recycled rows alike, before
            // being filled with the device name at this position.
            viewHolder.title = (TextView) convertView.findViewById(com.jaltelor.jaltelor.R.id.scrollIndicatorDown);
            viewHolder.title.setText(devices.get(position).getFriendlyName());
            return convertView;
        }
    }
}
