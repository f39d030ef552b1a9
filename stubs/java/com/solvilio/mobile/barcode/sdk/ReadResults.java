package com.solvilio.mobile.barcode.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the barcode reader SDK's read results: the codes one read produced.
 */
public class ReadResults {

    /** One decoded code. */
    public static class ReadResult {
        private final String readString;

        public ReadResult(String readString) {
            this.readString = readString;
        }

        public String getReadString() {
            return readString;
        }
    }

    private final List<ReadResult> results = new ArrayList<>();

    public ReadResults(List<String> codes) {
        for (String code : codes) {
            results.add(new ReadResult(code));
        }
    }

    public int getCount() {
        return results.size();
    }

    public ReadResult getResultAt(int index) {
        return results.get(index);
    }
}
