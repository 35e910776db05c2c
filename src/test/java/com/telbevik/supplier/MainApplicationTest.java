/*
 * Starts the app as Android would and checks that the page the launcher opens is a React activity
 * routed to the main bundle. It also checks that the bridge manager's host for that bundle is the
 * application's own React host, and that the packages of that host provide each listed native
 * module, with Turbo packages counted by their module info.
 */
package com.telbevik.supplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.telbevik.react.bridge.MCRNBridgeManager;
import com.telbevik.react.bridge.activity.MCReactActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startOpensTheMainBundlePageWithTheRegisteredModules() throws Exception {
        AppRunner.launch();
        Activity page = AppRunner.startNext().get();

        assertTrue(page instanceof MCReactActivity);
        assertEquals(MainApplication.MAIN_BUNDLE, ((MCReactActivity) page).getCurrentRouter().getBundleName());
        assertEquals(MCRNBridgeManager.getInstance().get(MainApplication.MAIN_BUNDLE), MainApplication.getInstance().getReactNativeHost());
        List<String> modules = AppRunner.moduleNames();
        for (String name : new String[]{"MCRNRouter", "MCRNEventEmitter", "MCRNOrientation", "MCRNBridgeManager", "DeviceEventManager"}) {
            // The failure message includes the full list of module names.
            assertTrue(name + " in " + modules, modules.contains(name));
        }
    }
}
