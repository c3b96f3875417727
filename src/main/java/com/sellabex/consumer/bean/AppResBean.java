/*
 * Key/value resource record whose identity is its key alone: two beans with the same key are equal
 * and hash alike whatever their value or version, while a null key equals nothing and hashes to 0.
 */
package com.sellabex.consumer.bean;

public class AppResBean {

    public String id;
    public String key;
    public String value;
    public String type;
    public String delete;
    public String createdate;
    public String version;

    @Override
    public boolean equals(Object o) {
        if (o == null || key == null) {
            return false;
        }
        AppResBean other = (AppResBean) o;
        return key.equals(other.key);
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
}
