/*
 * Android activity that hosts the Capacitor web bridge and adds no behavior of its own.
 */
package pt.vendus.kds;

import com.getcapacitor.BridgeActivity;

public class MainActivity extends BridgeActivity {}
