/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender and birthday, plus
 * account switching and sign-out. onActivityCreated reads the cached UserInfo into the views and
 * registers this fragment as the click listener. Each row click opens a dialog or picker that
 * updates the view text and the gender, birthday, headImagePath and headImageChanged fields. A new
 * avatar comes from the gallery or the camera, passes through a crop activity, and is saved to a
 * file whose path is kept for upload. isCacheEnabled sends these fields with the shown nickname to
 * the server, and a successful reply refetches the profile into UserCache.
 */
package com.music.yizuu.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.google.gson.JsonParser;

import com.jaltelor.jaltelor.base.App;
import com.jaltelor.jaltelor.core.json.JsonUtil;
import com.music.yizuu.base.BaseFragment;
import com.music.yizuu.data.bean.wwbtech_PushUserInfoBean;
import com.music.yizuu.data.event.CoverEvent;
import com.music.yizuu.data.event.TimedCallback;
import com.music.yizuu.ui.dialogs.wwtech_ProfileGenderDialog;
import com.music.yizuu.ui.dialogs.wwtech_ProfileImageDialog;
import com.music.yizuu.ui.dialogs.wwtech_ProfileNickNameDialog;
import com.music.yizuu.util.AppContextHolder;
import com.music.yizuu.util.FileUriHelper;
import com.music.yizuu.util.FileUtil;
import com.music.yizuu.util.ImageLoader;
import com.music.yizuu.util.LanguageManager;
import com.music.yizuu.util.Navigator;
import com.music.yizuu.util.PrefUtil;
import com.music.yizuu.util.ToastUtils;
import com.music.yizuu.view.CircleImageView;
import com.shapps.mintubeapp.utils.RxBus;
import com.jaltelor.jaltelor.R;

import app.api.request.ObjectResultCallback;
import app.api.request.ResultCallback;
import app.model.UserInfo;
import app.core.common.data.dialog.LogoutDialog;
import app.store.UserCache;
import app.common.lib.api.util.ToastHelper;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;
import com.jaltelor.jaltelor.util.DataPointReporter;
import app.api.request.MusicApi;

public class wwtech_ProfileFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.dcQK)
    LinearLayout ly_set_header;
    @BindView(R.id.dcQx)
    LinearLayout ly_set_nickname;
    @BindView(R.id.dcPI)
    LinearLayout ly_set_gender;
    @BindView(R.id.dcOP)
    LinearLayout ly_set_birthday;
    @BindView(R.id.dEwl)
    CircleImageView image;
    @BindView(R.id.noScroll)
    TextView tv_birthady;
    @BindView(R.id.smaato_sdk_rewarded_ads_close)
    TextView tv_gender;
    @BindView(R.id.title_bar_left)
    TextView tv_nickname;
    @BindView(com.jaltelor.jaltelor.R.id.select_dialog_listview)
    TextView tv_email;
    @BindView(R.id.tt_reward_full_endcard_backup)
    TextView tv_switch_account;
    @BindView(R.id.tt_pangle_ad_btn)
    TextView tv_sign_out;
    @BindView(com.jaltelor.jaltelor.R.id.normal)
    TextView tv_bound;
    @BindView(R.id.selected)
    TextView tv_email_title;
    @BindView(R.id.smaato_sdk_video_skip_button)
    TextView tv_google_title;
    @BindView(com.jaltelor.jaltelor.R.id.none)
    TextView tv_birthday_title;
    @BindView(R.id.smaato_sdk_rewarded_ads_content)
    TextView tv_gender_title;
    @BindView(R.id.title_bar_right)
    TextView tv_nickname_title;
    @BindView(R.id.tt_bu_icon)
    TextView tv_pro_title;

    /**
     * Camera output target, set by openCamera. The camera result handler crops this file directly
     * instead of reading image data from the result Intent.
     */
    private Uri photoUri;
    private File photoFile;

    /**
     * Request codes for startActivityForResult. The permission requests reuse them crosswise: a
     * grant under 2 opens the camera, and a grant under 4 opens the gallery.
     */
    public static final int REQUEST_PICK_IMAGE = 2;

    public static final int REQUEST_CROP_IMAGE = 3;

    public static final int REQUEST_CAMERA = 4;
    /**
     * Profile read from UserCache when the views are set up. It stays null if no user is cached,
     * and then the views and the fields below keep their defaults.
     */
    private UserInfo userInfo;
    /**
     * Server gender code, "1" or "2" as mapped in loadUserInfo and the gender dialog. It stays
     * null when no user is cached and the dialog is never used.
     */
    private String gender;
    /**
     * Local path of the last saved cropped avatar; it is empty until a crop succeeds.
     */
    private String headImagePath="";
    private String birthday="";
    /**
     * Set to 1 once a new avatar is cropped, and sent with every later push. Nothing in this class
     * sets it back to 0.
     */
    private int headImageChanged=0;

    @Override
    protected int getLayoutId() {
        return R.layout.ia_video_view;
    }

    @Override
    protected void initViews() {

        // All titles are filled at runtime from LanguageManager's table by numeric string id
        // rather than from layout text.
        tv_email_title.setText(LanguageManager.getInstance().getStringById(596));
        tv_bound.setText(LanguageManager.getInstance().getStringById(426));
        tv_sign_out.setText(LanguageManager.getInstance().getStringById(333));
        tv_switch_account.setText(LanguageManager.getInstance().getStringById(497));
        tv_google_title.setText(LanguageManager.getInstance().getStringById(514));
        tv_birthday_title.setText(LanguageManager.getInstance().getStringById(305));
        tv_gender_title.setText(LanguageManager.getInstance().getStringById(227));
        tv_nickname_title.setText(LanguageManager.getInstance().getStringById(553));
        tv_pro_title.setText(LanguageManager.getInstance().getStringById(409));
    }

    @Override
    protected void loadData() {

    }
    /**
     * Lets the user pick from external images. The chosen Uri comes back under REQUEST_PICK_IMAGE
     * and is passed on to cropImage.
     */
    private void openGallery() {

        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Thin wrapper over DataPointReporter. The tags used in onClick are 1 avatar, 2 nickname, 3
     * birthday, 4 gender, 5 switch account and 6 sign out.
     */
    private void logEvent(int methodTag) {
        DataPointReporter.report(methodTag);
    }
    /**
     * Registers this fragment as the click listener for the four rows and the two account buttons,
     * then fills the views from the cached profile. Gender "2" shows string 374, "1" shows string
     * 454, and any other value shows empty text. userInfo.gender is dereferenced directly, so a
     * cached profile needs a non-null gender.
     */
    private void loadUserInfo() {
        ly_set_header.setOnClickListener(this);
        ly_set_nickname.setOnClickListener(this);
        ly_set_gender.setOnClickListener(this);
        ly_set_birthday.setOnClickListener(this);
        tv_switch_account.setOnClickListener(this);
        tv_sign_out.setOnClickListener(this);

        userInfo = UserCache.getCurrentUserInfo();

        if (userInfo != null) {
            ImageLoader.display(getActivity(), image, userInfo.avatarUrl, R.drawable.mr_button_connected_dark);
            tv_nickname.setText(userInfo.nickName);

            if (userInfo.gender.equals("2")) {
                tv_gender.setText(LanguageManager.getInstance().getStringById(374));
            } else if (userInfo.gender.equals("1")) {
                tv_gender.setText(LanguageManager.getInstance().getStringById(454));
            } else {
                tv_gender.setText("");
            }
            // Seeding these fields means a later push without edits resends the stored gender and
            // birthday instead of null and an empty string.
            gender=userInfo.gender;
            tv_birthady.setText(userInfo.birthday);
            tv_email.setText(userInfo.email);
            birthday = userInfo.birthday;
        }
    }
    /**
     * Uploads the profile fields through the billing MusicApi. A failure shows the throwable's
     * message as a toast. Only a response whose body and data are both non-null triggers
     * fetchUserInfo, which refreshes the cache.
     */
    private void pushUserInfo(String nickName, String gender, String birthday, final String uid, String headImagePath, int headImageChanged) {

        app.billing.MusicApi.pushUserInfo(nickName, gender, birthday, uid, headImagePath, headImageChanged, new TimedCallback<wwbtech_PushUserInfoBean>() {
            @Override
            public void setListener(ResponseTimeListener responseTimeListener) {
                super.setListener(responseTimeListener);
            }

            @Override
            public void onFailure(Call<wwbtech_PushUserInfoBean> call, Throwable t) {
                super.onFailure(call, t);
                ToastUtils.showToast(getActivity(), t.getMessage());
            }

            @Override
            public void onResponse(final Call<wwbtech_PushUserInfoBean> call, Response<wwbtech_PushUserInfoBean> response) {
                super.onResponse(call, response);
                if (response.body() != null && response.body().data != null) {
                    fetchUserInfo();
                }
            }
        });
    }
    /**
     * Builds a capture intent that writes the photo to a fixed file, photo.jpeg, so each capture
     * overwrites the one before. The file sits in a folder on external storage named by a
     * looked-up string followed by "photo". The folder is created only when it is missing.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        File dir = new File(Environment.getExternalStorageDirectory() + File.separator + AppContextHolder.getString(2131755787) + "photo" + File.separator);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        photoFile = new File(dir, "photo.jpeg");

        photoUri = FileUriHelper.getUriForFile(getActivity(), photoFile);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);


        startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void fetchUserInfo() {
        // The uid comes from the "PERSONAL_UID" preference, which defaults to "". Only failure
        // code -2 produces feedback, as string 334. Success keeps the profile fetched as the
        // signed-in user's, which the page shows when it opens again.
        MusicApi.getUserInfo(PrefUtil.getString(App.getContext(), "PERSONAL_UID", ""), new ResultCallback() {
            @Override
            public void onFailure(int code, String message) {
                if (code == -2) {
                    ToastHelper.show(LanguageManager.getInstance().getStringById(334));
                }
            }

            @Override
            public void onSuccess(int code, String message) {
                // Parses message as JSON, takes its "data" member and maps it to UserInfo. A reply
                // without "data" throws at toString, because get returns null. uid and favPlid are
                // passed along with the whole object.
                UserInfo info = JsonUtil.fromJson(JsonParser.parseString(message).getAsJsonObject().get("data").toString(), UserInfo.class);
                UserCache.saveUserAccount(info.uid, info.favPlid, info);
            }
        });
    }

    /**
     * Requests a square crop through the "com.android.camera.action.CROP" action: aspect 1:1,
     * scaled to 100 by 100 pixels. "return-data" is true, so the bitmap comes back inside the
     * result extras under "data" rather than as a file.
     */
    public void cropImage(Uri uri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        intent.putExtra("return-data", true);

        startActivityForResult(intent, REQUEST_CROP_IMAGE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Install an empty VM policy so file:// URIs can be handed to the camera and crop apps
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            builder.detectFileUriExposure();
        }

        // The reporter is initialised before loadUserInfo, which registers the listeners whose
        // handlers call logEvent.
        DataPointReporter.init();
        loadUserInfo();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the gallery pick and the camera capture end in cropImage, and only the crop result
        // changes the avatar. resultCode is checked only for the camera. The pick and crop
        // branches stop only when the Intent is null.
        switch (requestCode) {

            case REQUEST_PICK_IMAGE:
                if (data == null) return;
                cropImage(data.getData());
                break;

            case REQUEST_CROP_IMAGE:
                if (data == null) {
                    return;
                }
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    Bitmap cropImage = bundle.getParcelable("data");
                    // The file name is the current epoch milliseconds followed by "crop.jpg"; for
                    // example, 1000 ms gives "1000crop.jpg". Each crop therefore gets a new file.
                    // The view is then updated, and a CoverEvent tagged "User_Head_info" is posted
                    // on RxBus for other listeners.
                    Date date = new Date();
                    headImagePath = FileUtil.saveBitmap(getActivity(), date.getTime() + "crop.jpg", cropImage);
                    image.setImageBitmap(cropImage);
                    // Marks the avatar as changed, so the next push sends headImagePath with flag
                    // 1.
                    headImageChanged = 1;
                    RxBus.getInstance().post(new CoverEvent("User_Head_info", cropImage));
                    System.out.println("----------路径----------");
                }
                break;
            case REQUEST_CAMERA:
                // photoFile is null if openCamera has not run in this fragment instance, for
                // example after the fragment is recreated, because the field is not saved.
                if (resultCode != Activity.RESULT_OK || photoFile == null) return;
                cropImage(Uri.fromFile(photoFile));
                System.out.println("----------路径----------");
                break;
        }


    }

    @Override
    public void onClick(View view) {
        // Dispatches on the view id, and each branch first reports its tag. The nickname, gender
        // and birthday branches change only views and fields, so the server gets them on the next
        // push from isCacheEnabled.
        switch (view.getId()) {
            case R.id.tt_reward_full_endcard_backup:
                logEvent(5);
                // Opens the account page with "4" and then finishes the host activity.
                Navigator.openAccountPage(getActivity(), "4");
                getActivity().finish();
                break;

            case R.id.tt_pangle_ad_btn:
                logEvent(6);
                LogoutDialog logoutDialog = new LogoutDialog(getActivity());
                logoutDialog.setCallback(new ObjectResultCallback() {
                    @Override
                    public void onSuccess(int code, Object bean) {
                        // Sign-out runs only when the logout dialog reports success, and the host
                        // activity is finished afterwards.
                        UserCache.signOut(true);
                        getActivity().finish();
                    }
                });
                logoutDialog.show();
                break;

            case R.id.dcQK:
                logEvent(1);
                wwtech_ProfileImageDialog dialog = new wwtech_ProfileImageDialog(getActivity());
                dialog.setListener(new wwtech_ProfileImageDialog.ImageListener() {
                    @Override
                    public void onClose() {
                        // The close callback starts the camera path. checkSelfPermission returns 0
                        // when permission is granted. Any other value asks for camera and storage
                        // permissions under code 2, and a grant of that request opens the camera.
                        if( ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.CAMERA)!=0){
                            requestPermissions(new String[]{Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_PICK_IMAGE);
                        }else {
                            openCamera();
                        }
                    }

                    @Override
                    public void onConfirm() {
                        // The confirm callback starts the gallery path. Without read access, it
                        // asks for storage permissions under code 4, and a grant of that request
                        // opens the gallery.
                        if( ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)!=0){
                            requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CAMERA);
                        }else {
                            openGallery();
                        }

                    }
                });
                dialog.show();
                break;

            case R.id.dcQx:
                logEvent(2);
                wwtech_ProfileNickNameDialog nickNameDialog = new wwtech_ProfileNickNameDialog(getActivity());
                // Seeds the dialog with the shown name. An empty result is ignored, so the
                // nickname cannot be cleared here.
                nickNameDialog.setInitialName(tv_nickname.getText().toString());
                nickNameDialog.setListener(new wwtech_ProfileNickNameDialog.NickNameListener() {
                    @Override
                    public void onConfirm(String name) {
                        if (!name.isEmpty()) tv_nickname.setText(name);
                    }

                    @Override
                    public void onClose() {
                    }
                });
                nickNameDialog.show();
                break;

            case R.id.dcPI:
                logEvent(4);
                wwtech_ProfileGenderDialog genderDialog = new wwtech_ProfileGenderDialog(getActivity());
                // The dialog always opens with 1 selected, whatever the current gender. Close maps
                // to "2" with string 374, and confirm maps to "1" with string 454, which matches
                // loadUserInfo.
                genderDialog.setGender(1);
                genderDialog.setListener(new wwtech_ProfileGenderDialog.GenderListener() {
                    @Override
                    public void onClose() {
                        gender = "2";
                        tv_gender.setText(LanguageManager.getInstance().getStringById(374));
                    }

                    @Override
                    public void onConfirm() {
                        gender = "1";
                        tv_gender.setText(LanguageManager.getInstance().getStringById(454));
                    }
                });
                genderDialog.show();
                break;
            case R.id.dcOP:
                logEvent(3);
                // The picker opens on today's date.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new  DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                        // the picker's month is zero-based
                        int month = i1 + 1;
                        // Builds year-MM-dd with zero padding. For example, month index 2 becomes
                        // 3 and then "03", day 7 becomes "07", and day 12 stays "12".
                        birthday = "" + i + "-" + ((month > 9) ? month : "0" + month) + "-"  + (i2 > 9 ? i2 : "0" + i2);
                        tv_birthady.setText(birthday);
                    }
                }, year, month, day);
                datePickerDialog.show();

                break;

        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked: CAMERA for code 2 and READ_EXTERNAL_STORAGE for
        // code 4. A denial or an empty result does nothing.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) return;
        switch (requestCode) {
            case REQUEST_PICK_IMAGE:
                openCamera();
                break;
            case REQUEST_CAMERA:
                openGallery();
                break;
        }
    }

    @Override
    public boolean isCacheEnabled() {
        if (tv_nickname != null && tv_birthady != null) {
            String str_uid = PrefUtil.getString(App.getContext(), "PERSONAL_UID", "");
            pushUserInfo(tv_nickname.getText().toString(), gender, birthday, str_uid, headImagePath, headImageChanged);
        }
        return super.isCacheEnabled();
    }
}
