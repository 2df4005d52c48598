/*
 * Wraps the Logger library behind static-style methods that Java code can also call. The first use
 * of the object runs init, which installs one adapter for the life of the process. Every log
 * method then goes through that adapter's pretty format and its priority filter.
 */
package app.utils

import android.util.Log
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy
import kotlin.jvm.JvmStatic

object LogUtils {


    /**
     * Zero method frames are printed, and thread info is hidden, so each entry shows only the
     * message under the shared tag.
     */
    init {
        val formatStrategy: FormatStrategy = PrettyFormatStrategy.newBuilder()
            .showThreadInfo(false)  // 线程信息
            .methodCount(0)  // 函数调用次数
            .methodOffset(5)  // 调用栈偏移
            .tag("Hoook") // 统一tag
            .build()
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            // Only WARN and above pass this filter. Debug, info and verbose calls produce no
            // output unless this threshold is lowered.
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                //设置是否打印log
                return priority >= Log.WARN
            }
        })
    }

    @JvmStatic
    fun logObject(obj: Any?) {
        Logger.d(obj)
    }

    @JvmStatic
    fun logDebug(message: String) {
        Logger.d(message)
    }

    @JvmStatic
    fun logTaggedObject(tag: String?, obj: Any?) {
        // Logger.t sets a tag only for the log call that follows it.
        Logger.t(tag).d(obj)
    }

    @JvmStatic
    fun logTaggedDebug(tag: String?, message: String) {
        Logger.t(tag).d(message)
    }

    @JvmStatic
    fun logError(message: String) {
        Logger.e(message)
    }

    @JvmStatic
    fun logTaggedError(tag: String?, message: String) {
        Logger.t(tag).e(message)
    }

    @JvmStatic
    fun logTaggedError(tag: String?, message: String, throwable: Throwable?) {
        Logger.t(tag).e(throwable, message)
    }

    @JvmStatic
    fun logError(message: String, throwable: Throwable?) {
        Logger.e(throwable, message)
    }

    @JvmStatic
    fun logWarning(message: String) {
        Logger.w(message)
    }

    @JvmStatic
    fun logTaggedInfo(tag: String?, message: String) {
        Logger.t(tag).i(message)
    }

    @JvmStatic
    fun logJson(json: String?) {
        Logger.json(json)
    }

    @JvmStatic
    fun logTaggedJson(tag: String?, json: String?) {
        Logger.t(tag).json(json)
    }

    @JvmStatic
    fun logVerboseRaw(message: String) {
        Logger.v(message)
    }

    @JvmStatic
    fun logTaggedVerbose(tag: String?, message: String) {
        Logger.t(tag).v(message)
    }

    /**
     * Logs at warning level, the same as logWarning, so trace messages do get past the WARN
     * filter.
     */
    @JvmStatic
    fun logTrace(message: String) {
        Logger.w(message)
    }

    @JvmStatic
    fun logTaggedWarning(tag: String?, message: String) {
        Logger.t(tag).w(message)
    }

    @JvmStatic
    fun logXml(xml: String?) {
        Logger.xml(xml)
    }

}
