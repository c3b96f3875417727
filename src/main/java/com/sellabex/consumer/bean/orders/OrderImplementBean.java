/*
 * Holds an order's implementation record: pictures and a comment at the top level, plus an
 * InfoBean with the service details. InfoBean turns its reason string into question entries
 * through fastjson when asked.
 */
package com.sellabex.consumer.bean.orders;

import com.alibaba.fastjson.JSON;
import com.sellabex.consumer.bean.ImageBean;
import com.sellabex.consumer.bean.ServiceTemplateBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderImplementBean implements Serializable {
    public ArrayList<ImageBean> pictureList;
    public String comment;//整张上传照片
    public InfoBean info;

    /**
     * A non-static inner class, so each InfoBean needs an enclosing OrderImplementBean, and
     * serializing one also writes that enclosing object.
     */
    public class InfoBean implements Serializable {
        public String id;
        public String phone;//电话
        public String desc;//描述
        public String signature;//签名
        public String signTime;//签到时间
        public String advice;//建议
        public String analysis;//故障
        public String code;//fds编码
        public String comment;//修理过程
        public String createDate;//创建时间
        public String employeeId;//工程师id
        public String finishTime;//完结时间
        public String reason;//故障原因
        public String serviceType;//bizID
        public String result;//修理结果
        public String status;//状态
        public String ticketId;//订单id
        public ArrayList<ImageBean> pictureList;

        public List<ServiceTemplateBean.QuestionBean> getReasonList() {
            // Parses reason again on every call, so edits to the returned list are never written
            // back to reason.
            return JSON.parseArray(reason, ServiceTemplateBean.QuestionBean.class);
        }
    }

}
