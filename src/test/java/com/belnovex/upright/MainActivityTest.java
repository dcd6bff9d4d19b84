/*
 * Launches MainActivity under Robolectric and checks that the bridge's local server answers the
 * WebView's last loaded URL with the bundled page.
 */
package com.belnovex.upright;

import static org.junit.Assert.assertTrue;

import android.webkit.WebResourceRequest;
import java.lang.reflect.Proxy;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchServesBundledPage() throws Exception {
        var bridge = Robolectric.setupActivity(MainActivity.class).getBridge();
        // Adds a trailing slash to the WebView's last loaded URL to form the requested address.
        var url = android.net.Uri.parse(Shadows.shadowOf(bridge.getWebView()).getLastLoadedUrl() + "/");
        // Stub request: getUrl returns that address, and every other method returns an empty Map.
        var request = Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {WebResourceRequest.class},
                (proxy, method, args) -> method.getName().equals("getUrl") ? url : java.util.Map.of());
        var page = bridge.getLocalServer().shouldInterceptRequest((WebResourceRequest) request).getData();
        assertTrue(new String(page.readAllBytes()).startsWith("<head>\n<script"));
    }
}
