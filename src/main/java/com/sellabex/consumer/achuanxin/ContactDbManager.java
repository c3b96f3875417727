/*
 * In-memory contact cache keyed by username and shared through a singleton. Synchronized methods
 * guard the map, and every read returns a new map or list, so callers may change the results
 * freely.
 */
package com.sellabex.consumer.achuanxin;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 联系人缓存(内存)
 */
public class ContactDbManager {

    private static ContactDbManager instance = new ContactDbManager();

    /**
     * LinkedHashMap keeps insertion order; putting an existing username again replaces the user
     * but keeps its original position.
     */
    private Map<String, EaseUser> contacts = new LinkedHashMap<>();

    public static ContactDbManager getInstance() {
        return instance;
    }

    /**
     * Replaces the whole cache; when the list holds duplicate usernames, the last one wins.
     */
    public synchronized void saveContactList(List<EaseUser> contactList) {
        contacts.clear();
        for (EaseUser user : contactList) {
            contacts.put(user.getUsername(), user);
        }
    }

    public synchronized Map<String, EaseUser> getContactList() {
        return new LinkedHashMap<>(contacts);
    }

    public synchronized void deleteContact(String username) {
        contacts.remove(username);
    }

    public synchronized void saveContact(EaseUser user) {
        contacts.put(user.getUsername(), user);
    }

    public synchronized List<String> getContactIds() {
        return new ArrayList<>(contacts.keySet());
    }

    public List<String> getBlacklistIds() {
        return new ArrayList<>();
    }

    /**
     * Filters the cached users down to RobotUser instances; the returned HashMap does not keep
     * contact order.
     */
    public synchronized Map<String, RobotUser> getRobotUsers() {
        Map<String, RobotUser> robots = new HashMap<>();
        for (EaseUser user : contacts.values()) {
            if (user instanceof RobotUser) {
                robots.put(user.getUsername(), (RobotUser) user);
            }
        }
        return robots;
    }
}
