/*
 * Keeps one process-wide, in-memory list of AddressBean objects reached through getInstance;
 * callers add entries, ask whether an equal one is already held, and empty the list with clear.
 */
package com.sellabex.consumer.f.share;

import com.sellabex.consumer.bean.needl.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressCache {

    private List<AddressBean> addresses = new ArrayList<>();

    public static AddressCache getInstance() {
        return Holder.INSTANCE;
    }

    private AddressCache() {

    }

    public void add(AddressBean addressBean) {
        addresses.add(addressBean);
    }

    public boolean contains(AddressBean addressBean) {
        // Membership goes through AddressBean.equals, so an equal but distinct object counts as
        // held.
        return addresses.contains(addressBean);
    }

    public void clear() {
        if (addresses != null) {
            addresses.clear();
        }
    }

    private static class Holder {
        private static AddressCache INSTANCE = new AddressCache();
    }
}
