/*
 * Turns an int into decimal text without per-call allocation beyond the result string. It first
 * counts digits against the cutoffs table, then writes digits right to left into a shared char
 * buffer and appends them after an optional minus sign.
 */
package com.bridanex.gunshooting.add;

public class IntToString {

    private static final char[] chars = {
            '0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9'
    };
    private static final char[] workspace = new char[20];
    private static final long[] cutoffs = new long[]{
            9, 99, 999,
            9999, 99999, 999999, 9999999, 99999999, 999999999,
            9999999999L, 99999999999L, 999999999999L, 9999999999999L,
            99999999999999L, 999999999999999L, 9999999999999999L,
            99999999999999999L, 999999999999999999L,
            Long.MAX_VALUE
    };

    static int absValue;
    static int len;

    /**
     * Returns one more than the index of the first cutoff not below the value; 456 passes 9 and
     * 99, stops at 999, giving 3.
     */
    private static int getStringLength(int absValue) {
        int i = 0;
        while (i < cutoffs.length) {
            if (absValue <= cutoffs[i])
                return i + 1;
            i++;
        }
        return 0;
    }

    private static StringBuilder sb = new StringBuilder(10);

    public static String conv(int value) {
        sb.setLength(0);
        absValue = Math.abs(value);
        if (value < 0)
            sb.append('-');
        len = getStringLength(absValue);
        int i = len - 1;
        // For -305 the sign is appended, len is 3, and the buffer receives 5, 0, 3 at positions 2,
        // 1, 0.
        while (i >= 0) {
            workspace[i] = chars[absValue % 10];
            absValue /= 10;
            i--;
        }
        sb.append(workspace, 0, len);
        return sb.toString();
    }
}
