/*
 * Empty Serializable type with no fields, so its instances carry no data.
 */
package com.sellabex.consumer.bean.orders;

import java.io.Serializable;

public class EduBackground implements Serializable {
}
