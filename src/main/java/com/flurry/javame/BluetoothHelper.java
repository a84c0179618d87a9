package com.flurry.javame;

import javax.bluetooth.BluetoothStateException;
import javax.bluetooth.LocalDevice;

/**
 * Obtains the Bluetooth address of the local device.
 * 
 */
public class BluetoothHelper {
	public static String getBluetoothAddress() throws BluetoothStateException {
		return LocalDevice.getLocalDevice().getBluetoothAddress();
	}
}
