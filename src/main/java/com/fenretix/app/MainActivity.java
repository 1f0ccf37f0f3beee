package com.fenretix.app;

import com.getcapacitor.BridgeActivity;

/**
 * FenreTix Android — ana Activity.
 *
 * BridgeActivity web uygulamayı native kabuk içinde çalıştırır.
 */
public class MainActivity extends BridgeActivity {
}
