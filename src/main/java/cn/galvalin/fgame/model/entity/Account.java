/*
 * Serializable bean for a linked third-party account: its name, a type code and a login status
 * code, with the valid codes held in Type and Status.
 */
package cn.galvalin.fgame.model.entity;

public class Account implements IEntity{
	private static final long serialVersionUID = 1L;

	public static class Type {
		public static final int DINGDONG = 1;
	}

	public static class Status {
		public static final int NO_ACCOUNT = 0;
		public static final int LOGIN = 1;
		public static final int NOT_LOGIN = 2;
	}

	//第三方平台账户名称
	public String accountName;
	//1、叮咚
	public int accountType;
	//0、无账户 1、已登录 2、未登录
	public int accountStatus;
}
