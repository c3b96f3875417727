/*
 * List envelope for advice entries; each BodyBean holds an id, a title, and creation and
 * last-update times, all as strings. result has no getter here, so only body is read through this
 * class.
 */
package com.sellabex.consumer.bean.minel;

import java.util.List;

public class YourAdviceBean {
    private String result;
    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {
        private String adviceId;
        private String adviceTitle;
        private String createDate;
        private String lasterUpdateTime;

        public String getAdviceId() {
            return adviceId;
        }

        public String getAdviceTitle() {
            return adviceTitle;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getLasterUpdateTime() {
            return lasterUpdateTime;
        }
    }
}
