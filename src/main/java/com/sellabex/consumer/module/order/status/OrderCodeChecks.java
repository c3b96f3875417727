/*
 * Tests an order code against the REGISTRATION and CANCEL literals. Calling equals on the literal
 * makes a null code give false instead of throwing.
 */
package com.sellabex.consumer.module.order.status;

public class OrderCodeChecks {
    public static boolean isRegistration(String orderCode) {
        boolean result = false;
        if ("REGISTRATION".equals(orderCode)) {
            result = true;
        }
        return result;
    }

    public static boolean isCancel(String orderCode) {
        boolean result = false;
        if ("CANCEL".equals(orderCode)) {
            result = true;
        }
        return result;
    }
}
