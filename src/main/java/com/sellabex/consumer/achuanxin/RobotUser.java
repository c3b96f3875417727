/*
 * Marker subtype of EaseUser; ContactDbManager.getRobotUsers selects contacts by this type.
 */
package com.sellabex.consumer.achuanxin;

import com.hyphenate.easeui.domain.EaseUser;

public class RobotUser extends EaseUser {

    public RobotUser(String username) {
        super(username);
    }
}
