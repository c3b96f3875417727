/*
 * Checks the first-launch path. The guide screen comes first, two swipes and the start button lead
 * to login, and a later launch goes straight to login.
 */
package com.sellabex.consumer;

import com.sellabex.consumer.activity.GuideActivity;
import com.sellabex.consumer.module.login.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** The start path through the manifest's launcher: guide on a fresh install, then login. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Before
    public void setUp() throws Exception {
        // Clears the cached preference and singleton fields, so a preference left by an earlier
        // test cannot make this install look already used.
        AppState.reset();
    }

    @Test
    public void freshInstallShowsGuideThenLoginAndLaterStartsShowLogin() {
        assertEquals(GuideActivity.class, Start.launch().getClass());
        Start.act("swipe");
        Start.act("swipe");
        assertEquals(LoginActivity.class, Start.act("click:@imageview_matchp_tv_start").getClass());
        assertEquals(LoginActivity.class, Start.launch().getClass());
    }
}
