// Stand-in for the IronSource SDK's IronSourceLoggerManager: hands each line to the log listener.
package com.ironsource.mediationsdk.logger;

public class IronSourceLoggerManager {
    private static final IronSourceLoggerManager instance = new IronSourceLoggerManager();
    private LogListener listener;

    public static IronSourceLoggerManager getLogger() {
        return instance;
    }

    public void setListener(LogListener listener) {
        this.listener = listener;
    }

    public void log(IronSourceLogger.IronSourceTag tag, String message, int level) {
        if (listener != null) {
            listener.onLog(tag, message, level);
        }
    }
}
