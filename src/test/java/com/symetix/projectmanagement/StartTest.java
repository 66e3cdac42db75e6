/*
 * Launches the app for a new user and checks that it opens StartPageActivity with the login and
 * register buttons visible. The checks run after the start screen has sent its version check to
 * the server. Native graphics mode lets the screenshot render real pixels, and a non-empty file is
 * taken as proof that the screen drew.
 */
package com.symetix.projectmanagement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.symetix.projectmanagement.login_register.start_page.StartPageActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import app.resids.ViewIds;

/** The app's start: the launcher shows login and register to a new user (README "Start"). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTest {

    @Test
    public void launcherShowsLoginAndRegister() throws Exception {
        Activity start = launch();
        assertEquals(StartPageActivity.class, start.getClass());
        // Waiting for the version check lets the screen finish its start-up request before
        // visibility is read.
        waitFor(() -> server.getRequestLog().stream().anyMatch(r -> r.contains("checkNewVersion")));
        assertEquals(View.VISIBLE, start.findViewById(ViewIds.loginButton).getVisibility());
        assertEquals(View.VISIBLE, start.findViewById(ViewIds.registerButton).getVisibility());
        assertTrue(screenshot(start, "start").length() > 0);
    }
}
