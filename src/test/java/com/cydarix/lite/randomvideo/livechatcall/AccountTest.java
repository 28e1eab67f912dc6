/*
 * Robolectric tests that drive the account screens, from sign-in and registration through profile
 * editing, the help chat, coin packages and the FAQ, against a StubBackend started before each
 * test. setUp points Preference's base URL and every endpoint at the stub, fixes the package
 * signature and registers a gallery provider backed by a temp file. Helpers stand in for the host
 * by answering started activities with results, setting date pickers and sending the billing
 * screen's result. Network answers arrive off the main thread, so tests wait with
 * TestSupport.waitFor or idle the main looper before asserting on Preference, views and the stub's
 * recorded requests and users.
 */
package com.cydarix.lite.randomvideo.livechatcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Chat_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Coin_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Demo_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.EditProfile_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.FAQ_RvcS_Activity;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Home_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Login_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Activity.Register_RvcS_Screen;
import com.cydarix.lite.randomvideo.livechatcall.Api.Api_RvcS_Utils;
import com.cydarix.lite.randomvideo.livechatcall.CommonClass.Preference;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubbackend.StubBackend;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The stub logs every request, including those newUser makes, so tests compare counts taken
     * before an action or read the last request.
     */
    private StubBackend backend;

    /** The gallery as the host's media provider answers a picked image: one row holding the file's path, none without one. */
    public static final class Gallery extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates and the test share one value; null
         * makes every query return an empty cursor.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // Columns follow the caller's projection while the row holds one value, so it fits a
            // one-column projection only; MatrixCursor rejects rows of another length.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (path != null) cursor.addRow(new Object[]{path});
            return cursor;
        }

        /**
         * Only query is used; the other operations answer with neutral values, and onCreate
         * returns true so the provider counts as loaded.
         */
        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void setUp() throws Exception {
        // A fresh stub per test; its config lists the base URL and the endpoint URLs the app
        // should use.
        backend = StubBackend.start();
        // the signing certificate a device reports for an installed app, which Login digests
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).signatures =
                new Signature[]{new Signature("00")};
        JsonObject config = backend.config();
        Preference.setBaseUrl(config.get("base_url").getAsString());
        // Every endpoint name is copied, so app calls built from Preference reach the stub; some
        // tests later override a single endpoint to force a refusal or a failed connection.
        for (Map.Entry<String, JsonElement> e : config.getAsJsonObject("endpoints").entrySet()) {
            Preference.setEndpoint(e.getKey(), e.getValue().getAsString());
        }
        // The file holds just the first four bytes of the PNG signature, not a full image; the
        // provider only has to name an existing, readable file.
        File photo = File.createTempFile("photo", ".png");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        Gallery.path = photo.getPath();
        Robolectric.setupContentProvider(Gallery.class, "gallery");
    }

    private static RequestBody text(String value) {
        // Null media type: the part carries the plain string without a declared content type.
        return RequestBody.create(null, value);
    }

    /** Registers a user on the backend as the app would, and returns its id. */
    private String newUser(String gCode, String name, String bod) throws Exception {
        // Runs synchronously on the test thread with execute, bypassing the screens; the photo
        // part is null and gender is fixed as female, which the Google login test checks. An
        // unsuccessful answer has a null body and throws NullPointerException here.
        return Api_RvcS_Utils.createApi(Preference.getBaseUrl()).registerUser(Preference.getEndpoint("registerUser"),
                text(gCode), text(""), null, text(name), text(bod), text("female"), text(""), text("test"), text(""))
                .execute().body().getProfile().getUserId();
    }

    /** The login screen, with the permission request it makes on start left unanswered. */
    private static Login_RvcS_Screen login() {
        // setup runs create, start and resume; getNextStartedActivity pops the permission request
        // so later checks see only the starts a test causes.
        Login_RvcS_Screen login = Robolectric.buildActivity(Login_RvcS_Screen.class).setup().get();
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(login).getNextStartedActivity().getAction());
        return login;
    }

    private static Intent started(Activity activity) {
        // Peeking waits without consuming, then the start is popped; the wait covers starts that
        // follow asynchronous network answers.
        TestSupport.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The host's answer to the gallery request the activity started, which offers the shared storage's images. */
    private static void pickPhoto(Activity activity) {
        // Pops the gallery pick request and answers it with a URI on the Gallery provider, so the
        // app's lookup returns Gallery.path or, when it is null, no row.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://gallery/images/1")));
    }

    private static void pickDate(DatePickerDialog dialog, int year, int month, int day) {
        // Month is zero-based as in DatePicker: pickDate(1993, 6, 9) later shows 1993-07-09.
        // Idling the main looper runs the work the date listener posted.
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String unusedUrl() throws Exception {
        // Port 0 lets the system pick a free port; the socket closes on leaving the block, so the
        // URL names a port this socket no longer holds and requests to it fail to connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return "http://" + socket.getInetAddress().getHostAddress() + ":" + socket.getLocalPort() + "/api/";
        }
    }

    private static Map<String, String> last(List<Map<String, String>> requests) {
        // Newest recorded request; the list must not be empty.
        return requests.get(requests.size() - 1);
    }

    @Test
    public void googleLoginOfKnownUserStoresProfileAndOpensHome() throws Exception {
        String code = "g" + UUID.randomUUID();
        String uid = newUser(code, "Ann", "1990-05-06");
        Login_RvcS_Screen login = login();

        login.googleButton.performClick();
        // The sign-in screen the click started is answered with the known code, as the Google
        // sign-in activity would return it.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(GoogleSignIn.EXTRA_ID, code).putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Ann")
                .putExtra(GoogleSignIn.EXTRA_EMAIL, "ann@example.org"));

        // Waits for Home to start, then checks that id, name, gender and birthday were stored from
        // the stub's profile.
        assertEquals(Home_RvcS_Screen.class.getName(), started(login).getComponent().getClassName());
        assertEquals(uid, Preference.getUserId());
        assertEquals("Ann", Preference.getName());
        assertEquals("female", Preference.getGender());
        assertEquals("1990-05-06", Preference.getBirthday());
    }

    @Test
    public void facebookLoginOfUnknownUserGoesOnToRegistrationWithItsCode() {
        // A fresh code the stub has never seen, so authentication finds no user.
        String code = "f" + UUID.randomUUID();
        Login_RvcS_Screen login = login();

        login.facebookButton.performClick();
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivity(), Activity.RESULT_OK, new Intent()
                .putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "token").putExtra(LoginManager.EXTRA_USER_ID, code)
                .putExtra(LoginManager.EXTRA_NAME, "Bo"));

        // Unknown users go on to registration carrying their code in the intent; the stub saw the
        // code as f_code and no user id is stored.
        Intent next = started(login);
        assertEquals(Register_RvcS_Screen.class.getName(), next.getComponent().getClassName());
        assertEquals(code, next.getStringExtra(""));
        assertEquals(code, last(backend.requests("authenticate")).get("f_code"));
        assertEquals("", Preference.getUserId());
    }

    @Test
    public void refusedLoginStaysOnLoginAndHidesProgress() {
        // The refused path makes the stub turn down the authentication request.
        Preference.setEndpoint("authenticate", backend.httpUrl + "/api/refused");
        Login_RvcS_Screen login = login();

        // Called directly, skipping the sign-in screens; the progress dialog is already showing
        // before any answer arrives.
        login.loginToServer("g" + UUID.randomUUID(), "", "Cy");
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());

        // The toast marks that the refusal was handled; by then progress must be hidden, no screen
        // started and the login screen still open.
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertFalse(progress.isShowing());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());
    }

    @Test
    public void registrationPostsPhotoNicknameAndGenderThenStoresProfileAndOpensHome() {
        // Walks the full form: photo from the provider, a date with zero-based month 4, female
        // gender and a nickname, then confirm.
        String code = "g" + UUID.randomUUID();
        Register_RvcS_Screen register = Robolectric.buildActivity(Register_RvcS_Screen.class,
                new Intent().putExtra("", code)).setup().get();

        register.imgProfile.performClick();
        pickPhoto(register);
        register.layoutBirthday.performClick();
        pickDate(register.birthdayDialog, 1995, 4, 17);
        register.viewFemale.performClick();
        register.nicknameEdit.setText("Cleo");
        register.btnConfirm.performClick();

        assertEquals(Home_RvcS_Screen.class.getName(), started(register).getComponent().getClassName());
        // The stub's recorded post must carry the code from the intent extra, the nickname and the
        // gender.
        Map<String, String> post = last(backend.requests("registerUser"));
        assertEquals(code, post.get("g_code"));
        assertEquals("Cleo", post.get("name"));
        assertEquals("female", post.get("gender"));
        assertTrue(register.tvBirthday.getText().toString().startsWith("1995"));
        assertEquals("", post.get("bod")); // the hidden value Register sends there, blank here
        // The posted image part must have been saved by the stub as a file.
        assertNotNull(backend.file(post.get("")));
        // The stored name and profile image must match the record the stub created for the new
        // user id.
        JsonObject user = backend.user(Preference.getUserId());
        assertEquals("Cleo", user.get("name").getAsString());
        assertEquals("Cleo", Preference.getName());
        assertEquals(user.get("p_image").getAsString(), Preference.getProfileImage());
    }

    @Test
    public void registrationWithoutPhotoNicknameOrGenderToastsAndPostsNothing() {
        // Baseline count, since the stub's log may already hold registrations.
        int posts = backend.requests("registerUser").size();
        Register_RvcS_Screen register = Robolectric.buildActivity(Register_RvcS_Screen.class,
                new Intent().putExtra("", "g" + UUID.randomUUID())).setup().get();
        register.nicknameEdit.setText("Dee");

        // Three confirms: the first lacks a photo row, the second a nickname, and no gender is
        // ever chosen. Each must toast once and send nothing; Robolectric resets toasts between
        // tests, so counts run 1, 2, 3.
        String photo = Gallery.path;
        Gallery.path = null; // the provider has no row for the picked image
        register.imgProfile.performClick();
        pickPhoto(register);
        register.btnConfirm.performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        Gallery.path = photo;
        register.imgProfile.performClick();
        pickPhoto(register);
        register.nicknameEdit.setText("");
        register.btnConfirm.performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        register.nicknameEdit.setText("Dee");
        register.btnConfirm.performClick();
        assertEquals(3, ShadowToast.shownToastCount());

        // Idling first lets any posted work run before checking that no registration was sent and
        // no screen started.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(posts, backend.requests("registerUser").size());
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void editProfileShowsStoredProfileAndSavesWithAndWithoutPhoto() throws Exception {
        // Acts as a signed-in user whose name the edit screen should prefill from Preference.
        String uid = newUser("g" + UUID.randomUUID(), "Eve", "1991-02-03");
        Preference.setUserId(uid);
        Preference.setName("Eve");
        EditProfile_RvcS_Activity edit = Robolectric.buildActivity(EditProfile_RvcS_Activity.class).setup().get();
        assertEquals("Eve", edit.nicknameInput.getText().toString());

        edit.nicknameInput.setText("Fay");
        edit.birthdayLayout.performClick();
        pickDate(edit.datePickerDialog, 1993, 6, 9);
        // Saves without a new photo; waiting on Preference covers the asynchronous answer, after
        // which the stub record, the preference and the text all hold the padded date.
        edit.saveButton.performClick();
        TestSupport.waitFor(() -> "Fay".equals(Preference.getName()));
        assertEquals("Fay", backend.user(uid).get("name").getAsString());
        assertEquals("1993-07-09", backend.user(uid).get("bod").getAsString());
        assertEquals("1993-07-09", Preference.getBirthday());
        assertEquals("1993-07-09", edit.birthDateText.getText().toString());

        // Picking a photo switches the save to updateProfileWithImage; the image path the stub
        // answers starts with files/upload and is stored.
        int uploads = backend.requests("updateProfileWithImage").size();
        edit.iconView.performClick();
        pickPhoto(edit);
        edit.saveButton.performClick();
        TestSupport.waitFor(() -> Preference.getProfileImage().startsWith("files/upload"));
        assertEquals(uploads + 1, backend.requests("updateProfileWithImage").size());
        assertEquals(backend.user(uid).get("p_image").getAsString(), Preference.getProfileImage());
        // The nickname field keeps its text across the save.
        assertEquals("Fay", edit.nicknameInput.getText().toString());

        Gallery.path = null; // the provider has no row for the picked image: saved without a photo
        int updates = backend.requests("updateProfile").size();
        int toasts = ShadowToast.shownToastCount();
        edit.iconView.performClick();
        pickPhoto(edit);
        edit.saveButton.performClick();
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() > toasts); // its answer, not a later test's
        // Without a photo row the save uses updateProfile, and the upload count stays as it was.
        assertEquals(updates + 1, backend.requests("updateProfile").size());
        assertEquals(uploads + 1, backend.requests("updateProfileWithImage").size());
    }

    @Test
    public void helpChatSendsAMessageAndTheReloadedListShowsIt() throws Exception {
        // The adapter appears after the initial list load; a new user starts with no messages.
        String uid = newUser("g" + UUID.randomUUID(), "Gus", "1990-01-01");
        Preference.setUserId(uid);
        Chat_RvcS_Activity chat = Robolectric.buildActivity(Chat_RvcS_Activity.class).setup().get();
        TestSupport.waitFor(() -> Chat_RvcS_Activity.getHelpAdapter(chat) != null);
        assertEquals(0, Chat_RvcS_Activity.getHelpAdapter(chat).getItemCount());
        EditText input = Chat_RvcS_Activity.getHelpInput(chat);

        // Sending with empty input only shows the type_question toast.
        chat.findViewById(R.id.ibSendHelp).performClick();
        assertEquals(chat.getString(R.string.type_question), ShadowToast.getTextOfLatestToast());

        input.setText("Where are my coins?");
        chat.findViewById(R.id.ibSendHelp).performClick();
        // After a send the list reloads from the stub: one message, input cleared, and exactly one
        // request for this user id among all logged sendHelpMessage requests.
        TestSupport.waitFor(() -> Chat_RvcS_Activity.getHelpAdapter(chat).getItemCount() == 1);
        assertEquals("Where are my coins?", chat.Help_hLi_RvcS_st.get(0).get(Chat_RvcS_Activity.key_m_RvcS_sg));
        assertEquals(1, backend.helpMessages(uid).size());
        assertEquals("", input.getText().toString());
        assertEquals(1, backend.requests("sendHelpMessage").stream().filter(r -> uid.equals(r.get("u_id"))).count());
    }

    @Test
    public void failedHelpPostHidesProgressAndKeepsTheMessage() throws Exception {
        String uid = newUser("g" + UUID.randomUUID(), "Hal", "1990-01-01");
        Preference.setUserId(uid);
        Chat_RvcS_Activity chat = Robolectric.buildActivity(Chat_RvcS_Activity.class).setup().get();
        TestSupport.waitFor(() -> Chat_RvcS_Activity.getHelpAdapter(chat) != null);
        // Redirected only after the initial load has produced the adapter, so just the send goes
        // to the closed port.
        Preference.setEndpoint("sendHelpMessage", unusedUrl() + "sendHelpMessage");

        Chat_RvcS_Activity.getHelpInput(chat).setText("Hello?");
        chat.findViewById(R.id.ibSendHelp).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // The failed post must still hide the progress dialog, keep the typed text and store
        // nothing.
        TestSupport.waitFor(() -> !progress.isShowing());
        assertEquals("Hello?", Chat_RvcS_Activity.getHelpInput(chat).getText().toString());
        assertEquals(0, backend.helpMessages(uid).size());
    }

    @Test
    public void coinPackagesLoadAndOnlyAPurchaseTheTestSetIsPostedAndStored() throws Exception {
        String uid = newUser("g" + UUID.randomUUID(), "Ida", "1990-01-01");
        Preference.setUserId(uid);
        // Coins start at 0, so the later wait for a positive balance detects the purchase.
        Preference.setCoins(0);
        Coin_RvcS_Activity coins = Robolectric.buildActivity(Coin_RvcS_Activity.class).setup().get();
        // Waits for both the package list and the bound billing service.
        TestSupport.waitFor(() -> coins.coinsAdapter != null && coins.mService != null);
        assertEquals(3, coins.coinsAdapter.getItemCount());
        // A manual measure and layout creates view holders, which findViewHolderForAdapterPosition
        // needs to return non-null.
        coins.recyclerView.measure(0, 0);
        coins.recyclerView.layout(0, 0, 480, 800);
        int posts = backend.requests("purchaseCoin").size();

        // With no purchase set on the billing stub, the first package must post nothing; the sleep
        // and idle give any stray post time to appear before the count is checked.
        coins.recyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        deliverPurchaseScreenResult(coins);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(posts, backend.requests("purchaseCoin").size());

        String sku = coins.mProductList.get(1).getSku();
        // The billing stub reports a purchase of the second package's sku; clearing it in finally
        // keeps it from reaching other tests.
        IInAppBillingService.Stub.setPurchaseForTest(sku);
        try {
            coins.recyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
            deliverPurchaseScreenResult(coins);
            TestSupport.waitFor(() -> Preference.getCoins() > 0);
        } finally {
            IInAppBillingService.Stub.clearPurchasesForTest();
        }
        // The posted sku, the stub's balance and the stored coins must agree, and starting from 0
        // the balance equals that package's coin amount.
        assertEquals(sku, last(backend.requests("purchaseCoin")).get("sku"));
        assertEquals(backend.user(uid).get("balance").getAsInt(), Preference.getCoins());
        assertEquals(Integer.parseInt(coins.mProductList.get(1).getCoin()), Preference.getCoins());
    }

    /** The host runs the billing screen that the activity started and hands its result back. */
    private static void deliverPurchaseScreenResult(Coin_RvcS_Activity coins) {
        // Sends the pending intent the activity handed to the host, takes the screen it started
        // from the application, and feeds it straight back to onActivityResult as RESULT_OK.
        shadowOf(coins).getLastIntentSenderRequest().send();
        Intent screen = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        coins.onActivityResult(1003, Activity.RESULT_OK, screen);
    }

    @Test
    public void faqShowsItsWebViewTitleAndBackButtonAndDemoItsLayout() {
        // FAQ must have a web view with a client, a title view and a back control that finishes
        // the activity.
        FAQ_RvcS_Activity faq = Robolectric.buildActivity(FAQ_RvcS_Activity.class).setup().get();
        assertNotNull(faq.webView);
        assertNotNull(shadowOf(faq.webView).getWebViewClient());
        assertNotNull(faq.pageTitleView);
        faq.backView.performClick();
        assertTrue(faq.isFinishing());

        // Demo's layout root is the first child of android.R.id.content; its own first child must
        // show demo_text.
        Demo_RvcS_Activity demo = Robolectric.buildActivity(Demo_RvcS_Activity.class).setup().get();
        ViewGroup layout = (ViewGroup) ((ViewGroup) demo.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(demo.getString(R.string.demo_text), ((TextView) layout.getChildAt(0)).getText().toString());
    }
}
