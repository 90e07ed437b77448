// Stand-in for ShareSDK's cn.sharesdk.framework.CustomPlatform (base of user-defined platforms; only tested with instanceof).
package cn.sharesdk.framework;

public abstract class CustomPlatform extends Platform {
}
