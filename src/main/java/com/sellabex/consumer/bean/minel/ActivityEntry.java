/*
 * Holds one activity record as plain strings, including its start, end and create dates, a
 * validity flag and a terminal type, with its images kept as a list of ImageEntry. Nothing in the
 * class assigns or parses these fields, and it exposes getters only.
 */
package com.sellabex.consumer.bean.minel;

import java.util.List;

public class ActivityEntry {
	private String createDate;
	private String endDate;
	private String extensionId;
	private List<ImageEntry> extensionItemList;
	private String extensionNo;
	private String extensionTheme;
	private String isValid;
	private String startDate;
	private String terminalType;

	public String getCreateDate() {
		return createDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public String getExtensionId() {
		return extensionId;
	}

	/**
	 * May return null, because no code in this class creates the list.
	 */
	public List<ImageEntry> getExtensionItemList() {
		return extensionItemList;
	}

	public String getExtensionNo() {
		return extensionNo;
	}

	public String getExtensionTheme() {
		return extensionTheme;
	}

	public String getIsValid() {
		return isValid;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getTerminalType() {
		return terminalType;
	}
}
