/*
 * Robolectric tests that drive the settings activity as a user would. openSettings starts it
 * through its route and builds the activity from the intent the router recorded. tapRow lays out
 * the settings list and clicks the row whose title resource matches. tap sends a real down/up
 * touch pair, so a disabled view ignores it. After every interaction the main looper is idled so
 * posted work and dialogs appear before the assertions. Each test stores its controller in the
 * shared field, and tearDown then destroys it and clears the remove-ads purchase flag.
 */
package com.lorvizo.business.setting.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvizo.bases.component.dialog.AppCommonDialog;
import com.lorvizo.bases.global.dialog.RequestFeatureDialog;
import com.lorvizo.calculator.language.ChooseLanguageActivity;
import com.lorvizo.business.setting.settings.adapter.SettingsRvAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Locale;

import app.global.MainApplication;
import app.router.Router;
import billing.BillingHelper;
import res.ResourceUtils;
import ui.item.LabelItem;
import veldaren.calculatorvault.photovault.hider.R;

/**
 * The settings screen as its route opens it: the remove-ads row (its purchase attempt ends in the
 * "can't purchase" notice, and it goes once the user is premium) and the request-a-feature dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class)
public class SettingsScreenTest {
    /**
     * Product id of the remove-ads purchase; one test marks it purchased, and tearDown clears it
     * so that state never reaches the next test.
     */
    private static final String REMOVE_ADS = "veldaren.calculatorvault.photovault.hider.removeads";

    /**
     * Assigned by each test from openSettings; tearDown destroys whatever it holds.
     */
    private ActivityController<SettingsActivity> controller;

    @After
    public void tearDown() {
        // Cleared in every test, not only the one that sets it, so the outcome does not depend on
        // the order the tests run in.
        BillingHelper.setPurchasedForTest(REMOVE_ADS, false);
        // the screen's observers live on the app-wide bus and the update tracker
        controller.destroy();
    }

    /** Opens the settings by their route, as the vault's menu does. */
    public static ActivityController<SettingsActivity> openSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The router's navigate only records a startActivity on the application, which Robolectric
        // does not carry out; that recorded intent is fed to buildActivity below, so the activity
        // receives exactly the extras the route put in.
        Router.build("settingsActivity").navigate(app, -1);
        // setup() takes the activity through create, start and resume, so its binding, views and
        // observers exist when the caller looks at them.
        ActivityController<SettingsActivity> controller = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Advances the paused main looper by one second of virtual time, so messages posted with
        // delays up to that have run before the caller asserts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return controller;
    }

    /** Taps the list row with the given title. */
    public static void tapRow(SettingsActivity screen, int title) {
        // A RecyclerView creates view holders only once it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null. Rows within the 4000-pixel height get
        // holders, and a row placed below it would not.
        screen.mViewBinding.settingsList.measure(0, 0);
        screen.mViewBinding.settingsList.layout(0, 0, 720, 4000);
        SettingsRvAdapter adapter = (SettingsRvAdapter) screen.mViewBinding.settingsList.getAdapter();
        // Linear scan that clicks the first item whose rows field equals the title resource id, so
        // if two rows share a title only the first is reached.
        for (int i = 0; i < adapter.items.size(); i++) {
            // Assumes every item is a LabelItem; any other item type fails this cast with a
            // ClassCastException before a match is found.
            if (((LabelItem) adapter.items.get(i)).rows == title) {
                screen.mViewBinding.settingsList.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
                return;
            }
        }
        // Reached only when no item matched; the message resolves the title id to its text.
        throw new AssertionError("no row " + screen.getString(title));
    }

    /** A finger's tap: it clicks only what is enabled, as on a device. */
    private static void tap(View view) {
        // Both events share one down time and the up comes 50 ms later, so the pair forms a short
        // tap and not a long press.
        long now = SystemClock.uptimeMillis();
        // Coordinates are the view's centre in its own local space, because dispatchTouchEvent on
        // the view itself takes view-relative positions.
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        // Unlike performClick, a dispatched touch goes through onTouchEvent, which does not fire
        // the click listener of a disabled view; this lets a test show that a disabled button does
        // nothing.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void removingAdsWithoutBillingShowsTheCanNotPurchaseNotice() {
        controller = openSettings();
        SettingsActivity screen = controller.get();
        assertEquals(View.VISIBLE, screen.mViewBinding.purchaseLayout.getVisibility());

        screen.mViewBinding.purchaseLayout.performClick();
        // idle() runs only the messages due now, which is enough for the dialog to be shown.
        shadowOf(Looper.getMainLooper()).idle();

        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof AppCommonDialog);
        assertTrue(notice.isShowing());
        // The expected title is read through ResourceUtils by its numeric resource id, so it
        // matches whatever that id resolves to in the current configuration.
        assertEquals(ResourceUtils.getString(2131755633),
                ((TextView) notice.findViewById(R.id.common_dialog_title)).getText().toString());
    }

    @Test
    public void theRemoveAdsRowGoesOnceTheUserIsPremium() {
        controller = openSettings();
        assertEquals(View.VISIBLE, controller.get().mViewBinding.purchaseLayout.getVisibility());

        BillingHelper.setPurchasedForTest(REMOVE_ADS, true);
        // back on the settings screen, e.g. from the vault where the purchase was made
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        // GONE, not INVISIBLE: once the user is premium, the row must drop out of the layout
        // entirely.
        assertEquals(View.GONE, controller.get().mViewBinding.purchaseLayout.getVisibility());
    }

    @Test
    public void requestAFeatureRefusesAnEmptyRequest() {
        controller = openSettings();
        tapRow(controller.get(), R.string.set_feat);
        RequestFeatureDialog dialog = (RequestFeatureDialog) ShadowDialog.getLatestDialog();
        View submit = dialog.binding.submitButton;

        // The touch-based tap is used so that the button's disabled state decides the outcome.
        tap(submit);
        assertTrue(dialog.isShowing());
        // assertSame shows that no other dialog was opened over the request dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(submit.isEnabled());

        // one feature picked: the request goes and is thanked for
        dialog.binding.featureList.measure(0, 0);
        // The dialog's list is laid out so position 0 has a holder; clicking it picks the first
        // feature, which enables submit.
        dialog.binding.featureList.layout(0, 0, 720, 1000);
        dialog.binding.featureList.findViewHolderForAdapterPosition(0).itemView.performClick();
        tap(submit);
        assertFalse(dialog.isShowing());
        Dialog thanks = ShadowDialog.getLatestDialog();
        // The thanks dialog is a new dialog, not the request dialog reused; its title is the
        // feature-success title.
        assertNotSame(dialog, thanks);
        assertEquals(ResourceUtils.getString(R.string.base_feature_success_title),
                ((TextView) thanks.findViewById(R.id.common_dialog_title)).getText().toString());
    }

    @Test
    public void aLanguageOnlyPreviewedKeepsTheAppLocaleAfterBack() {
        controller = openSettings();
        Application app = RuntimeEnvironment.getApplication();
        // The primary locale of the application resources before anything is picked.
        Locale before = app.getResources().getConfiguration().getLocales().get(0);
        tapRow(controller.get(), R.string.settings_current_lang);
        // The language row starts ChooseLanguageActivity; it is built from that recorded intent.
        ActivityController<ChooseLanguageActivity> languages = Robolectric.buildActivity(
                ChooseLanguageActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        RecyclerView list = languages.get().mViewBinding.languageList;
        list.measure(0, 0);
        list.layout(0, 0, 720, 4000);
        // Picks the entry at position 2, the third in the list, which is only previewed because
        // back follows.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        languages.get().mViewBinding.languageBack.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(languages.get().isFinishing());
        // The chooser is finishing, and the app locale still equals the one read before, so the
        // pick alone did not apply.
        assertEquals(before, app.getResources().getConfiguration().getLocales().get(0));
        // Destroyed here because tearDown destroys only the settings controller.
        languages.destroy();
    }
}
