/*
 * Holds two device strings. Only devices has a setter, so terminalDevice cannot be changed through
 * this class's methods.
 */
package com.sellabex.consumer.bean.orders;

public class DevicesBean {
    /**
     *就近派单
     */
	private String devices;
    /**
     *指定派单
     */
     private String terminalDevice;


	public String getTerminalDevice() {
		return terminalDevice;
	}

	public String getDevices() {
		return devices;
	}

	public void setDevices(String devices) {
		this.devices = devices;
	}
	
}
