/*
 * Stand-in for the maker's base UI library (not served by any registry): emptiness check.
 */
package com.analog.lib.baseui.utils;

import java.util.Collection;

public class EmptyUtils {

    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            return ((CharSequence) obj).length() == 0;
        }
        return obj instanceof Collection && ((Collection<?>) obj).isEmpty();
    }
}
