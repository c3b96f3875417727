/*
 * One level of a skill tree: a parent node id, a level type and a name, with the child nodes of
 * that level.
 */
package com.sellabex.consumer.bean;

import java.io.Serializable;
import java.util.List;

public class SkillsTreeBean {

    public String parentNodeId;
    public String levelType;
    public String typeName;

    public List<SkillsBean> skillTreeNodeList;


    /**
     * Only the node class is Serializable; the outer SkillsTreeBean is not.
     */
    public static class SkillsBean implements Serializable {
        public String skillTreeNodeId;
        public String value;
        public String levelType;
        public String parentNodeId;
        public String nodeType;
        public String isLeaf;
        public String dictionaryId;

        public boolean isSelect;

        /**
         * Single choice when nodeType is "all" or "other", or when the node is not a leaf; e.g.
         * isLeaf "1" with nodeType "add" gives multiple choice, while isLeaf null always gives
         * single choice.
         */
        public boolean isSingleChoice() {

            return "all".equals(nodeType) || !isLeaf() || isOther();
        }

        public boolean isLeaf() {
            return "1".equals(isLeaf);
        }

        public boolean isOther() {
            return "other".equals(nodeType);
        }

        public boolean isAdd() {
            return "add".equals(nodeType);
        }
    }

}
