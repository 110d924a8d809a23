/*
 * Thin logging facade: the five level methods pass the message to logLong, which splits text
 * longer than 1000 characters into chunks and hands each chunk to logByType.
 */
package com.lordera.utils;

public class LogUtil {


	public static void d(String tag, Object msg) {
		logLong("d", tag, msg);
	}

	public static void e(String tag, Object msg) {
		logLong("e", tag, msg);
	}

	public static void i(String tag, Object msg) {
		logLong("i", tag, msg);
	}

	public static void v(String tag, Object msg) {
		logLong("v", tag, msg);
	}

	public static void w(String tag, Object msg) {
		logLong("w", tag, msg);
	}

	/**
	 * 打印日志 超过1000个字符，分段打印
	 */
	private static void logLong(String type, String tag, Object msg) {
		// A null message becomes the empty string, so one empty chunk is still passed on. Worked
		// example: 2500 characters gives chunks of 1000, 1000 and then 500; exactly 1000
		// characters skips the loop and gives one call.
		String msgStr = msg == null ? "" : msg.toString();
		if (msgStr.length() > 1000) {
			while (msgStr.length() > 1000) {
				String logContent = msgStr.substring(0, 1000);
				msgStr = msgStr.substring(1000);
				logByType(type, tag, logContent);
			}
		}
		logByType(type, tag, msgStr);
	}

	/**
	 * 日志输出已关闭，不做任何处理
	 */
	private static void logByType(String type, String tag, String logContent) {
	}


}
