package com.welnora.purchase.utils.pay;

/**
 * Reads the result string the payment SDK's PayTask.pay returns,
 * "resultStatus={9000};memo={...};result={...}".
 */
public class Result {

    /**
     * Status code of the last parsed result ("9000" paid, "8000" being confirmed, others failed);
     * null when the text has none.
     */
    public static String resultStatus;

    private final String mRawResult;

    public Result(String rawResult) {
        mRawResult = rawResult;
    }

    public void parseResult() {
        resultStatus = getValue(mRawResult, "resultStatus");
    }

    private static String getValue(String content, String key) {
        if (content == null) {
            return null;
        }
        String prefix = key + "={";
        int start = content.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        int end = content.indexOf('}', start);
        return end < 0 ? content.substring(start) : content.substring(start, end);
    }
}
