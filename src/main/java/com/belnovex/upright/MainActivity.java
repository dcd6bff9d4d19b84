/*
 * Serves as the app's Android entry activity, inheriting all behavior from Capacitor's
 * BridgeActivity unchanged.
 */
package com.belnovex.upright;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {
}
