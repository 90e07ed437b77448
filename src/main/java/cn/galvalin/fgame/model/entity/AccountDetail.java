/*
 * Adds two balances, several platform web addresses and a news flag to Account.
 */
package cn.galvalin.fgame.model.entity;

public class AccountDetail extends Account{
	private static final long serialVersionUID = 1L;

	//第三方平台已结算金额
	public double enableMoney;
	//第三方平台未结算金额
	public double earnMoney;
	//第三方平台登录跳转地址
	public String loginUrl;
	//第三方平台充值地址
	public String chargeUrl;
	//第三方平台提现地址
	public String cashUrl;
	//第三方平台注册地址
	public String accountRegUrl;
	//是否有未查看的消息
	public boolean hasNews;

	/**
	 * True only for status 1; NO_ACCOUNT and NOT_LOGIN both give false.
	 */
	public boolean isLogin(){
		return accountStatus == Status.LOGIN;
	}

}
