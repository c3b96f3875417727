/*
 * Holds one follow-up evaluation as three strings (time label, date and content), read only
 * through getters and Serializable.
 */
package com.sellabex.consumer.bean.orders;

import java.io.Serializable;

public class AddEvaluation implements Serializable {
    /**
     * 时间标记
     */
	private String timeLable;
    /**
     *评价时间
     */
	private String addDate;
    /**
     *评价内容
     */
	private String addEvaluateContent;
	
	
	
	

	public String getAddDate() {
		return addDate;
	}

	public String getAddEvaluateContent() {
		return addEvaluateContent;
	}

	

	public String getTimeLable() {
		return timeLable;
	}


    
    
}
