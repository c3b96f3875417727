/*
 * Holds an account's id, name and numeric type, and maps that type to a label, an icon resource
 * and a company-or-team check. All three mappings group 1 and 2 together and treat every other
 * value as personal.
 */
package com.sellabex.consumer.bean.orders;

import com.sellabex.consumer.R;

import java.io.Serializable;

public class AccountBean implements Serializable {
    public int type;//0个人 1公司 2团队
    public String id;
    public String name;

    public String getTypeName() {
        String name;
        // Any type other than 1 or 2, such as 0 or an unexpected 5, falls through to the personal
        // label.
        switch (type) {
            case 1:
                name = "公司";
                break;
            case 2:
                name = "团队";
                break;
            default:
                name = "个人";
                break;
        }
        return name;
    }

    public int getTypeDrawableId() {
        int id;
        switch (type) {
            case 1:
            case 2:
                id = R.drawable.icon_group;
                break;
            default:
                id = R.drawable.icon_person;
        }

        return id;
    }

    /**
     * Teams count as company here, the same way getTypeDrawableId gives both the group icon.
     */
    public boolean isCompany() {
        return 1 == type || 2 == type;
    }
}
