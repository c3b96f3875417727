/*
 * Holds a list of orders under its body field; the list stays null until set.
 */
package com.sellabex.consumer.bean.orders;

import java.util.List;

public class OrdersAllBeanList {

	List<OrdersAllBean> body;

	public List<OrdersAllBean> getBody() {
		return body;
	}

	public void setBody(List<OrdersAllBean> body) {
		this.body = body;
	}
}
