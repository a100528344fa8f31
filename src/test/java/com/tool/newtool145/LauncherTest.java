/*
 * Checks the launcher's terms dialog. Agreeing starts MainActivity and is stored, so a later
 * launch goes straight on. The two links open the terms page with a type extra, and disagreeing
 * starts nothing and closes both the launcher and that page.
 */
package com.tool.newtool145;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.tool.newtool145.ui.mime.launcher.LauncherActivity;
import com.tool.newtool145.ui.mime.main.MainActivity;
import com.viterbi.common.baseUi.UserPrivacyOrAgreementActivity;
import com.viterbi.common.utils.AgreementUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** The terms dialog, agree, a later launch, disagree, the two links. */
public class LauncherTest extends AppTest {

    private static LauncherActivity launch() {
        return Robolectric.buildActivity(LauncherActivity.class).setup().get();
    }

    private static Intent tapTerms(Activity launcher, String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        // Returns null when the tap started no activity, as the disagree case expects.
        return shadowOf(launcher).getNextStartedActivity();
    }

    @Test
    public void agreeIsRememberedAndLaterLaunchesSkipTheDialog() {
        LauncherActivity first = launch();
        assertEquals(MainActivity.class.getName(), tapTerms(first, "同意").getComponent().getClassName());
        assertTrue(AgreementUtil.isAgreed(first) && first.isFinishing());

        LauncherActivity second = launch();
        // Only the first launch's dialog was ever shown; the second launch forwards at once and
        // finishes.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void linksOpenTheTermsAndDisagreeClosesTheApp() {
        LauncherActivity launcher = launch();
        assertEquals("privacy", tapTerms(launcher, "《隐私政策》").getStringExtra("type"));
        // The dialog stays up after a link, so it can be tapped again.
        Intent agreement = tapTerms(launcher, "《用户协议》");
        assertEquals("agreement", agreement.getStringExtra("type"));
        assertEquals(UserPrivacyOrAgreementActivity.class.getName(), agreement.getComponent().getClassName());
        Activity page = Robolectric.buildActivity(UserPrivacyOrAgreementActivity.class, agreement).setup().get();

        assertNull(tapTerms(launcher, "不同意"));
        // Disagree also finishes the terms page opened from the link, and no agreement is stored.
        assertTrue(launcher.isFinishing() && page.isFinishing());
        assertFalse(AgreementUtil.isAgreed(launcher));
    }
}
