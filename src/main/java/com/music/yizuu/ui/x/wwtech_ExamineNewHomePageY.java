/*
 * Identifies music heard through the microphone using the ACRCloud client. When the activity is
 * created, initRecognizer creates a storage folder, wires the start button, requests permissions,
 * and builds and initializes the client with 8 kHz mono recording and volume callbacks. Tapping
 * start calls startRecognition, which begins listening and shows the wave animation. While
 * listening, the client calls onVolumeChanged, used here as an elapsed-seconds counter, and then
 * onResult, which shows the parsed title and artist in a dialog and a text view. onDestroyView
 * releases the client.
 */
package com.music.yizuu.ui.x;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.acrcloud.rec.ACRCloudClient;
import com.acrcloud.rec.ACRCloudConfig;
import com.acrcloud.rec.ACRCloudResult;
import com.acrcloud.rec.IACRCloudListener;
import com.acrcloud.rec.IACRCloudPartnerDeviceInfo;
import com.music.yizuu.ui.fragment.wwtech_SubscripBaseFragment;
import com.music.yizuu.ui.widget.WaveView;
import com.jaltelor.jaltelor.R;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class wwtech_ExamineNewHomePageY extends wwtech_SubscripBaseFragment
		implements IACRCloudListener {
	/**
	 * Request code passed with the permission request.
	 */
	private static final int REQUEST_PERMISSIONS_CODE = 1;
	@BindView(R.id.dkQE)
	ImageView mStart;
	@BindView(R.id.dgkB)
	TextView result;
	@BindView(R.id.d2Qy)
	WaveView waveview;
	@BindView(R.id.d0Xz)
	TextView volume;
	@BindView(R.id.exo_buffering)
	TextView time;
	private AlertDialog.Builder dialogBuilder;

	/**
	 * Set when recognition starts and cleared by onResult or a failed start, so extra taps while
	 * listening are ignored.
	 */
	private boolean isRecording = false;
	private boolean isInitialized = false;
	private String outputDir = "";

	/**
	 * Start of the current wait, in milliseconds; onVolumeChanged shows the seconds elapsed since
	 * then.
	 */
	private long recognitionStartTime = 0;

	private ACRCloudConfig config = null;
	private ACRCloudClient client = null;

	private void initRecognizer() {
		this.outputDir = Environment.getExternalStorageDirectory().toString() + "/acrcloud";
		File model = new File(outputDir);
		if (!model.exists()) {
			model.mkdirs();
		}

		mStart.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startRecognition();
			}
		});

		// The permission request is asynchronous, so setup continues without waiting for the
		// user's answer.
		this.requestPermissionsIfNeeded();

		this.config = new ACRCloudConfig();

		this.config.acrcloudListener = this;
		this.config.context = this.getContext();

		this.config.host = "identify-cn-north-1.acrcloud.cn";

		this.config.accessKey = "YOUR_ACCESS_KEY";
		this.config.accessSecret = "YOUR_ACCESS_SECRET";

		this.config.hostAuto = "";
		this.config.accessKeyAuto = "";

		this.config.accessSecretAuto = "";

		// Recording at 8000 Hz in a single channel.
		this.config.recorderConfig.rate = 8000;
		this.config.recorderConfig.channels = 1;

		this.config.acrcloudPartnerDeviceInfo = new IACRCloudPartnerDeviceInfo() {

			@Override
			public String d() {
				return null;
			}

			@Override
			public String c() {
				return null;
			}

			@Override
			public String b() {
				return null;
			}

			@Override
			public String a() {
				return "";
			}
		};

		// Turns on the onVolumeChanged callbacks that drive the elapsed-time label.
		this.config.recorderConfig.isVolumeCallback = true;

		this.client = new ACRCloudClient();
		// A false result leaves isInitialized unset, and startRecognition then only shows "init
		// error".
		this.isInitialized = this.client.initWithConfig(this.config);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		this.initRecognizer();
	}

	/**
	 * Releases the client and resets both flags; a recreated view sets up a new client through
	 * onActivityCreated.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (this.client != null) {
			this.client.release();
			this.isInitialized = false;
			this.isRecording = false;
			this.client = null;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.ia_fullscreen_activity;
	}

	@Override
	protected void initViews() {
		
	}

	@Override
	protected void loadData() {
		
	}

	/**
	 * Builds a new dialog on each call, with a single button that only dismisses it.
	 */
	private void showResultDialog(String result) {
		dialogBuilder = new AlertDialog.Builder(this.getActivity()).setIcon(R.mipmap.p8unleashed_setting)
				.setMessage(result).setPositiveButton("Sure", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
		dialogBuilder.create().show();
	}

	@Override
	public void onResult(ACRCloudResult results) {
		// The recording ends with its answer, so the next tap listens again.
		isRecording = false;
		waveview.stop();
		waveview.setVisibility(View.GONE);
		String result = results.getResult();

		// Stays a bare newline when the status code is 0 but no "music" array is present.
		String tres = "\n";

		// On a parse error the raw result is shown
		try {
			JSONObject j = new JSONObject(result);
			JSONObject j1 = j.getJSONObject("status");
			int j2 = j1.getInt("code");
			if (j2 == 0) {
				JSONObject metadata = j.getJSONObject("metadata");
				if (metadata.has("music")) {
					JSONArray musics = metadata.getJSONArray("music");
					// Each match overwrites tres, so only the last entry is shown, with the first
					// artist listed for it.
					for (int i = 0; i < musics.length(); i++) {
						JSONObject tt = (JSONObject) musics.get(i);
						String title = tt.getString("title");
						JSONArray artistt = tt.getJSONArray("artists");
						JSONObject art = (JSONObject) artistt.get(0);
						String artist = art.getString("name");
						tres = "Title: " + title + "\n" + "    Artist: " + artist + "";
					}
				}
				result = tres;
			}else {
				result = "not found";
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		String res = result;
		showResultDialog(res);
		this.result.setText(res);
		recognitionStartTime = System.currentTimeMillis();
	}

	@Override
	public void onVolumeChanged(double v) {
		// Whole seconds since recognitionStartTime; for example, 2500 ms shows "2 s". The volume
		// value itself is not displayed.
		long cost = (System.currentTimeMillis() - recognitionStartTime) / 1000;
		volume.setText(cost + " s");
	}

	/**
	 * Does nothing while a recognition is running. If startRecognize fails, the flag is cleared
	 * again so the next tap can retry.
	 */
	public void startRecognition() {
		if (!this.isInitialized) {
			Toast.makeText(this.getContext(), "init error", Toast.LENGTH_SHORT).show();
			return;
		}

		if (!this.isRecording) {

			this.isRecording = true;

			volume.setText("");
			result.setText("");

			if (this.client == null || !this.client.startRecognize()) {
				this.isRecording = false;
				result.setText("start error!");
			}
			recognitionStartTime = System.currentTimeMillis();

			waveview.start();
			waveview.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Permissions needed for recognition.
	 */
	private static String[] requiredPermissions = new String[] { Manifest.permission.ACCESS_NETWORK_STATE,
			Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.INTERNET, Manifest.permission.RECORD_AUDIO };

	/**
	 * Checks each permission and, at the first one not granted, requests the whole set once and
	 * stops checking.
	 */
	public void requestPermissionsIfNeeded() {
		for (int i = 0; i < requiredPermissions.length; i++) {
			int result = ContextCompat.checkSelfPermission(this.getActivity(), requiredPermissions[i]);
			if (result != PackageManager.PERMISSION_GRANTED) {
				ActivityCompat.requestPermissions(this.getActivity(), requiredPermissions, REQUEST_PERMISSIONS_CODE);
				break;
			}
		}
	}
}
