/*
 * Tests the clock against periods written as "start-end" strings of two epoch-millisecond numbers,
 * and picks the value paired with the period that contains now. findCurrentIndex does the scan
 * that isInPeriod and getCurrentValue share, and parseMillis turns an empty bound into -1.
 */
package tv.dayday.app.utils;

import android.text.TextUtils;

import java.util.List;

/**
 * 时间相关工具类
 */
public class DateUtil {

    private static final String SEPARATOR = "-";

    /**
     * 根据当前时间判断是否在时间段内
     *
     * @param list
     * @return
     */
    public static boolean isInPeriod(List<String> list) {
        return findCurrentIndex(list) != -1;
    }

    private static int findCurrentIndex(List<String> list) {
        long currentTime = System.currentTimeMillis();
        int index = 0;
        long startLong;
        long endLong;
        // Bounds are exclusive: with "1000-2000" a clock of 1500 matches, but 1000 or 2000 does
        // not. Empty entries are skipped without advancing index, so the index counts only
        // non-empty entries.
        for (String s : list) {
            if (TextUtils.isEmpty(s)) continue;
            // A non-empty entry without the separator leaves one element, and array[1] throws.
            // Limit -1 keeps a trailing empty end, so "1000-" gives an end of -1 that never
            // matches.
            String[] array = s.split(SEPARATOR, -1);
            startLong = parseMillis(array[0].trim());
            endLong = parseMillis(array[1].trim());
            if (currentTime > startLong && currentTime < endLong) {
                return index;
            }
            index++;
        }
        return -1;
    }
    
    public static String getCurrentValue(List<String> returnList, List<String> periodList) {
        int index = findCurrentIndex(periodList);
        return index == -1 ? null : returnList.get(index).trim(); 
    }

    public static long parseMillis(String str) {
        return TextUtils.isEmpty(str) ? -1 : Long.parseLong(str);
    }
    
    public static long getStartTime(String str) {
        // Without a limit, split drops a trailing empty piece, which is harmless since only the
        // start is read. getEndTime passes -1, so "1000-" yields an empty end and returns -1
        // instead of throwing.
        return TextUtils.isEmpty(str) || !str.contains(SEPARATOR) ? -1 : parseMillis(str.split(SEPARATOR)[0].trim());
    }
    
    public static long getEndTime(String str) {
        return TextUtils.isEmpty(str) || !str.contains(SEPARATOR) ? -1 : parseMillis(str.split(SEPARATOR, -1)[1].trim());
    }
}
