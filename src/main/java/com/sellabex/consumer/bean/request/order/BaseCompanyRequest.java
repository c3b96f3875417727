/*
 * Base request adding a departmentId, extended by company-side requests such as engineer
 * collection.
 */
package com.sellabex.consumer.bean.request.order;

import com.telvavio.baselib.http.BaseRequest;

import java.io.Serializable;

public class BaseCompanyRequest extends BaseRequest implements Serializable {
    public String departmentId;
}
