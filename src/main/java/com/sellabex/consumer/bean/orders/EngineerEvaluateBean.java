/*
 * Carries one finished ticket's evaluation summary: finish date, service name, ticket number and
 * id, a price kept as text, and two score objects.
 */
package com.sellabex.consumer.bean.orders;

public class EngineerEvaluateBean {
	private String finishDate;
	private String serviceName;
	private String ticketNo;
	private String totalprice;
	private String ticketId;
	private EngineerScore engineerScore;

	public EngineerScore getEnterpriseScore() {
		return enterpriseScore;
	}

	public void setEnterpriseScore(EngineerScore enterpriseScore) {
		this.enterpriseScore = enterpriseScore;
	}

	private EngineerScore enterpriseScore;


	/**
	 * Falls back to enterpriseScore when no engineer score was set, and caches that value in
	 * engineerScore. A later setEnterpriseScore therefore no longer changes what this returns. If
	 * both are null it returns null and tries the fallback again on the next call.
	 */
	public EngineerScore getEngineerScore() {
		if (engineerScore == null) {
			engineerScore = getEnterpriseScore();
		}
		return engineerScore;
	}

	public void setEngineerScore(EngineerScore engineerScore) {
		this.engineerScore = engineerScore;
	}

	public String getFinishDate() {
		return finishDate;
	}

	public void setFinishDate(String finishDate) {
		this.finishDate = finishDate;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public String getTicketId() {
		return ticketId;
	}

	public void setTicketId(String ticketId) {
		this.ticketId = ticketId;
	}

	public String getTicketNo() {
		return ticketNo;
	}

	public void setTicketNo(String ticketNo) {
		this.ticketNo = ticketNo;
	}

	public String getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}
}
