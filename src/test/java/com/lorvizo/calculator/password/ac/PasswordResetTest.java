/*
 * Tests both forgotten-password paths, each ending at the calculator that sets a new PIN. setUp
 * points shared storage at a temporary folder, stores 1234 as the current PIN and starts the local
 * mail server, and tearDown stops the server, removes the passwords and closes the database
 * singleton. The e-mail test requests a code for the stored address, rejects a wrong code and
 * accepts the mailed one. The question test rejects a wrong answer and accepts the stored one.
 * Both finish with setNewPin.
 */
package com.lorvizo.calculator.password.ac;

import static com.lorvizo.calculator.password.ac.CalculatorPasswordTest.behindSignatureCheck;
import static com.lorvizo.calculator.password.ac.CalculatorPasswordTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvizo.business.setting.question.VerifyQuestionActivity;
import com.lorvizo.calculator.email.EmailConfigActivity;
import com.lorvizo.calculator.email.vm.EmailViewModel;
import com.lorvizo.database.db.HiderDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import app.config.SettingsStore;
import app.global.MainApplication;
import app.helper.AppHelper;
import app.router.Router;
import email.verify.EmailVerifyFragment;
import mail.server.LocalMailServer;
import veldaren.calculatorvault.photovault.hider.R;

/**
 * The forgotten-password resets: a code mailed through the mail service (the local stand-in) or the
 * stored security question opens the calculator that sets a new PIN. EmailConfigActivity and the
 * calculator run the signature check when created, so the e-mail page is hosted as the activity
 * adds it and the calculator is set up behind its check (CalculatorPasswordTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class PasswordResetTest {
    /**
     * JUnit 4 makes a new test instance per test method, so each test gets its own server.
     */
    private final LocalMailServer mail = new LocalMailServer();
    private Application app;

    @Rule
    public TemporaryFolder sharedStorage = new TemporaryFolder();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageDirectory(sharedStorage.getRoot().toPath());
        ShadowEnvironment.addExternalDir(sharedStorage.getRoot().getPath());
        shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        // 1234 is the PIN each reset must replace; setNewPin checks that it ends up as 2468.
        AppHelper.putString("userPassword", "1234");
        AppHelper.putString("appSpacePassword", "1234");
        mail.start();
    }

    @After
    public void tearDown() {
        mail.stop();
        AppHelper.removeKey("userPassword");
        AppHelper.removeKey("appSpacePassword");
        if (HiderDatabase.instance != null) {
            HiderDatabase.instance.close();
            HiderDatabase.instance = null;
        }
    }

    private static void tap(View view) {
        // 600 ms of virtual time passes before each click, spacing successive clicks apart; idle()
        // then runs what the click posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void setNewPin(int calStart) throws Exception {
        // Takes the intent the successful reset started and checks its calculator mode: 35 after
        // the e-mail code, 36 after the question. "2468=2468=" then enters the new PIN and
        // confirms it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(calStart, started.getIntExtra("calStart", 0));
        PasswordOrCalculatorActivity calculator = behindSignatureCheck(PasswordOrCalculatorActivity.class, started);
        type(calculator, "2468=2468=");
        assertEquals("2468", AppHelper.getString("userPassword"));
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void theCodeMailedToTheStoredAddressOpensTheNewPinCalculator() throws Exception {
        // The address the code is mailed to; getLatestCode looks the code up by the same address.
        AppHelper.putString("userEmail", "owner@example.org");
        // commit() writes synchronously, so the server URL is stored before the page reads it.
        SettingsStore.getPrefs(app).edit().putString("email_server_url", mail.getUrl()).commit();
        // A plain AppCompatActivity hosts the start call and the page, since EmailConfigActivity
        // is not created here; the host finishing later is the page's success.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // the unlock screen's "forgot password" opens it so
        EmailConfigActivity.start(host);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(EmailConfigActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(EmailViewModel.EMAIL_RESET_PSW, started.getIntExtra("setEmailType", 0));
        EmailVerifyFragment page = new EmailVerifyFragment();
        // Set before commitNow, so the page already takes the reset path when it is created.
        page.fromResetPassword = true;
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        tap(page.mViewBinding.resendButton);
        // the request runs on the connection's single thread: once a later task has run, its answer is posted
        page.getViewModel().httpConnection.executor.submit(() -> { }).get(15, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        String code = mail.getLatestCode("owner@example.org");
        // The mailed code must be exactly six digits.
        assertTrue(code.matches("\\d{6}"));
        // The resend button now shows its countdown text instead of its label.
        assertEquals("59s", page.mViewBinding.resendButton.getText().toString());

        // A five-digit code cannot match, so the error text shows and no activity is started.
        page.mViewBinding.emailInput.setText("12345");
        tap(page.mViewBinding.nextButton);
        assertEquals(View.VISIBLE, page.mViewBinding.errorText.getVisibility());
        assertEquals(app.getString(R.string.email_verify_code_wrong), page.mViewBinding.errorText.getText().toString());
        assertNull(shadowOf(app).getNextStartedActivity());

        page.mViewBinding.emailInput.setText(code);
        tap(page.mViewBinding.nextButton);
        assertTrue(host.isFinishing());
        setNewPin(35);
    }

    @Test
    public void theStoredQuestionAnsweredOpensTheNewPinCalculator() throws Exception {
        // The stored question key must show as the book question's text, and Moby Dick is its
        // stored answer.
        AppHelper.putString("sQuestion", "HiderQuestion&2");
        AppHelper.putString("sQuestionAnswer", "Moby Dick");
        Router.build("verifyQuestionActivity").navigate(app, -1);
        VerifyQuestionActivity screen = Robolectric.buildActivity(VerifyQuestionActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        assertEquals(app.getString(R.string.security_question_book), screen.mViewBinding.question.getText().toString());

        // A different answer shows the error and starts nothing; the stored answer finishes the
        // screen.
        screen.mViewBinding.answerInput.setText("Ulysses");
        tap(screen.mViewBinding.confirm);
        assertEquals(View.VISIBLE, screen.mViewBinding.answerError.getVisibility());
        assertNull(shadowOf(app).getNextStartedActivity());

        screen.mViewBinding.answerInput.setText("Moby Dick");
        tap(screen.mViewBinding.confirm);
        assertTrue(screen.isFinishing());
        setNewPin(36);
    }
}
