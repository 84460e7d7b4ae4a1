/*
 * Drives the account screens end to end under Robolectric against BackendStandIn: each test clicks
 * through real activities and dialogs, then checks UserCache, AdConfig2, the BillingClient test
 * purchases, the requests BackendStandIn received, and what the views show. Before every test,
 * BackendStandIn is started and movie mode is turned off. Afterwards, undoWhatTheTestLeft resets
 * the process-wide state the next test would inherit. Screens are followed by taking each started
 * intent from nextStarted and opening it, while settle and waitFor let the main looper finish
 * posted work. Helpers at the bottom sign up through MusicApi directly, start the main screen in
 * "download" mode, read the share chooser's text and answer the avatar row's permission request.
 */
package com.music.yizuu.mvc.activity;

import static com.music.yizuu.MainLooperWaits.nextStarted;
import static com.music.yizuu.MainLooperWaits.open;
import static com.music.yizuu.MainLooperWaits.settle;
import static com.music.yizuu.MainLooperWaits.shows;
import static com.music.yizuu.MainLooperWaits.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;
import com.jaltelor.jaltelor.R;
import com.jaltelor.jaltelor.standin.AccountPaths;
import com.jaltelor.jaltelor.standin.BackendStandIn;
import com.jaltelor.jaltelor.ui.x.FaqActivity;
import com.music.yizuu.downservice.movieservice.DownMovieManager;
import com.music.yizuu.ui.activity.wwtech_MainActivity;
import com.music.yizuu.ui.activity.wwtech_MessageActivity2;
import com.music.yizuu.ui.activity.wwtech_MoviePlayerActivity;
import com.music.yizuu.ui.activity.wwtech_PlayListRecentlyActivity2;
import com.music.yizuu.ui.activity.wwtech_RemoveADActivity;
import com.music.yizuu.ui.activity.wwtech_SimpleBackPage;
import com.music.yizuu.ui.activity.wwtech_SimplePageActivity;
import com.music.yizuu.ui.adapter.wwtech_MainPageAdapter;
import com.music.yizuu.ui.dialogs.wwtech_InviteFriendsDialog;
import com.music.yizuu.util.Navigator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.api.request.MusicApi;
import app.api.request.ResultCallback;
import app.build.core.common.ad.config.AdConfig2;
import app.store.UserCache;
import sdk.music.account.core.dialog.AccountNotFoundDialog;

/**
 * The account jobs of the Me tab and the main toolbar, against the back-end stand-in: sign up and
 * log in by email, Google sign-in (a service that never signs in), the profile, the FAQ, feedback,
 * sharing, the notices box, the recent history and remove ads (the billing stand-in answers
 * unpaid).
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void startStandIn() throws IOException {
        // The same start(0) call is made again in the share tests to learn the address their links
        // must begin with.
        BackendStandIn.start(0);
        // Movie mode is a static, so each test starts with it off whatever an earlier test in this
        // process left.
        AdConfig2.getInstance().setMovieMode(false);
    }

    /** The movie whose history a test made, if any. */
    private String watchedMovieId;

    /** Signed out, unpaid and with no history of this test's own, as the next test expects. */
    @After
    public void undoWhatTheTestLeft() {
        // signOut runs only when someone is logged in, so tests that never log in leave UserCache
        // alone.
        if (UserCache.isLoggedIn()) {
            UserCache.signOut(false);
        }
        // A purchase held by the remove-ads test would otherwise make the next remove-ads screen
        // show as subscribed.
        BillingClient.clearPurchasesForTest();
        // The subscription flag is process-wide, so it is dropped along with the held purchase.
        AdConfig2.getInstance().setSubscribed(false);
        // Only the history of the movie this test watched is deleted, and only if the entry
        // exists; deleteHistory takes a list of entries, so the entry is looked up by id and
        // wrapped.
        if (watchedMovieId != null && DownMovieManager.getInstance().getHistoryById(watchedMovieId) != null) {
            DownMovieManager.getInstance().deleteHistory(Collections.singletonList(DownMovieManager.getInstance().getHistoryById(watchedMovieId)));
        }
        // Lets the main looper run what sign-out and deletion posted before the mode changes.
        settle();
        // Tests that started the main screen switched BackendStandIn to "download"; "review" is
        // put back for the next test.
        BackendStandIn.setMode("review");
        // the download-mode config turns the movie mode (a static) on
        AdConfig2.getInstance().setMovieMode(false);
    }

    /** The Me tab's login row leads to email sign-up; logging in again shows the account in settings. */
    @Test
    public void signUpThenLogInShowsTheAccount() {
        // startMainInDownloadMode returns only once daMQ is visible, so the pager already has its
        // adapter.
        wwtech_MainActivity main = startMainInDownloadMode();
        wwtech_MainPageAdapter tabs = (wwtech_MainPageAdapter) main.mViewPager.getAdapter();
        // Jumping to index 3 without smooth scrolling, then settling, makes that fragment's view
        // exist before getItem(3).getView() is read.
        main.mViewPager.setCurrentItem(3, false);
        settle();
        tabs.getItem(3).getView().findViewById(R.id.start_text_container).performClick();
        // Each click starts an activity, nextStarted hands back its intent and open builds it, so
        // the chain runs main, login, sign-up choice, email form.
        Activity login = open(nextStarted());
        login.findViewById(R.id.tt_pangle_ad_close_layout).performClick();
        Activity signUp = open(nextStarted());
        signUp.findViewById(R.id.ll_email_sign_up).performClick();
        Activity form = open(nextStarted());
        type(form, R.id.et_email, "ana@example.org");
        type(form, R.id.et_password, "harbor123");
        type(form, R.id.et_confirm_password, "harbor123");
        form.findViewById(R.id.tt_pangle_ad_close_layout).performClick();
        // The form finishes only after sign-up has come back, so waiting on isFinishing covers the
        // request.
        waitFor(form::isFinishing);
        assertTrue(UserCache.isLoggedIn());

        // Signing out while the login screen stays open lets that same screen take the email login
        // path next.
        UserCache.signOut(false);
        assertFalse(UserCache.isLoggedIn());
        login.findViewById(R.id.daEh).performClick();
        Activity emailLogin = open(nextStarted());
        type(emailLogin, R.id.dCjg, "ana@example.org");
        type(emailLogin, R.id.dCqR, "harbor123");
        emailLogin.findViewById(R.id.start_text_container).performClick();
        waitFor(emailLogin::isFinishing);
        assertTrue(UserCache.isLoggedIn());
        // The cached user info holds the address that was just used to log in.
        assertEquals("ana@example.org", UserCache.getCurrentUserInfo().email);

        main.findViewById(R.id.dHlH).performClick();
        Activity settings = open(nextStarted());
        // The settings name is expected to be the part of the address before @.
        assertEquals("ana", ((TextView) settings.findViewById(R.id.view_tree_lifecycle_owner)).getText().toString());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.tt_pangle_ad_btn).getVisibility());
    }

    /** A wrong password and an unknown address are refused, each in its own way, and nobody is logged in. */
    @Test
    public void wrongPasswordAndUnknownAddressAreRefused() {
        // The account is made through MusicApi with no screen, so only the login screen is under
        // test here.
        signUp("ben@example.org", "lantern42");

        // The email login screen is opened by class, without the Me tab.
        Activity emailLogin = open(new Intent(RuntimeEnvironment.getApplication(), wwtech_LoginEmailActivity.class));
        type(emailLogin, R.id.dCjg, "ben@example.org");
        // The password differs from the signed-up one only in its last digit.
        type(emailLogin, R.id.dCqR, "lantern43");
        emailLogin.findViewById(R.id.start_text_container).performClick();
        // Once dFxq is GONE the reply has been handled; the refusal must then show as dIZk visible
        // while the screen stays open.
        waitFor(() -> emailLogin.findViewById(R.id.dFxq).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, emailLogin.findViewById(R.id.dIZk).getVisibility());
        assertFalse(emailLogin.isFinishing());
        assertFalse(UserCache.isLoggedIn());

        // Only the address changes and the wrong password stays, yet an unknown address is
        // expected to give AccountNotFoundDialog instead of the inline refusal.
        type(emailLogin, R.id.dCjg, "nobody@example.org");
        emailLogin.findViewById(R.id.start_text_container).performClick();
        // Both type and isShowing are checked, since an older dialog could still be the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AccountNotFoundDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        // The dialog's message must name the address that was not found.
        assertTrue(message.getText().toString().contains("nobody@example.org"));
        assertFalse(UserCache.isLoggedIn());
    }

    /** A field corrected between two tries of the sign-up form loses its error; the wrong one keeps its own. */
    @Test
    public void signUpFormClearsTheErrorOfACorrectedField() {
        // The first try has an address with no @ and matching passwords, so only the email error
        // should be set.
        Activity form = open(new Intent(RuntimeEnvironment.getApplication(), wwtech_SignUpEmailActivity.class));
        type(form, R.id.et_email, "cleo");
        type(form, R.id.et_password, "harbor123");
        type(form, R.id.et_confirm_password, "harbor123");
        form.findViewById(R.id.tt_pangle_ad_close_layout).performClick();
        // mtrl_picker_header is the view read for the email error.
        assertFalse(((TextView) form.findViewById(R.id.mtrl_picker_header)).getText().toString().isEmpty());
        // Second try: the address is fixed and the confirmation now differs by one digit, so the
        // email error must clear while parentRelative shows the mismatch.
        type(form, R.id.et_email, "cleo@example.org");
        type(form, R.id.et_confirm_password, "harbor124");
        form.findViewById(R.id.tt_pangle_ad_close_layout).performClick();
        assertEquals("", ((TextView) form.findViewById(R.id.mtrl_picker_header)).getText().toString());
        assertFalse(((TextView) form.findViewById(R.id.parentRelative)).getText().toString().isEmpty());
        // Neither try may log anyone in.
        assertFalse(UserCache.isLoggedIn());
    }

    /** Google sign-in is not there: the login screen says so, drops its wait message and stays. */
    @Test
    public void googleSignInSaysItIsUnavailable() {
        Navigator.openLogin(RuntimeEnvironment.getApplication(), "2");
        Activity login = open(nextStarted());
        // settle lets the failed sign-in's work reach the main looper before the toast is read.
        login.findViewById(R.id.daEz).performClick();
        settle();
        assertEquals(login.getString(R.string.google_sign_in_unavailable), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertFalse(UserCache.isLoggedIn());
    }

    /**
     * A nickname changed on the profile page (settings' profile row) is sent when the page closes;
     * the page opens again with it, as the stand-in hands it back.
     */
    @Test
    public void profileNicknameIsKept() {
        // The account is created and logged in first, so the profile page belongs to a logged-in
        // user.
        signUp("dee@example.org", "marina77");
        Activity emailLogin = open(new Intent(RuntimeEnvironment.getApplication(), wwtech_LoginEmailActivity.class));
        type(emailLogin, R.id.dCjg, "dee@example.org");
        type(emailLogin, R.id.dCqR, "marina77");
        emailLogin.findViewById(R.id.start_text_container).performClick();
        waitFor(emailLogin::isFinishing);
        // The main screen is started after login, so its settings row reads the logged-in account.
        wwtech_MainActivity main = startMainInDownloadMode();
        main.findViewById(R.id.dHlH).performClick();
        Activity settings = open(nextStarted());
        settings.findViewById(R.id.diCc).performClick();
        // The profile page is built by controller rather than open, so the test can drive it down
        // to destroy, which is when the nickname is sent.
        ActivityController<wwtech_SimplePageActivity> profile = Robolectric.buildActivity(wwtech_SimplePageActivity.class, nextStarted()).setup();
        settle();
        // The click opens the nickname dialog, and wrap_content confirms the text set in dCUj.
        profile.get().findViewById(R.id.dcQx).performClick();
        Dialog nickname = ShadowDialog.getLatestDialog();
        ((EditText) nickname.findViewById(R.id.dCUj)).setText("Dee Harbor");
        nickname.findViewById(R.id.wrap_content).performClick();
        // Back first, then the lifecycle down to destroy, since the page closing is the step that
        // pushes the change.
        profile.get().onBackPressed();
        profile.pause().stop().destroy();

        // UserCache gets the nickname only after the push has come back, so this wait covers the
        // request.
        waitFor(() -> "Dee Harbor".equals(UserCache.getCurrentUserInfo().nickName));
        List<Map<String, String>> pushed = BackendStandIn.received("/push_user_info/");
        // The latest /push_user_info/ request is read, as the list may hold more than one push.
        assertEquals("Dee Harbor", pushed.get(pushed.size() - 1).get("name"));
        // The same settings row opens a fresh profile page, which must show the nickname handed
        // back.
        settings.findViewById(R.id.diCc).performClick();
        Activity again = open(nextStarted());
        assertEquals("Dee Harbor", ((TextView) again.findViewById(R.id.title_bar_left)).getText().toString());
    }

    /**
     * The profile's avatar row takes a photo only once the camera is allowed, and a photo the user
     * cancels is not sent on to be cropped.
     */
    @Test
    public void avatarCameraWaitsForPermissionAndSkipsACancelledPhoto() {
        // Denied: no capture intent is started at all.
        assertFalse(startedActions(profileAnsweringCamera(PackageManager.PERMISSION_DENIED)).contains(MediaStore.ACTION_IMAGE_CAPTURE));
        Activity profile = profileAnsweringCamera(PackageManager.PERMISSION_GRANTED);
        // Granted: the capture intent is among the screens the page started.
        assertTrue(startedActions(profile).contains(MediaStore.ACTION_IMAGE_CAPTURE));
        // A cancelled capture with no data; the call above drained the queue, so an empty list now
        // means nothing was started for cropping.
        shadowOf(profile).receiveResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), Activity.RESULT_CANCELED, null);
        assertEquals(Collections.emptyList(), startedActions(profile));
    }

    /** A question of the FAQ opens its answer page, which shows the answer. */
    @Test
    public void faqQuestionShowsItsAnswer() {
        Activity faq = open(new Intent(RuntimeEnvironment.getApplication(), FaqActivity.class));
        ((RecyclerView) faq.findViewById(R.id.ddXd)).getChildAt(0).performClick();
        Activity page = open(nextStarted());
        TextView answer = page.findViewById(R.id.dFQG);
        assertEquals(page.getString(R.string.FAQ1_context), answer.getText().toString());
        // isShown also needs every parent visible, so the answer is on screen, not just set.
        assertTrue(answer.isShown());
    }

    /** The feedback page of the main toolbar posts the text and address, which the stand-in keeps. */
    @Test
    public void feedbackReachesTheStandIn() {
        // Entries are counted first so this test's entry is found by index, whatever earlier tests
        // posted.
        int before = AccountPaths.feedback().size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), wwtech_SimplePageActivity.class);
        // The page is picked by the BUNDLE_KEY_PAGE extra holding FEEDBACK's value.
        intent.putExtra("BUNDLE_KEY_PAGE", wwtech_SimpleBackPage.FEEDBACK.getValue());
        Activity page = open(intent);
        type(page, R.id.dCnj, "Subtitles are late in episode 2");
        type(page, R.id.dCoC, "cal@example.org");
        page.findViewById(R.id.diQw).performClick();
        waitFor(() -> AccountPaths.feedback().size() > before);
        // Index before is the first entry added after the count, which is this test's.
        JsonObject sent = AccountPaths.feedback().get(before);
        assertEquals("Subtitles are late in episode 2", sent.get("content").getAsString());
        assertEquals("cal@example.org", sent.get("mail").getAsString());
        // The page closes on send, but the thanks toast may come later, so it is waited for.
        assertTrue(page.isFinishing());
        waitFor(() -> page.getString(R.string.thank_you_for_your_fee).equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Remove ads shows unpaid: no plan can be bought and no rewarded video loads. Only a purchase
     * that the test puts in the billing stand-in removes the ads.
     */
    @Test
    public void removeAdsStaysUnpaidUntilATestPurchase() throws Exception {
        // Built by controller so that pause and resume can later make the screen look at purchases
        // again.
        ActivityController<wwtech_RemoveADActivity> controller = Robolectric.buildActivity(wwtech_RemoveADActivity.class).setup();
        settle();
        // The screen's content is taken from its last fragment.
        View page = fragmentView(controller.get());
        TextView title = page.findViewById(R.id.tt_titlebar_close);
        assertEquals(controller.get().getString(R.string.remove_ads_title_choose), title.getText().toString());
        // Both plan buttons are tapped; with nothing bought and no rewarded video, isAdFree must
        // stay false.
        page.findViewById(R.id.dbgk).performClick();
        page.findViewById(R.id.visible).performClick();
        settle();
        assertFalse(AdConfig2.getInstance().isAdFree());

        // The product id is the monthly SKU name from resources, so the purchase matches the plan
        // the screen offers.
        String month = controller.get().getString(R.string.sku_remove_ads_month);
        // The JSON names that SKU, token t1 and acknowledged; the empty second argument is the
        // signature.
        BillingClient.holdPurchaseForTest(new Purchase("{\"productId\":\"" + month + "\",\"purchaseState\":0,\"purchaseToken\":\"t1\",\"acknowledged\":true}", ""));
        // Pause then resume makes the screen check purchases again and pick up the held one.
        controller.pause().resume();
        settle();
        assertTrue(AdConfig2.getInstance().isAdFree());
        // title is the view read before the purchase, so the screen must update it in place rather
        // than build a new one.
        assertEquals(controller.get().getString(R.string.remove_ads_title_subscribed), title.getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tag_transition_group).getVisibility());
    }

    /** Inviting friends from remove ads shares the app's link from the share info. */
    @Test
    public void inviteFriendsSharesTheLink() throws IOException {
        wwtech_RemoveADActivity activity = Robolectric.buildActivity(wwtech_RemoveADActivity.class).setup().get();
        settle();
        fragmentView(activity).findViewById(R.id.dhfV).performClick();
        // The invite dialog is checked by type and showing, since it appears only once the click's
        // work has run.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof wwtech_InviteFriendsDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.tt_native_video_layout).performClick();
        // The started intent is a chooser with the share intent in EXTRA_INTENT.
        Intent chooser = nextStarted();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // start(0) is called again only to get the address the link must start with, followed by
        // the idfa parameter.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(BackendStandIn.start(0) + "/share/?idfa="));
    }

    /**
     * The main screen's share sends the app's link that the stand-in named for this device; a
     * movie's share sends the stand-in's movie link with the movie's own parameters.
     */
    @Test
    public void sharesHoldTheStandInsLinks() throws IOException {
        String address = BackendStandIn.start(0);
        wwtech_MainActivity main = startMainInDownloadMode();
        main.findViewById(R.id.dJGu).performClick();
        // sharedText waits until a chooser is started, which happens only after the share info has
        // come.
        String text = sharedText();
        List<Map<String, String>> asked = BackendStandIn.received("/take_part_info/");
        // The expected text uses the deviceNo sent in the latest /take_part_info/ request, so it
        // matches whatever device id the app sent.
        assertEquals("Share the app\n" + address + "/share/?from=" + asked.get(asked.size() - 1).get("deviceNo"), text);

        // Set before opening, so @After deletes this movie's history even if an assert below
        // fails.
        watchedMovieId = "102";
        Navigator.openMovieDetail(RuntimeEnvironment.getApplication(), watchedMovieId, "", 1, 9, "", "");
        Activity player = open(nextStarted());
        // The history entry appearing shows the player has loaded the movie before share is
        // tapped.
        waitFor(() -> DownMovieManager.getInstance().getHistoryById(watchedMovieId) != null);
        player.findViewById(R.id.dEkw).performClick();
        // startsWith leaves para4's value and anything after it unchecked.
        assertTrue(sharedText().startsWith("Paper Lanterns, shared from the app\n" + address + "/share/movie/?para1=102&para2=2&para3=Paper_Lanterns&para4="));
    }

    /**
     * The main screen fetches the notices; the toolbar's message box lists them, and tapping the
     * movie notice opens that movie.
     */
    @Test
    public void noticesAreListedAndOpenTheirTarget() {
        wwtech_MainActivity main = startMainInDownloadMode();
        // The message box is opened only after the main screen has requested /notices_list/.
        waitFor(() -> !BackendStandIn.received("/notices_list/").isEmpty());
        settle();
        main.findViewById(R.id.dHjq).performClick();
        Activity box = open(nextStarted());
        assertTrue(box instanceof wwtech_MessageActivity2);
        RecyclerView list = box.findViewById(R.id.dgXF);
        // The adapter can be set before the rows arrive, so both it and the count of three are
        // waited for.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        settle();
        View movieRow = rowShowing(list, "The Quiet Harbor");
        assertNotNull(movieRow);
        // The row must be laid out shorter than the list, not stretched to fill it.
        assertTrue(movieRow.getHeight() < list.getHeight());
        movieRow.findViewById(R.id.dhkx).performClick();
        Intent opened = nextStarted();
        // Tapping dhkx in the movie notice must start the player for that movie.
        assertEquals(wwtech_MoviePlayerActivity.class.getName(), opened.getComponent().getClassName());
    }

    /** A movie opened in the player is listed by the Me tab's "last played" history. */
    @Test
    public void aWatchedMovieIsInTheRecentHistory() {
        watchedMovieId = "102";
        Navigator.openMovieDetail(RuntimeEnvironment.getApplication(), watchedMovieId, "", 1, 9, "", "");
        Activity player = open(nextStarted());
        // The history entry appears once the player has loaded the movie.
        waitFor(() -> DownMovieManager.getInstance().getHistoryById(watchedMovieId) != null);
        // The history screen is started from the player; its list fills in later, so the title is
        // waited for.
        wwtech_PlayListRecentlyActivity2.start(player);
        Activity recent = open(nextStarted());
        waitFor(() -> shows(recent.getWindow().getDecorView(), "Paper Lanterns"));
    }

    /**
     * Creates an account through MusicApi.loginSignUp with no screen and blocks until the success
     * callback runs; the one-element array lets the callback set a flag the waitFor lambda reads,
     * and onFailure sets nothing, so only success ends the wait.
     */
    private static void signUp(String email, String password) {
        boolean[] signedUp = {false};
        MusicApi.loginSignUp(1, email, password, 0, "", "", "", new ResultCallback() {
            @Override
            public void onSuccess(int code, String body) {
                signedUp[0] = true;
            }

            @Override
            public void onFailure(int code, String message) {
            }
        });
        waitFor(() -> signedUp[0]);
    }

    /** The text of the share that the screen opened, once the share info came. */
    private static String sharedText() {
        // A one-element array so the polling lambda can keep the chooser it found.
        Intent[] chooser = {null};
        waitFor(() -> {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Intents that are not choosers are dropped from the queue while polling, and the
            // first chooser found is kept, which ends the wait.
            chooser[0] = next != null && Intent.ACTION_CHOOSER.equals(next.getAction()) ? next : chooser[0];
            return chooser[0] != null;
        });
        // The share text sits in the chooser's wrapped EXTRA_INTENT.
        return chooser[0].<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static wwtech_MainActivity startMainInDownloadMode() {
        // The mode is set before the activity is built, so the answers fetched at start-up come in
        // download mode; @After switches back to review.
        BackendStandIn.setMode("download");
        ActivityController<wwtech_MainActivity> controller = Robolectric.buildActivity(wwtech_MainActivity.class).setup();
        // daMQ becoming visible marks the main screen as ready; settle then runs what that posted.
        waitFor(() -> controller.get().findViewById(R.id.daMQ).getVisibility() == View.VISIBLE);
        settle();
        return controller.get();
    }

    /**
     * The page's content is read from the last fragment in the manager's list.
     */
    private static View fragmentView(FragmentActivity activity) {
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        return fragments.get(fragments.size() - 1).getView();
    }

    /**
     * Only attached children are checked, so a row scrolled out of view is not found and null
     * comes back.
     */
    private static View rowShowing(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** A new profile page whose avatar row asked for the camera, and was given answer. */
    private static Activity profileAnsweringCamera(int answer) {
        // PROFILE's page value in BUNDLE_KEY_PAGE selects the profile page.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), wwtech_SimplePageActivity.class)
                .putExtra(wwtech_SimplePageActivity.BUNDLE_KEY_PAGE, wwtech_SimpleBackPage.PROFILE.getValue());
        Activity profile = Robolectric.buildActivity(wwtech_SimplePageActivity.class, page).setup().get();
        settle();
        // dcQK, then transitionToEnd in the dialog it opens, is the path that asks for the camera
        // permission.
        profile.findViewById(R.id.dcQK).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.transitionToEnd).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(profile).getLastRequestedPermission();
        // Every requested permission gets the same answer.
        int[] answers = new int[asked.requestedPermissions.length];
        Arrays.fill(answers, answer);
        // On a grant the application's permissions are granted too, so a later permission check
        // agrees with the callback.
        if (answer == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        }
        // The result is delivered by hand, because the request made above is only recorded and
        // never answered on its own.
        profile.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, answers);
        return profile;
    }

    /** The actions of the screens that activity started since the last call. */
    private static List<String> startedActions(Activity activity) {
        List<String> actions = new ArrayList<>();
        // Each getNextStartedActivity call removes one intent, so the loop drains the queue and a
        // later call sees only newer starts.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            actions.add(next.getAction());
        }
        return actions;
    }

    /**
     * setText replaces whatever the field held, so a second call overwrites the first try.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }
}
