/*
 * Drives the account section's forms the way a user does: sign-up, sign-in with a wrong password,
 * password reset and a profile edit. Each test first resets `CmsStandIn` to its data file state,
 * launches MainActivity and opens the account section. Results are checked in three places: the
 * shown content or dialog, the users that `CmsStandIn` now holds, and `UserSession`.
 */
package garbedor.golfapp.myaccount;

import garbedor.golfapp.MainActivity;
import garbedor.golfapp.R;
import garbedor.golfapp.TestSupport;
import garbedor.golfapp.api.UserSession;
import garbedor.golfapp.cms.CmsStandIn;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static garbedor.golfapp.TestSupport.shows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {

    /**
     * This account is in the data file, and the password "fairway18" signs it in, as
     * `profileEditsAreSavedOnTheCmsAndStored` relies on.
     */
    private static final String EMAIL = "member@garbedor-golf.example";
    private CmsStandIn cms;
    private MainActivity activity;
    private View content;

    @Before
    public void openAccount() throws Exception {
        cms = TestSupport.cms();
        activity = TestSupport.launch(null);
        TestSupport.openSection(activity, R.id.menu_account);
        // `content_main` is the root searched by `shows` for the profile's text.
        content = activity.findViewById(R.id.content_main);
    }

    private void type(int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    /**
     * Idling after the click runs whatever the click posted to the main thread.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        TestSupport.idle();
    }

    private void signIn(String password) {
        click(R.id.account_sign_in);
        type(R.id.login_email, EMAIL);
        type(R.id.login_password, password);
        click(R.id.login_button);
    }

    /**
     * Only the latest dialog is examined, and it must both be showing and contain the text.
     */
    private void waitForDialog(String text) throws Exception {
        TestSupport.waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && shows(dialog.getWindow().getDecorView(), text);
        });
    }

    @Test
    public void signUpStoresTheNewUserAndShowsTheProfile() throws Exception {
        click(R.id.account_sign_up);
        click(R.id.register_terms);
        // Tapping the terms link starts an activity whose data is the terms URL. Reading it also
        // consumes that started activity.
        assertEquals(activity.getString(R.string.terms_service_url), shadowOf(activity).getNextStartedActivity().getDataString());
        type(R.id.register_name, "Jo Birdie");
        type(R.id.register_email, "jo@example.com");
        type(R.id.register_password, "eagle3");
        click(R.id.register_button);

        // Waited for, since the CMS answers on another thread and the profile appears only
        // afterwards.
        TestSupport.waitFor(() -> shows(content, "jo@example.com") && shows(content, "Jo Birdie"));
        // The test expects the stored password to be exactly what was typed.
        assertEquals("eagle3", cms.users().get("jo@example.com").get("password").getAsString());
        assertEquals("Jo Birdie", UserSession.getSession().name);
    }

    @Test
    public void aWrongPasswordShowsTheCmsMessageAndNoSession() throws Exception {
        signIn("bogey");
        waitForDialog("Invalid email or password");
        // A failed sign-in leaves no session.
        assertEquals(null, UserSession.getSession());
    }

    @Test
    public void resetPasswordShowsTheCmsAnswer() throws Exception {
        click(R.id.account_sign_in);
        type(R.id.login_email, EMAIL);
        click(R.id.login_reset);
        waitForDialog("A reset link was sent to " + EMAIL);
    }

    @Test
    public void profileEditsAreSavedOnTheCmsAndStored() throws Exception {
        signIn("fairway18");
        TestSupport.waitFor(() -> shows(content, "Alex Morrison"));
        assertEquals(EMAIL, UserSession.getSession().email);
        type(R.id.account_name, "Alex Moor");
        click(R.id.account_female);
        type(R.id.account_age, "48");
        // The handicap is typed as "9.6". The CMS keeps that text, while
        // `UserSession.getHandicap()` is expected to give 10.
        type(R.id.account_handicap, "9.6");
        type(R.id.account_password, "green7");
        type(R.id.account_password_confirm, "green7");
        click(R.id.account_save);

        waitForDialog(activity.getString(R.string.account_saved));
        JsonObject user = cms.users().get(EMAIL);
        // The five saved fields are joined into one string, so a mismatch shows all of them at
        // once.
        assertEquals("Alex Moor female 48 9.6 green7", user.get("name").getAsString() + " " + user.get("gender").getAsString()
                + " " + user.get("age").getAsString() + " " + user.get("handicap").getAsString() + " " + user.get("password").getAsString());
        assertEquals(10, UserSession.getSession().getHandicap());
        assertEquals("Alex Moor", UserSession.getSession().name);
    }
}
