/*
 * Joins two arrays into one new array.
 */
package com.welmelin.telmevel.utils;

import java.util.Arrays;

public class Arrayutils {

    /** 两个数组首尾相接 */
    public static <T> T[] addArray(T[] first, T[] second) {
        // The result takes the runtime type of first, e.g. {a, b} and {c} give {a, b, c}.
        T[] result = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, result, first.length, second.length);
        return result;
    }
}
