/*
 * Device file-transfer status codes, keyed by their text form.
 */
package com.pt.sdk.request.inbound;

public enum FileStatus {
    FILE_OK("0"),
    FILE_FAILURE("1"),
    FILE_IO("6"),
    FILE_OOS("7"),
    FILE_TIMEOUT("8"),
    FILE_SIZE("9"),
    FILE_CHECKSUM("10"),
    FILE_UNKNOWN("?");
    String mValue;

    private FileStatus(String value) {
        this.mValue = value;
    }

    /**
     * Matches case-insensitively against each code in declaration order, so "6" gives FILE_IO.
     * Unmatched text, including null, returns FILE_UNKNOWN.
     */
    public static FileStatus fromString(String text) {
        FileStatus[] statuses = values();
        int count = statuses.length;

        for(int i = 0; i < count; ++i) {
            FileStatus status = statuses[i];
            if (status.mValue.equalsIgnoreCase(text)) {
                return status;
            }
        }

        return FILE_UNKNOWN;
    }
}
