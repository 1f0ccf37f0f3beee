package com.fenretix.app;

import android.webkit.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.annotation.*;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = MainActivityTest.NoServiceWorkers.class)
public class MainActivityTest {

    /** Stands in for Robolectric's missing WebView provider. */
    @Implements(ServiceWorkerController.class)
    public static class NoServiceWorkers {
        @Implementation
        protected static ServiceWorkerController getInstance() {
            // Null settings and a no-op client setter let activity setup call both without
            // failing.
            return new ServiceWorkerController() {
                public ServiceWorkerWebSettings getServiceWorkerWebSettings() { return null; }
                public void setServiceWorkerClient(ServiceWorkerClient client) {}
            };
        }
    }

    @Test
    public void launcherStartLoadsWebApp() {
        // setupActivity runs create, start and resume before the WebView is read.
        WebView webView = Robolectric.setupActivity(MainActivity.class).getBridge().getWebView();
        Assert.assertEquals("https://localhost", Shadows.shadowOf(webView).getLastLoadedUrl());
    }
}
