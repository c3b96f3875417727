/*
 * Pairs an image URL with an item id, read only through getters.
 */
package com.sellabex.consumer.bean.minel;

public class ImageEntry {
	private String imgUrl;
	private String itemId;

	public String getImgUrl() {
		return imgUrl;
	}

	public String getItemId() {
		return itemId;
	}
}
