/*
 * keyDateStatus takes a Status code, 0 for CLOCK or 1 for ARROW. The other fields are a date
 * string, a name and an index value.
 */
package cn.galvalin.fgame.model.entity;

/**
 * 账单概览每一天关键节点数据对象
 */

public class BillKeyDate implements IEntity {
	private static final long serialVersionUID = 1L;

	public static class Status {
		public static final int CLOCK = 0;
		public static final int ARROW = 1;
	}

	//关键节点日期
	public String keyDate;
	//关键节点名称
	public String keyDateName;
	//关键节点方向
	public int keyDateStatus;
	//关键节点指数
	public double keyDateIndexValue;
}
