// Stand-in for ShareSDK's onekeyshare UI module class cn.sharesdk.onekeyshare.CustomerLogo (an extra button on
// the share page; the app only passes it on, and the full-screen page shows none).
package cn.sharesdk.onekeyshare;

public class CustomerLogo {
}
