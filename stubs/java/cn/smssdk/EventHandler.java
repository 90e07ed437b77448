// Stand-in for Mob SMSSDK's cn.smssdk.EventHandler (receives the SDK's event results).
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
