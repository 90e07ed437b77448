// Stand-in for an internal class of the JPush SDK jar (obfuscated name kept): its static int b holds the
// notification icon resource, which GameApplication sets before binding services.
package cn.jpush.android;

public class e_2 {
    public static int b;
}
