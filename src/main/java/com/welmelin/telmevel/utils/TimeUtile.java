/*
 * Converts and compares dates and times held as text, mainly "yyyy/MM/dd" and "yyyy/MM/dd HH:mm",
 * for pickers, filters and allowance or leave calculations. The splitting helpers build on each
 * other (getTimeSplitByT feeds getYYMMDD and getHMSplitByHMS, which feeds getHHMM), and the
 * three-argument isBig is the comparison behind taxiInDateTime, allowanceDaysBetween and
 * getLeaveDays. Day and hour spans come from millisecond differences divided through
 * BigDecimalUtil and are returned as decimal strings. Each method builds its own SimpleDateFormat,
 * so the only shared state is the default pattern field.
 */
package com.welmelin.telmevel.utils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeUtile {

    /**
     * Pattern used when DataFromat or CurrentDataFromat receive a null format.
     */
    private static String defaultdatefromat = "yyyy-MM-dd HH:mm:ss";

    /**
     * @param timestamp    long
     * @param dataFromat   当dataFromat 为null时 使用
     *                     2016-01-02 08:51:42格式
     * @return
     */
    public static String DataFromat(long timestamp, String dataFromat) {
        if (dataFromat == null) {
            dataFromat = defaultdatefromat;
        }

        // Formats in the device's default time zone, so the same timestamp yields different text
        // on devices set to different zones.
        SimpleDateFormat format = new SimpleDateFormat(dataFromat);
        String date = format.format(new Date(timestamp));
        return date;
    }

    /**
     * Same as DataFromat applied to the current moment; a null pattern again falls back to the
     * default.
     */
    public static String CurrentDataFromat(String dateFromat) {
        if (dateFromat == null) {
            dateFromat = defaultdatefromat;
        }

        SimpleDateFormat format = new SimpleDateFormat(dateFromat);
        String date = format.format(new Date());
        return date;
    }

    /**
     * 获取当前日期
     *
     * @param c
     */
    public static void getCurrDate(int[] c) {
        Calendar curr = Calendar.getInstance();
        // Adds to what is already in c rather than assigning, so c needs at least three slots and
        // gives plain values only if it starts at zero; the month in c[1] is 0-based as Calendar
        // gives it.
        c[0] += curr.get(Calendar.YEAR);
        c[1] += curr.get(Calendar.MONTH);
        c[2] += curr.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * 获取日期对应的星期数
     *
     * @param string
     * @return
     */
    public static int getWeekDay(String string) {

        Calendar location = Calendar.getInstance();
        // Parses with the deprecated Date(String) constructor; the result follows Calendar, 1 for
        // Sunday through 7 for Saturday.
        location.setTime(new Date(string));

        return location.get(Calendar.DAY_OF_WEEK);//获取日历对应星期的基准值
    }

    /**
     * 分割数据
     *
     * @param timestemp 以空格分隔日期和时间
     * @return 返回数组 0 日期 1 时间
     */
    public static String[] getTimeSplitByT(String timestemp) {

        // Splits on a single space, so "2016/08/02 12:11:05" gives ["2016/08/02", "12:11:05"];
        // callers that read index 1 need the time part present.
        return timestemp.split(" ");
    }

    public static String getYYMMDD(String timestemp) {
        return getTimeSplitByT(timestemp)[0];
    }

    /**
     * Keeps the first two slash-separated fields, e.g. "2016/08/02 12:11" becomes "2016/08".
     */
    public static String getYYMM(String timestemp) {
        return timestemp.split("/")[0] + "/" + timestemp.split("/")[1];
    }

    /**
     * Splits the time part on colons, "2016/08/02 12:11:05" giving ["12", "11", "05"].
     */
    public static String[] getHMSplitByHMS(String timestemp) {
        return getTimeSplitByT(timestemp)[1].split(":");
    }

    /**
     * Joins hour and minute with a space, e.g. "12 11"; the overload below takes the separator,
     * and didiTimeChange passes ":".
     */
    public static String getHHMM(String timestemp) {
        return getHMSplitByHMS(timestemp)[0] + " " + getHMSplitByHMS(timestemp)[1];
    }

    public static String getHHMM(String timestemp, String split) {
        return getHMSplitByHMS(timestemp)[0] + split + getHMSplitByHMS(timestemp)[1];
    }

    /**
     * Turns a two-digit hour or minute field into an int; blank input and "00" both give 0, and a
     * leading zero is stripped so "08" parses as 8.
     */
    public static int getHHMMInt(String hhmm) {

        if (StringUtil.isBlank(hhmm)) {
            return 0;
        }

        if (hhmm.startsWith("0")) {
            if (hhmm.equals("00")) {
                return 0;
            }
            hhmm = hhmm.replace("0", "");
            return Integer.parseInt(hhmm);

        }
        return Integer.parseInt(hhmm);

    }

    /**
     * Reads a year/month/day date whose month may have one digit and rewrites it with Chinese unit
     * characters, e.g. "2016/8/02" gives "2016年08月02日"; a parse failure returns the empty string.
     */
    public static String formatDate(String s) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/M/dd", Locale.US);
        Date date;
        String sb1 = "";
        try {
            date = sdf.parse(s);
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy年MM月dd日");//月份为1位数在前面补0
            sb1 = sdf2.format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return sb1;
    }

    public static int getCurrentYear() {
        Calendar cd = Calendar.getInstance();
        return cd.get(Calendar.YEAR);
    }

    public static int getCurrentMonth() {
        Calendar cd = Calendar.getInstance();
        return cd.get(Calendar.MONTH);// 月份(0-11)
    }

    public static int getCurrentDay() {
        Calendar cd = Calendar.getInstance();
        return cd.get(Calendar.DAY_OF_MONTH);// 当前日期属于本月中的第几天
    }

    /**
     * Moves the current date to the smallest day of its month and formats it, so any call during a
     * month returns that month's first day.
     */
    public static String getMonthFirstDay() {
        SimpleDateFormat simple = new SimpleDateFormat("yyyy/MM/dd");
        Calendar calendar = Calendar.getInstance();//获取当前日期
        calendar.set(Calendar.DAY_OF_MONTH,
                calendar.getActualMinimum(Calendar.DAY_OF_MONTH));//把日期设置为当月第一天
        return simple.format(calendar.getTime());
    }

    /**
     * 获取多少个月以前的时间
     *
     * @param data
     * @param i
     * @return
     */
    public static String getBeforeMonth(String data, int i) {
        // Splits data on "/" into the 1-based year, month and day; the day is passed to getDateStr
        // unchanged.
        int mYear = getYear(data, "/");
        int mMonth = getMonth(data, "/");
        int mDay = getDay(data, "/");

        // Whole years in i come off the year first; e.g. i = 14 removes one year and leaves month
        // = 2.
        int year = i / 12;
        if (year > 0) {
            mYear = mYear - year;
        }
        int month = i % 12;
        // When suoxiao is below zero, mMonth becomes 12 + suoxiao and the year is decremented.
        int suoxiao = mMonth - month;
        // From "2016/03/15" with i = 14, suoxiao = 3 - 2 = 1 gives January of 2015, "2015/01/15";
        // with i = 3, suoxiao = 0 lands on December of the previous year, "2015/12/15".
        if (suoxiao > 0) {
            mMonth = suoxiao;
        } else if (suoxiao == 0) {
            mMonth = 12;
            mYear = mYear - 1;
        } else {
            mMonth = 12 + suoxiao;
            mYear = mYear - 1;
        }
        // mMonth is 1-based here while getDateStr expects Calendar's 0-based month, hence the
        // minus one.
        return getDateStr(mYear, mMonth - 1, mDay);
    }

    /**
     * 获取多少个月以后的时间
     *
     * @param data
     * @param i
     * @return
     */
    public static String getAfterMonth(String data, int i) {
        int mYear = getYear(data, "/");
        int mMonth = getMonth(data, "/");
        int mDay = getDay(data, "/");
        int year = i / 12;
        if (year > 0) {
            mYear = mYear + year;
        }
        int month = i % 12;
        // Adds the leftover months and carries into the next year past December: "2016/11/15" with
        // i = 3 gives dajiao = 14, so month 2 of 2017 and "2017/02/15", while dajiao exactly 12
        // stays December of the same year.
        int dajiao = mMonth + month;
        if (dajiao != 12 && dajiao > 12) {
            mMonth = dajiao - 12;
            mYear = mYear + 1;
        } else if (dajiao == 12) {
            mMonth = dajiao;
        } else {
            mMonth = dajiao;
        }
        return getDateStr(mYear, mMonth - 1, mDay);
    }

    /**
     * String.split takes a regular expression, so separators such as "." or "|" would need
     * escaping.
     */
    public static int getYear(String data, String split) {
        int mYear = Integer.parseInt(data.split(split)[0]);
        return mYear;
    }


    /**
     * Returns the 1-based month from the second field; a leading zero is removed before parsing,
     * so "08" gives 8.
     */
    public static int getMonth(String data, String split) {
        int mMonth;
        if (data.split(split)[1].startsWith("0")) {
            String month = data.split(split)[1].replace("0", "");
            mMonth = Integer.parseInt(month);
        } else
            mMonth = Integer.parseInt(data.split(split)[1]);
        return mMonth;
    }

    /**
     * Returns the day from the third field the same way, "05" giving 5.
     */
    public static int getDay(String data, String split) {
        int mDay;
        if (data.split(split)[2].startsWith("0")) {
            String day = data.split(split)[2].replace("0", "");
            mDay = Integer.parseInt(day);
        } else
            mDay = Integer.parseInt(data.split(split)[2]);
        return mDay;
    }


    /**
     * @param endDate   yyyy/MM/dd
     * @param startDate yyyy-MM-dd
     * @return boolean
     */
    public static boolean isBig(String endDate, String startDate) {
        // The two dates use different separators: endDate with slashes and startDate with dashes.
        SimpleDateFormat sdf1 = new SimpleDateFormat(
                "yyyy/MM/dd");
        SimpleDateFormat sdf2 = new SimpleDateFormat(
                "yyyy-MM-dd");
        Date date1 = null;
        try {
            date1 = sdf1.parse(endDate);
            Date date2 = sdf2.parse(startDate);
            long long1 = date1.getTime();
            long long2 = date2.getTime();
            // Inclusive, so equal dates count as bigger, unlike the three-argument overload; a
            // parse failure of either string gives false.
            if (long1 >= long2) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * @param startDate yyyy/MM/dd HH:mm
     * @param endDate   yyyy/MM/dd HH:mm
     * @return boolean
     */
    public static boolean isBig(String endDate, String startDate, SimpleDateFormat sdf) {
        // Blank input on either side gives false, which callers such as taxiInDateTime then
        // negate.
        if (StringUtil.isBlank(endDate) || StringUtil.isBlank(startDate))
            return false;
        // A null formatter falls back to minute precision, which allowanceDaysBetween and
        // getLeaveDays use by passing null.
        if (sdf == null)
            sdf = new SimpleDateFormat(
                    "yyyy/MM/dd HH:mm");


        Date date1;
        try {
            date1 = sdf.parse(endDate);
            Date date2 = sdf.parse(startDate);
            long long1 = date1.getTime();
            long long2 = date2.getTime();
            // Strictly greater, so two equal times give false.
            if (long1 > long2) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when date lies in the inclusive range startDate..endDate parsed with format (default
     * "yyyy/MM/dd"); a blank bound becomes 0 and leaves that side open, both blank accept every
     * date, and a parse failure gives false. For example "2016/08/10" with a blank start and end
     * "2016/08/31" is true.
     */
    public static boolean isInDate(String date, String startDate,
                                   String endDate, String format) {
        if (StringUtil.isBlank(format))
            format = "yyyy/MM/dd";

        SimpleDateFormat sdf = new SimpleDateFormat(format);
        SimpleDateFormat inPutSdf_start = new SimpleDateFormat(format);
        SimpleDateFormat inPutSdf_end = new SimpleDateFormat(format);

        long nowDate, beforeDate, afterDate = 0;

        try {
            nowDate = sdf.parse(date).getTime();
            beforeDate = StringUtil.isBlank(startDate) ? 0l : inPutSdf_start.parse(startDate).getTime();
            afterDate = StringUtil.isBlank(endDate) ? 0l : inPutSdf_end.parse(endDate).getTime();

            if (beforeDate == 0 && afterDate == 0)
                return true;
            if (beforeDate == 0 && afterDate != 0 && nowDate <= afterDate)
                return true;
            if (beforeDate != 0 && afterDate == 0 && nowDate >= beforeDate)
                return true;
            if (beforeDate != 0 && afterDate != 0 && nowDate <= afterDate && nowDate >= beforeDate)
                return true;
        } catch (ParseException e1) {
            e1.printStackTrace();
        }


        return false;
    }


    /**
     * @param selTime
     * @param startTime HH:mm
     * @param endTime   HH:mm
     * @return true 在两个时间之间  false 不在
     */
    public static boolean taxiInDateTime(String selTime, String startTime, String endTime) {
        // A start strictly later than the end is read as a window that wraps past midnight.
        if (isBig(startTime, endTime, new SimpleDateFormat("HH:mm"))) {

            // Wrapping window: selTime counts when it is at or after startTime or at or before
            // endTime, so 22:00 to 06:00 accepts 23:30 and 05:00 but not 12:00.
            if (!isBig(startTime, selTime, new SimpleDateFormat("HH:mm")) || !isBig(selTime, endTime, new SimpleDateFormat("HH:mm"))) {
                return true;
            } else {
                return false;
            }
        } else {
            // Plain window: selTime must be both at or after startTime and at or before endTime,
            // so 08:00 to 18:00 accepts both 08:00 and 18:00.
            if (!isBig(startTime, selTime, new SimpleDateFormat("HH:mm")) && !isBig(selTime, endTime, new SimpleDateFormat("HH:mm"))) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 两日期之间的天数
     *
     * @return
     */
    public static String daysBetween(String smdate, String bdate, String decimal) {
        if (StringUtil.isBlank(smdate) || StringUtil.isBlank(bdate))
            return "";


        SimpleDateFormat sdf = null;
        // decimal is the date pattern, defaulting to "yyyy/MM/dd" when blank.
        if (StringUtil.isBlank(decimal)) {
            sdf = new SimpleDateFormat("yyyy/MM/dd");
        } else {
            sdf = new SimpleDateFormat(decimal);
        }

        Calendar cal = Calendar.getInstance();
        // The calendar starts at the current time, so if a parse fails the value it held before
        // (now for smdate, smdate for bdate) is used instead.
        try {
            cal.setTime(sdf.parse(smdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time1 = cal.getTimeInMillis();
        try {
            cal.setTime(sdf.parse(bdate));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long time2 = cal.getTimeInMillis();
        // A start after the end gives "", while equal dates give a zero span.
        if (time1 > time2)
            return "";
        // Divides the millisecond gap by 86400000, one day, to two places; "2016/08/01" to
        // "2016/08/03" is a span of 2.
        String days = BigDecimalUtil.divide(String.valueOf((time2 - time1)), "86400000", 2);

        // With any non-null pattern, even a blank one, the result is also rounded up at two
        // places; with null it is returned as divided.
        if (decimal != null)
            return BigDecimalUtil.newBigdecimal(days).setScale(2, BigDecimal.ROUND_UP).toString();
        else
            return days;
    }

    /**
     * 返回两个时间之间小时
     *
     * @return
     */
    public static String hourBetween(String smdate, String bdate) {
        if (StringUtil.isBlank(smdate) || StringUtil.isBlank(bdate))
            return "";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm");

        long time1, time2 = 0;
        try {
            Date date1 = sdf.parse(smdate);
            Date date2 = sdf.parse(bdate);
            time1 = date1.getTime();
            time2 = date2.getTime();
            // Only a strictly later end yields hours; equal or reversed times give "".
            if (time1 >= time2) {
                return "";
            } else {

                // Milliseconds over 3600000, one hour, to two places: 08:00 to 17:30 on the same
                // day gives 9.5.
                return BigDecimalUtil.divide(time2 - time1 + "", "3600000", 2);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 不同日期之间  天数
     *
     * @return
     */
    public static String allowanceDaysBetween(String piaoTime, String smdate, String bdate) {
        if (StringUtil.isBlank(smdate) || StringUtil.isBlank(bdate))
            return "";
        // piaoTime is the HH:mm cut-off that splits a day into halves, noon by default.
        if (StringUtil.isBlank(piaoTime))
            piaoTime = "12:00";

        // A start strictly after the end shows a toast and yields "".
        if (isBig(smdate, bdate, null)) {
            TostUtil.show("请选择正确的时间段");
            return "";
        }
        // Calendar-day parts of both times, so the day count below ignores the hours.
        String smday = getYYMMDD(smdate);
        String bday = getYYMMDD(bdate);
        String days = daysBetween(smday, bday, null);
        // One less than the day count: for consecutive days topDays is 0, and for the same day it
        // is negative.
        String topDays = BigDecimalUtil.subtract(days, "1");//过渡天数
        String count = "1";
        // Same-day case: the default full day drops to half when the start is after the cut-off or
        // the end is not after it, so with cut-off 12:00, 09:00 to 11:00 gives 0.5 and 09:00 to
        // 15:00 gives 1.
        if (BigDecimalUtil.compareTo("0", topDays) == 1) { //1天
            if (isBig(smdate, smday + " " + piaoTime, null)
                    || !isBig(bdate, smday + " " + piaoTime, null)) {
                count = "0.5";
            }
        } else { //1天以上
            // Multi-day case: the days between, plus 1 or 0.5 for the first day (half when it
            // starts after the cut-off) and 1 or 0.5 for the last (full only when it ends after
            // the cut-off); day 1 09:00 to day 3 15:00 gives 1 + 1 + 1 = 3, and day 1 14:00 to day
            // 2 10:00 gives 0 + 0.5 + 0.5 = 1.
            count = BigDecimalUtil.add("0", topDays);
            if (isBig(smdate, smday + " " + piaoTime, null))
                count = BigDecimalUtil.add(count, "0.5");
            else
                count = BigDecimalUtil.add(count, "1");

            if (isBig(bdate, bday + " " + piaoTime, null))
                count = BigDecimalUtil.add(count, "1");
            else
                count = BigDecimalUtil.add(count, "0.5");
        }

        return count;
    }

    /**
     * mMonth is 0-based as Calendar returns it; month and day are zero-padded to two digits, e.g.
     * (2016, 7, 2) gives "2016/08/02".
     */
    public static String getDateStr(int mYear, int mMonth, int mDay) {
        StringBuilder timeStr = new StringBuilder();
        timeStr.append(mYear).append("/");//月份从0开始
        if (mMonth + 1 < 10) {
            timeStr.append("0").append(mMonth + 1).append("/");
        } else {
            timeStr.append(mMonth + 1).append("/");
        }
        if (mDay < 10) {
            timeStr.append("0").append(mDay);
        } else {
            timeStr.append(mDay);
        }
        return timeStr.toString();
    }

    /**
     * @param timeOfHour=小时
     * @param timeOfMinute=分钟
     * @return HH:mm 格式的时间字符串
     */
    public static String getTimeStr(int timeOfHour, int timeOfMinute) {
        StringBuilder timeStr = new StringBuilder();
        // Zero-pads both fields, e.g. (9, 5) gives "09:05".
        if (timeOfHour < 10) {
            timeStr.append("0").append(timeOfHour).append(":");
        } else {
            timeStr.append(timeOfHour).append(":");
        }
        if (timeOfMinute < 10) {
            timeStr.append("0").append(timeOfMinute);
        } else {
            timeStr.append(timeOfMinute);
        }
        return timeStr.toString();
    }

    /**
     * @param mYear
     * @param mMonth
     * @param mDay
     * @return 2016/08/02 12:11 ===参数>时间格式字符串
     */
    public static String getStrDate(int mYear, int mMonth, int mDay, int timeOfHour, int timeOfMinute) {
        String dataTime;
        // Month is 0-based and every field is padded, e.g. (2016, 7, 2, 9, 5) gives "2016/08/02
        // 09:05".
        if (mMonth + 1 < 10) {
            dataTime = mYear + "/0" + (mMonth + 1) + "/" + (mDay < 10 ? "0" + mDay : mDay);
        } else {
            dataTime = mYear + "/" + (mMonth + 1) + "/" + (mDay < 10 ? "0" + mDay : mDay);
        }
        return dataTime + " " + (timeOfHour < 10 ? "0" + timeOfHour : timeOfHour) + ":" + (timeOfMinute < 10 ? "0" + timeOfMinute : timeOfMinute);
    }

    /**
     * Turns comma-separated day numbers 1 (Monday) to 7 (Sunday) into Chinese weekday names joined
     * by StringUtil.addStr with "、"; tokens outside "1".."7", including ones with spaces, are
     * skipped, and input order is kept.
     */
    public static String getWeekStr(String string) {
        if (StringUtil.isBlank(string))
            return "";
        String[] strings = string.split(",");
        String select = "";
        for (int i = 0; i < strings.length; i++) {
            switch (strings[i]) {
                case "1":
                    select = StringUtil.addStr(select, "周一", "、");
                    break;
                case "2":
                    select = StringUtil.addStr(select, "周二", "、");
                    break;
                case "3":
                    select = StringUtil.addStr(select, "周三", "、");
                    break;
                case "4":
                    select = StringUtil.addStr(select, "周四", "、");
                    break;
                case "5":
                    select = StringUtil.addStr(select, "周五", "、");
                    break;
                case "6":
                    select = StringUtil.addStr(select, "周六", "、");
                    break;
                case "7":
                    select = StringUtil.addStr(select, "周日", "、");
                    break;
            }
        }
        return select;
    }

    /**
     * 获得时间戳+n秒后的时间
     *
     * @param time
     * @param n
     * @return
     */
    public static String getNextDate(String time, int n) {
        if (StringUtil.isBlank(time))
            return "";
        long timestamp = 0;
        String result = "";
        Date d;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        try {
            d = sdf.parse(time);
            timestamp = d.getTime();
            // n is in seconds: "2016/08/02 12:00:00" with n = 90 gives "2016/08/02 12:01:30", and
            // a parse failure gives "".
            long nt = timestamp + n * 1000;
            String nextDate = sdf.format(new Date(nt));
            result = nextDate;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取所有日期
     *
     * @param startDate
     * @param endDate
     */
    public static List<Date> findDates(Date startDate, Date endDate) {
        List<Date> dateLists = new ArrayList<Date>();
        // startDate is the first element even when endDate is not after it.
        dateLists.add(startDate);

        Calendar startDay = Calendar.getInstance();
        startDay.setTime(startDate);

        Calendar endDay = Calendar.getInstance();
        endDay.setTime(endDate);

        // 测试此日期是否在指定日期之后
        while (endDate.after(startDay.getTime())) {
            // 根据日历的规则，为给定的日历字段添加或减去指定的时间量
            startDay.add(Calendar.DAY_OF_MONTH, 1);
            // Steps one day at a time while endDate is still after the current value, so a start
            // and end at the same time of day give both ends inclusive, three dates for a two-day
            // gap.
            dateLists.add(startDay.getTime());
        }
        return dateLists;
    }

    /**
     * 获取工作日
     *
     * @param datas
     */
    public static List<Date> findWorkDates(List<Date> datas) {
        final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
        // Each date is formatted to "yyyy/MM/dd" and reparsed by getWeekDay; Saturdays and Sundays
        // are dropped and the order is kept.
        return Stream.of(datas).filter(d -> getWeekDay(simpleDateFormat.format(d)) != Calendar.SUNDAY && getWeekDay(simpleDateFormat.format(d)) != Calendar.SATURDAY).collect(Collectors.toList());
    }

    /**
     * 分析请假天数
     *
     * @param enableDateS
     * @param enableDateE
     * @param selectStart
     * @param selectEnd
     * @return
     */
    public static String getLeaveDays(String enableDateS, String enableDateE, String selectStart, String selectEnd) {

        // A selection starting after the allowed end, or ending before the allowed start, overlaps
        // nothing and counts as "0".
        if (isBig(selectStart, enableDateE, null) || isBig(enableDateS, selectEnd, null)) {//超过没有
            return "0";
        }

        // Clamps the selection to the allowed window: a later allowed start replaces the selected
        // start, and in both branches the selected end is replaced by the allowed end unless the
        // allowed end is strictly later.
        if (isBig(enableDateS, selectStart, null)) {
            selectStart = enableDateS;
            if (!isBig(enableDateE, selectEnd, null)) {

                selectEnd = enableDateE;
            }
        } else {
            if (isBig(enableDateE, selectEnd, null)) {

            } else {
                selectEnd = enableDateE;

            }
        }
        // Hours of the clamped span divided by 8 give a day fraction capped at 1: 09:00 to 13:00
        // is 4 hours, 0.5, while 10 hours returns "1".
        String daycast = BigDecimalUtil.divide(hourBetween(selectStart, selectEnd), "8", 2);
        if (BigDecimalUtil.compareTo(daycast, "1") == 1)
            return "1";
        else
            return BigDecimalUtil.divide(hourBetween(selectStart, selectEnd), "8", 2);

    }


    /**
     * Parses with a "yy" pattern, which takes a four-digit year as written, and formats with four
     * digits; setting the day one lower relies on the lenient Calendar to roll back across month
     * ends, so "2016/03/01" gives "2016/02/29".
     */
    public static String getSpecifiedDayBefore(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy/MM/dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day - 1);

        String dayBefore = new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
        return dayBefore;
    }

    /**
     * Mirror of the method above one day ahead, rolling forward across month ends, so "2016/02/29"
     * gives "2016/03/01".
     */
    public static String getSpecifiedDayAfter(String specifiedDay) {
        Calendar c = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy/MM/dd").parse(specifiedDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        c.setTime(date);
        int day = c.get(Calendar.DATE);
        c.set(Calendar.DATE, day + 1);

        String dayAfter = new SimpleDateFormat("yyyy/MM/dd").format(c.getTime());
        return dayAfter;
    }


    /**
     * Rewrites a dashed timestamp with seconds to a slash date plus HH:mm, e.g. "2016-08-02
     * 12:11:05" gives "2016/08/02 12:11"; null or empty gives "".
     */
    public static String didiTimeChange(String time) {
        if (time == null || time.length() == 0)
            return "";
        time = time.replace("-", "/");
        return TimeUtile.getYYMMDD(time) + " " + TimeUtile.getHHMM(time, ":");
    }

    /**
     * True when the text holds the Chinese morning marker 上午 or "Am" with exactly that casing.
     */
    public static boolean isAM(String time) {
        return time.contains("上午") || time.contains("Am");
    }




}
