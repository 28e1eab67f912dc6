/*
 * Robolectric tests that walk the app's onboarding screens one activity at a time. Each test sets
 * up a screen and taps views through TestSupport.click. It then reads the intent that the shadow
 * recorded and, with next, builds the following screen from that intent, so one chain of calls
 * covers start screen, plan, questions, permissions, main menu and gender choice. Branches are
 * chosen through state the screens share in My_AppPreference and Preference: the ads flag, a
 * stored name and a user id. Tests that need the backend config start StubBackend and pass through
 * the splash. Main-looper work runs only when a helper idles the looper, which every assertion
 * helper does first.
 */
package com.cydarix.lite.randomvideo.livechatcall;

import static com.cydarix.lite.randomvideo.livechatcall.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.android.vending.billing.IInAppBillingService;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Splash_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.WebviewActivity;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.ACTIVITY.*;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_AppPreference;
import com.cydarix.lite.randomvideo.livechatcall.Fit.UTILS.My_Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboIntentSender;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    // the permission names, like every string the app hides, are blank in this build
    private static final String PERMISSION = "";

    @Before
    public void setUp() {
        // Purchases recorded by setPurchaseForTest are held by the stub class, not by an instance,
        // so clearing them here keeps a paid purchase from one test out of the unpaid test.
        IInAppBillingService.Stub.clearPurchasesForTest();
    }

    @Test
    public void funnelRunsFromStartToGenderChoiceWithAdsOff() {
        // With ads off the main menu shows its terms dialog, so only this variant covers agreeing
        // to it.
        walkFunnel(false);
    }

    @Test
    public void funnelRunsFromStartToGenderChoiceWithAdsOn() {
        walkFunnel(true);
    }

    // My_Constants' flags share one blank key in this build, so the first-visit flags clear the ad flag:
    // each step sets it again as the config has it. With it on, the terms dialog counts as agreed.
    private void walkFunnel(boolean adsOn) {
        ads(adsOn);
        My_StartActivity start = Robolectric.setupActivity(My_StartActivity.class);
        ((CheckBox) start.findViewById(R.id.id_checkbox)).setChecked(true);
        click(start, R.id.id_img_start);
        // next asserts the class of the started screen and builds it from the recorded intent, so
        // any extras the app put on it reach the new screen.
        SelectFreeOrPremiumActivity plan = next(start, SelectFreeOrPremiumActivity.class);
        ads(adsOn);
        click(plan, R.id.id_img_free);

        My_SelectAgeActivity age = next(plan, My_SelectAgeActivity.class);
        // Continue stays hidden until an age is picked; picking the second age shows its selected
        // image, id_img_age_2_1, and the enabled button.
        assertFalse(shown(age, R.id.id_img_continue_enable));
        click(age, R.id.id_img_age_2);
        assertTrue(shown(age, R.id.id_img_age_2_1));
        ads(adsOn);
        click(age, R.id.id_img_continue_enable);
        My_SelectBodyTypeActivity body = next(age, My_SelectBodyTypeActivity.class);
        click(body, R.id.id_img_body_3);
        ads(adsOn);
        click(body, R.id.id_img_continue_enable);

        My_ProfileActivity profile = next(body, My_ProfileActivity.class);
        ((EditText) profile.findViewById(R.id.id_edt_name)).setText("Sam");
        // The profile needs a name, a gender and the ticked box before the enabled continue button
        // shows.
        click(profile, R.id.id_img_female);
        ((CheckBox) profile.findViewById(R.id.id_checkbox)).setChecked(true);
        assertTrue(shown(profile, R.id.id_img_continue_enable));
        ads(adsOn);
        click(profile, R.id.id_img_continue_enable);
        My_NeedPermissionActivity need = next(profile, My_NeedPermissionActivity.class);
        // Continue writes the name to both stores; the My_AppPreference copy is the one read
        // elsewhere in these tests to treat the user as returning.
        assertEquals("Sam", Preference.getName());
        assertEquals("Sam", My_AppPreference.getInstance().getString(My_Constants.NAME_VC));

        ads(adsOn);
        click(need, R.id.id_img_continue_enable);
        Activity screen = need;
        // The screens, buttons and requestCodes arrays are aligned by index; for example i = 1 is
        // the phone-state screen, tapped through id_img_audio and expecting request code 40.
        Class<?>[] screens = {My_CameraPermissionActivity.class, My_PhoneStatePermissionActivity.class,
                My_MicroPhoneActivity.class, My_StoragePermissionActivity.class};
        int[] buttons = {R.id.id_img_camera, R.id.id_img_audio, R.id.id_img_micro_phone, R.id.id_img_storage};
        int[] requestCodes = {10, 40, 20, 30};
        for (int i = 0; i < screens.length; i++) {
            // Every screen asks for the same PERMISSION name, so the grant from the previous round
            // would otherwise leave the next screen already granted and skip its request.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(PERMISSION);
            screen = next(screen, screens[i]);
            assertFalse(shown(screen, R.id.id_img_continue_enable));
            click(screen, buttons[i]);
            // Robolectric only records the request, so the code is read from the shadow and the
            // answer is delivered by hand in answerPermission.
            assertEquals(requestCodes[i], shadowOf(screen).getLastRequestedPermission().requestCode);
            answerPermission(screen, requestCodes[i], true);
            // A granted answer shows both the enabled continue button and the tick; the denied
            // case in deniedPermissionStaysPutAndAsksAgain shows neither.
            assertTrue(shown(screen, R.id.id_img_continue_enable));
            assertTrue(shown(screen, R.id.id_img_tick));
            ads(adsOn);
            click(screen, R.id.id_img_continue_enable);
        }

        My_MainActivity main = next(screen, My_MainActivity.class);
        if (!adsOn) {
            // The terms dialog is shown when the main menu is created; agreeing dismisses it and
            // stores AGREE_TERMS_VC as true.
            Dialog terms = ShadowDialog.getLatestDialog();
            assertTrue(terms.isShowing());
            terms.findViewById(R.id.id_img_agree).performClick();
            assertFalse(terms.isShowing());
            assertTrue(My_AppPreference.getInstance().getBoolean(My_Constants.AGREE_TERMS_VC));
        }
        ads(adsOn);
        click(main, R.id.id_img_go_to_app);
        // The walk ends once the gender choice has been started; the built screen is not used
        // further.
        next(main, My_SelectGenderActivity.class);
    }

    @Test
    public void startNeedsTheTermsBoxAndItsLinksOpenTheirPages() {
        My_StartActivity start = Robolectric.setupActivity(My_StartActivity.class);
        click(start, R.id.id_img_start);
        // An unticked start shows a toast and starts no screen of the app.
        assertNotNull(ShadowToast.getLatestToast());
        assertStays(start);

        for (int link : new int[]{R.id.txt_terms, R.id.privacy}) {
            // The same start screen serves both links, because nextIntent takes each recorded
            // intent off the queue and the second round sees only its own.
            click(start, link);
            WebviewActivity page = next(start, WebviewActivity.class);
            assertEquals("", shadowOf((android.webkit.WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
        }
    }

    @Test
    public void twoBackPressesWithinTwoSecondsLeaveTheStart() {
        My_StartActivity start = Robolectric.setupActivity(My_StartActivity.class);
        // The clock is not advanced between the presses, so the second falls inside the window:
        // the first only shows a toast, the second finishes the screen.
        start.onBackPressed();
        assertFalse(start.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
        start.onBackPressed();
        assertTrue(start.isFinishing());
    }

    // The config's female SKU fills the one blank string key that the start screen also reads as its new-app value
    @Test
    public void appStartOpensTheStartScreenWhichGoesOnToLoginAfterTheConfig() {
        tickAndStart(fromSplash(), Login_RvcS_Screen.class);
    }

    @Test
    public void startSendsAReturningUserPastThePlanChoice() {
        My_AppPreference.getInstance().putString(My_Constants.NAME_VC, "Sam");
        // A stored name makes start skip the plan choice; with no user id it goes to login, and
        // with id "7" it goes to home.
        tickAndStart(Robolectric.setupActivity(My_StartActivity.class), Login_RvcS_Screen.class);
        Preference.setUserId("7");
        tickAndStart(Robolectric.setupActivity(My_StartActivity.class), Home_RvcS_Screen.class);
    }

    /**
     * Only the class of the next screen is checked; the screen itself is not built.
     */
    private static void tickAndStart(My_StartActivity start, Class<?> expected) {
        ((CheckBox) start.findViewById(R.id.id_checkbox)).setChecked(true);
        click(start, R.id.id_img_start);
        nextIntent(start, expected);
    }

    @Test
    public void planChoicePremiumGoesToLoginOrHome() {
        SelectFreeOrPremiumActivity plan = Robolectric.setupActivity(SelectFreeOrPremiumActivity.class);
        // Premium stores the premium flag, then routes by user id: none leads to login, "7" leads
        // to home on a freshly set-up plan screen.
        click(plan, R.id.id_img_premium);
        nextIntent(plan, Login_RvcS_Screen.class);
        assertTrue(Preference.isPremium());
        Preference.setUserId("7");
        plan = Robolectric.setupActivity(SelectFreeOrPremiumActivity.class);
        click(plan, R.id.id_img_premium);
        nextIntent(plan, Home_RvcS_Screen.class);
    }

    @Test
    public void planChoiceFreeSkipsTheQuestionsWhenANameIsStored() {
        My_AppPreference.getInstance().putString(My_Constants.NAME_VC, "Sam");
        SelectFreeOrPremiumActivity plan = Robolectric.setupActivity(SelectFreeOrPremiumActivity.class);
        // With a stored name the free choice skips the questions. While the permission is missing
        // it opens the permission screen; once it is granted, the same tap opens the main menu.
        click(plan, R.id.id_img_free);
        nextIntent(plan, My_NeedPermissionActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        click(plan, R.id.id_img_free);
        nextIntent(plan, My_MainActivity.class);
    }

    @Test
    public void profileContinueStaysDisabledUntilNameGenderAndTerms() {
        My_ProfileActivity profile = Robolectric.setupActivity(My_ProfileActivity.class);
        CheckBox terms = profile.findViewById(R.id.id_checkbox);
        EditText name = profile.findViewById(R.id.id_edt_name);
        // The disabled image still takes taps and answers each one with a toast; the count goes 1,
        // 2, 3 as the missing part is, in turn, everything, the gender, and the terms box.
        click(profile, R.id.id_img_continue_disable);
        assertEquals(1, ShadowToast.shownToastCount());
        terms.setChecked(true);
        name.setText("Sam");
        assertFalse(shown(profile, R.id.id_img_continue_enable));
        click(profile, R.id.id_img_continue_disable);
        assertEquals(2, ShadowToast.shownToastCount());
        click(profile, R.id.id_img_male);
        assertTrue(shown(profile, R.id.id_img_continue_enable));
        terms.setChecked(false);
        assertFalse(shown(profile, R.id.id_img_continue_enable));
        click(profile, R.id.id_img_continue_disable);
        assertEquals(3, ShadowToast.shownToastCount());
        // Clearing the name disables continue again even though gender and terms are set.
        name.setText("");
        terms.setChecked(true);
        assertFalse(shown(profile, R.id.id_img_continue_enable));
        assertStays(profile);
    }

    @Test
    public void deniedPermissionStaysPutAndAsksAgain() {
        My_CameraPermissionActivity camera = Robolectric.setupActivity(My_CameraPermissionActivity.class);
        click(camera, R.id.id_img_camera);
        ShadowActivity.PermissionsRequest asked = shadowOf(camera).getLastRequestedPermission();
        // A denied answer leaves both the enabled button and the tick hidden.
        answerPermission(camera, 10, false);
        assertFalse(shown(camera, R.id.id_img_continue_enable));
        assertFalse(shown(camera, R.id.id_img_tick));
        click(camera, R.id.id_img_continue_disable);
        // Tapping the disabled button asks again: a new request object with the same code, 10, and
        // no app screen started.
        assertNotSame(asked, shadowOf(camera).getLastRequestedPermission());
        assertEquals(10, shadowOf(camera).getLastRequestedPermission().requestCode);
        assertStays(camera);
    }

    @Test
    public void mainMenuTermsRefusedReturnsToStartAndStoreLinksOpen() {
        My_MainActivity main = Robolectric.setupActivity(My_MainActivity.class);
        // The terms dialog appears as soon as the main menu is set up; refusing it reopens the
        // start screen and leaves the agreement unset.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_img_refuse).performClick();
        nextIntent(main, My_StartActivity.class);
        assertFalse(My_AppPreference.getInstance().getBoolean(My_Constants.AGREE_TERMS_VC));

        click(main, R.id.id_img_update);
        Intent update = shadowOf(main).getNextStartedActivity();
        // The update link's data ends with the package name; the rate link is started with
        // FLAG_ACTIVITY_NO_HISTORY.
        assertTrue(update.getDataString().endsWith(main.getPackageName()));
        click(main, R.id.id_img_rate);
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertTrue((rate.getFlags() & Intent.FLAG_ACTIVITY_NO_HISTORY) != 0);
    }

    @Test
    public void unpaidFemalePurchaseGrantsNothing() {
        My_SelectGenderActivity gender = startFemalePurchase(false);
        // With no purchase recorded, the purchase screen's answer is delivered as usual, then a
        // hand-made RESULT_OK under the same code 1003 is delivered too.
        deliverPurchaseResult(gender);
        gender.onActivityResult(1003, Activity.RESULT_OK, new Intent().putExtra("", "{\"productId\":\"\"}"));
        // sleepIdle gives any background work the results started time to post back before premium
        // and dialogs are checked.
        sleepIdle();
        assertFalse(Preference.isPremium());
        assertNull(ShadowDialog.getLatestDialog());
        assertStays(gender);
    }

    @Test
    public void femalePurchaseSetByTheTestUpdatesTheSubscriptionAndGoesHome() {
        StubBackend backend = StubBackend.start();
        // The splash loads the config first, so the FEMALE_SKU that startFemalePurchase records
        // comes from the backend.
        fromSplash();
        Preference.setUserId("42");
        My_SelectGenderActivity gender = startFemalePurchase(true);
        deliverPurchaseResult(gender);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null);
        Dialog congrats = ShadowDialog.getLatestDialog();
        assertTrue(Preference.isPremium());
        // The count is taken before the tap so that only a request sent by the done button meets
        // the wait below.
        int before = backend.requests("purchaseCoin").size();
        congrats.findViewById(R.id.img_done).performClick();
        nextIntent(gender, Home_RvcS_Screen.class);
        TestSupport.waitFor(() -> backend.requests("purchaseCoin").size() > before);
        Map<String, String> sent = backend.requests("purchaseCoin").get(before);
        // The purchase request carries the stored user id as u_id and the app's package name as
        // p_name.
        assertEquals("42", sent.get("u_id"));
        assertEquals(gender.getPackageName(), sent.get("p_name"));
    }

    // Every gender choice is blank in this build, so each takes the female branch; without the purchase offer it leads on
    @Test
    public void genderChoiceWithoutThePurchaseOfferGoesToLoginOrHome() {
        My_SelectGenderActivity gender = Robolectric.setupActivity(My_SelectGenderActivity.class);
        click(gender, R.id.id_img_male);
        // Only one gender shows as selected at a time.
        assertTrue(shown(gender, R.id.id_img_male_selected));
        assertFalse(shown(gender, R.id.id_img_female_selected));
        click(gender, R.id.id_img_start_match);
        nextIntent(gender, Login_RvcS_Screen.class);
        // Without the offer, start match opens no purchase flow, so no intent-sender request is
        // recorded.
        assertNull(shadowOf(gender).getLastIntentSenderRequest());
        Preference.setUserId("7");
        gender = Robolectric.setupActivity(My_SelectGenderActivity.class);
        click(gender, R.id.id_img_all);
        click(gender, R.id.id_img_start_match);
        nextIntent(gender, Home_RvcS_Screen.class);
    }

    // The one-time-purchase flag shares its key with the ad flag in this build, so ads on means the purchase is offered
    private static My_SelectGenderActivity startFemalePurchase(boolean paid) {
        ads(true);
        My_SelectGenderActivity gender = Robolectric.setupActivity(My_SelectGenderActivity.class);
        // Runs whatever the gender screen posted while being set up before the purchase is
        // recorded and the screen tapped.
        idle();
        if (paid) {
            // Records a purchase for the SKU the config stored, so the purchase flow answers as
            // paid.
            IInAppBillingService.Stub.setPurchaseForTest(My_AppPreference.getInstance().getString(My_Constants.FEMALE_SKU));
        }
        click(gender, R.id.id_img_female);
        assertTrue(shown(gender, R.id.id_img_female_selected));
        click(gender, R.id.id_img_start_match);
        return gender;
    }

    // The host hands back what the purchase screen of the billing stand-in answers
    private static void deliverPurchaseResult(My_SelectGenderActivity gender) {
        // The purchase flow is started for result with code 1003; the saved intent inside the
        // sender's PendingIntent is the answer, and it is handed back as RESULT_OK.
        ShadowActivity.IntentSenderRequest request = shadowOf(gender).getLastIntentSenderRequest();
        assertEquals(1003, request.requestCode);
        Intent result = shadowOf(((RoboIntentSender) request.intentSender).getPendingIntent()).getSavedIntent();
        gender.onActivityResult(1003, Activity.RESULT_OK, result);
    }

    @Test
    public void callChoiceSendsTheCallRequestAndOpensConnectingThenLogin() {
        StubBackend backend = StubBackend.start();
        fromSplash();
        // Counted as a baseline because the backend may already hold requests from earlier calls.
        int before = backend.requests("requestVideoCall").size();
        ActivityController<My_SelectCallActivity> controller = openCallChoice();
        My_SelectCallActivity call = controller.get();
        TestSupport.waitFor(() -> backend.requests("requestVideoCall").size() > before);
        // With no user id stored, the call request is sent with uid "0".
        assertEquals("0", backend.requests("requestVideoCall").get(before).get("uid"));
        controller.pause().resume(); // back from another screen: the request was made once
        sleepIdle();
        // Still exactly one more request than the baseline after pausing, resuming and letting
        // background work settle.
        assertEquals(before + 1, backend.requests("requestVideoCall").size());

        click(call, R.id.id_ll_call);
        My_ConnectingActivity connecting = next(call, My_ConnectingActivity.class);
        // The connecting screen waits: after 4 seconds nothing has started, and after 5 seconds in
        // all it opens login and finishes itself.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertStays(connecting);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        nextIntent(connecting, Login_RvcS_Screen.class);
        assertTrue(connecting.isFinishing());

        // The same call screen is reused; its VIP item opens the VIP screen, whose continue also
        // leads to login.
        click(call, R.id.id_ll_vip);
        My_VIPCallActivity vip = next(call, My_VIPCallActivity.class);
        click(vip, R.id.id_img_continue_enable);
        nextIntent(vip, Login_RvcS_Screen.class);
    }

    @Test
    public void callChoiceShowsTheStartDialogWithAdsOn() {
        fromSplash();
        // Set after the splash so that the flag the call screen reads is on.
        ads(true);
        My_SelectCallActivity call = openCallChoice().get();
        click(call, R.id.id_ll_vip);
        Dialog start = ShadowDialog.getLatestDialog();
        assertTrue(start.isShowing());
        // Closing the start dialog only dismisses it. Its start button dismisses it and, once the
        // looper is idled, opens the connecting screen.
        start.findViewById(R.id.ic_close).performClick();
        assertFalse(start.isShowing());
        assertStays(call);

        click(call, R.id.id_ll_call);
        start = ShadowDialog.getLatestDialog();
        start.findViewById(R.id.txt_start).performClick();
        idle();
        assertFalse(start.isShowing());
        nextIntent(call, My_ConnectingActivity.class);
    }

    // The gender choice opens the call choice with its call-status extra (hidden key and value, blank here)
    private static ActivityController<My_SelectCallActivity> openCallChoice() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), My_SelectCallActivity.class).putExtra("", "");
        // The controller is returned, not only the activity, so a test can drive pause and resume;
        // setup has already created, started and resumed the screen.
        return Robolectric.buildActivity(My_SelectCallActivity.class, intent).setup();
    }

    // The app's start: the splash takes the backend's config and opens the start screen after its delay
    private static My_StartActivity fromSplash() {
        StubBackend.start();
        Splash_RvcS_Screen splash = Robolectric.setupActivity(Splash_RvcS_Screen.class);
        // The config arrives on a background thread; a non-empty base URL shows it was stored. The
        // 2000 ms advance then fires the splash's delayed start.
        TestSupport.waitFor(() -> !Preference.getBaseUrl().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        return next(splash, My_StartActivity.class);
    }

    private static void ads(boolean on) {
        // Writes ADS_VC directly, so each call overrides whatever the config or an earlier step
        // left there.
        My_AppPreference.getInstance().putBoolean(My_Constants.ADS_VC, on);
    }

    private static void answerPermission(Activity screen, int requestCode, boolean granted) {
        if (granted) {
            // The grant is made before the callback so that any later permission check by the
            // screen agrees with the answer.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSION);
        }
        screen.onRequestPermissionsResult(requestCode, new String[]{PERMISSION},
                new int[]{granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED});
    }

    // Nothing of the app was started: only the system's permission or purchase screens, which name no component
    private static void assertStays(Activity activity) {
        idle();
        // Drains every recorded start; any intent naming a component would be a screen of the app.
        for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
    }

    private static boolean shown(Activity activity, int id) {
        // Only VISIBLE counts, so GONE and INVISIBLE both read as not shown.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleepIdle() {
        // Ten rounds of idling plus a 30 ms sleep, about 300 ms in all, let background threads
        // post to the main looper and have that work run.
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                // An interrupt turns into a test failure instead of cutting the wait short
                // unnoticed.
                throw new AssertionError(e);
            }
        }
    }

    private static Intent nextIntent(Activity from, Class<?> expected) {
        // Idling first lets posted startActivity calls land. getNextStartedActivity also takes the
        // intent off the queue, so consecutive calls see successive starts.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T next(Activity from, Class<?> expected) {
        Intent intent = nextIntent(from, expected);
        // The new screen gets the same intent, extras included; the cast is unchecked because
        // expected is only a Class<?>.
        return (T) Robolectric.buildActivity((Class<T>) expected, intent).setup().get();
    }
}
