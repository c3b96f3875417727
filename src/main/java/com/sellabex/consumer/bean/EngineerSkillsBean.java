/*
 * Second-level skill entry with its third-level children; the string flags expert, secondline and
 * ability read true only when exactly "1", so null or any other value gives false.
 */
package com.sellabex.consumer.bean;

import java.util.List;

public class EngineerSkillsBean {
    public String firstValue;
    public String secondValue;
    public String expert;//是否专家
    public String secondline;//是否是二线
    public List<ThirdSkillBean> thirdList;

    public boolean isExpert() {
        return "1".equals(expert);
    }

    public boolean isSecondLine() {
        return "1".equals(secondline);
    }

    public class ThirdSkillBean {

        public String thirdValue;
        public String ability;//是否有能力
        public String selfAbilityContent;
        public String thirdId;
        public String fourSkillList;

        public boolean isAbility() {
            return "1".equals(ability);
        }

    }
}
