/*
 * Selection data: a list of enterprises to pick from and a list of ticket orders as InvoiceBean
 * items, both private with getters only, so null until filled by reflection.
 */
package com.sellabex.consumer.bean.fp;

import com.sellabex.consumer.bean.orders.EngineerOrCompanyBean;

import java.util.List;

public class ChooseOrderCorpEntry {

    private List<EngineerOrCompanyBean> enterpriseInfoList;
    private List<InvoiceBean> ticketOrderList;

    public List<InvoiceBean> getTicketOrderList() {
        return ticketOrderList;
    }

    public List<EngineerOrCompanyBean> getEnterpriseInfoList() {
        return enterpriseInfoList;
    }
}
