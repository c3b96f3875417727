/*
 * Detail envelope for one advice item: a title, a creation date and a description, plus infoList
 * with the entries recorded on it. Every value stays the string it was received as, and result has
 * no getter here.
 */
package com.sellabex.consumer.bean.minel;

import java.util.List;

public class YourAdvicingBean {
    private String result;
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {
        private String adviceTitle;
        private String createDate;
        private String describeInfo;
        private List<InfoListBean> infoList;

        public String getAdviceTitle() {
            return adviceTitle;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDescribeInfo() {
            return describeInfo;
        }

        public List<InfoListBean> getInfoList() {
            return infoList;
        }

        /**
         * One entry of infoList: request type, advice text, request date and photo, each kept as
         * an unparsed string.
         */
        public static class InfoListBean {
            private String requestType;
            private String adviceInfo;
            private String requestDate;
            private String advicePhoto;

            public String getRequestType() {
                return requestType;
            }

            public String getAdviceInfo() {
                return adviceInfo;
            }

            public String getRequestDate() {
                return requestDate;
            }

            public String getAdvicePhoto() {
                return advicePhoto;
            }
        }
    }
}
