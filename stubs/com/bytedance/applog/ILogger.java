// Replacement for the AppLog SDK's logger interface: receives each message that AppLog reports.
package com.bytedance.applog;

public interface ILogger {
    void log(String msg, Throwable throwable);
}
