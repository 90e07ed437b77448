package cn.galvalin.fgame;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Process aware <code>Application</code>, can get corresponding process name
 */
public class ProcessAwareApplication extends BaseApplication {
    /**
     * Checks whether the current process has the given name.
     * 
     * @param packageName The expected process name, usually the package name of the application
     * @return {@code true} if the current process has that name
     */
    public boolean isCurrentProcess(String packageName) {
        // Throws on a null argument. An empty process name gives false for any non-empty argument.
        return packageName.equals(getCurrentProcessName());
    }
    
    /**
     * Get the current process name, can identify multi-process.
     * 
     * @return Return the value of process name, or an empty string if it is not found
     */
    public String getCurrentProcessName() {
        // Get the current process pid
        int pid = android.os.Process.myPid();
        String processName = "";
        // The running processes are matched against this process's pid.
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcessesList = manager
                .getRunningAppProcesses();
        // A null list leaves the name empty.
        if (runningAppProcessesList != null) {
            for (ActivityManager.RunningAppProcessInfo process : runningAppProcessesList) {
                if (process.pid == pid) {
                    processName = process.processName;
                }
            }
        }
        return processName;
    }
}
