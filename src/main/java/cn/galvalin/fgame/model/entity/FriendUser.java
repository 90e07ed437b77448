/*
 * User subclass with a friend-request status, 0 waiting or 1 passed, as listed in
 * FriendApplyStatus.
 */
package cn.galvalin.fgame.model.entity;

public class FriendUser extends User {
	private static final long serialVersionUID = 1352633401436115936L;

	//申请状态
	public int applyStatus;
	/**
	 * transient, so Java serialization and Gson's default settings both skip this field when
	 * reading or writing.
	 */
	public transient String pinyinName;

	public int getApplyStatus() {
		return applyStatus;
	}

	public void setApplyStatus(int applyStatus) {
		this.applyStatus = applyStatus;
	}

	public interface FriendApplyStatus {
		public static final int WAITING = 0;//"待通过"
		public static final int PASSED = 1;//已通过"
	}

}
