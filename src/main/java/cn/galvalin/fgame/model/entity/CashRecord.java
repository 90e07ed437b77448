/*
 * Serializable record with title, id, type name, signed money change, status text and a numeric
 * time.
 */
package cn.galvalin.fgame.model.entity;

public class CashRecord implements IEntity{
	private static final long serialVersionUID = 1L;

	public String recordTitle;

	public String recordId;

	public String recordTypeName;

	public double moneyChange;

	public String recordStatus;

	public long recordTime;

}
