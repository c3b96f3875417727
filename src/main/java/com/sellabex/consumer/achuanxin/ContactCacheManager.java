/*
 * Thin facade over the ContactDbManager singleton. Each public method passes its arguments to the
 * matching call there and returns that result unchanged. Every instance therefore shares whatever
 * state that singleton keeps.
 */
package com.sellabex.consumer.achuanxin;

import android.content.Context;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;
import java.util.Map;

public class ContactCacheManager {

    /**
     * The context argument is neither stored nor used; every operation goes through
     * ContactDbManager.getInstance().
     */
    public ContactCacheManager(Context context) {
    }

    public void saveContacts(List<EaseUser> contactList) {
        ContactDbManager.getInstance().saveContactList(contactList);
    }

    public Map<String, EaseUser> getContacts() {
        return ContactDbManager.getInstance().getContactList();
    }

    public void removeContact(String username) {
        ContactDbManager.getInstance().deleteContact(username);
    }

    public void saveContact(EaseUser user) {
        ContactDbManager.getInstance().saveContact(user);
    }

    public List<String> getContactIds() {
        return ContactDbManager.getInstance().getContactIds();
    }

    public List<String> getBlacklistIds() {
        return ContactDbManager.getInstance().getBlacklistIds();
    }

    public Map<String, RobotUser> getRobotUsers() {
        return ContactDbManager.getInstance().getRobotUsers();
    }

}
