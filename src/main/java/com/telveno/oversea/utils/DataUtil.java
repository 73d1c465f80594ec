/*
 * Formats, parses and compares dates and times in the default time zone, and turns elapsed time
 * into short Chinese relative labels. Callers must match the unit each method expects.
 * Milliseconds go to getYearMonthDay and get2TimestampByLong, while second-based timestamps, as
 * long or digit strings, go to date2String, times, timeToFormat and most others. The
 * relative-label methods read the clock once, take the difference and walk a ladder of ranges. The
 * chat-style labels call isToday, isYestodayday and date2String to pick a calendar wording. The
 * only shared state is the constant fields and the WEEK table.
 */
package com.telveno.oversea.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DataUtil{
	
	/**
	 * Durations in milliseconds; the second-based methods use their own literals instead.
	 */
	private static final long ONE_SECOND=1000;
	private static final long ONE_MINUTE=60*ONE_SECOND;
	private static final long ONE_HOUR=60*ONE_MINUTE;
	private static final long ONE_DAY=24*ONE_HOUR;
	/**
	 * Day-of-week suffixes indexed by Calendar.DAY_OF_WEEK minus one, so index 0 pairs with
	 * Sunday; the array is public and mutable, so a change is seen by every caller.
	 */
	public static String[] WEEK = {"天","一", "二", "三", "四", "五", "六"};

	/**
	 * 将字符串转为日期
	 * @param string
	 * @param format
	 * @return
	 */
	public static Date string2Date(String string,String format) {
		// SimpleDateFormat holds mutable parse state, so each call builds its own instance rather
		// than sharing one across threads.
		SimpleDateFormat sa=new SimpleDateFormat(format);
		Date date;
		try {
			date = sa.parse(string);
		} catch (ParseException e) {
			e.printStackTrace();
			// On a string that does not match the pattern, the trace is printed and the current
			// time is returned, so callers cannot tell a bad input from now.
			date=new Date();
		}
		return date;
	}

	/**
	 * 将时间戳转为字符串
	 * @param format
	 * @return
	 */
	public static String date2String(long time,String format) {
		  SimpleDateFormat sdf2=new SimpleDateFormat(format);
		// The timestamp is in seconds; multiplying by 1000 gives the milliseconds Date expects,
		// e.g. 1 becomes 1000.
		return sdf2.format(new Date(time*1000));
	}

	/**
	 * Truncates a millisecond timestamp to local midnight of the same day and returns
	 * milliseconds, so two instants on one local day give equal results.
	 */
	public static long getYearMonthDay(long date){
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(date);
		calendar.set(Calendar.HOUR_OF_DAY, 0);
		calendar.set(Calendar.MINUTE, 0);
		calendar.set(Calendar.SECOND, 0);
		calendar.set(Calendar.MILLISECOND, 0);
		return calendar.getTimeInMillis();
	}

	public static String getTimestampString(Date date){
		Date curDate=new Date();
		// Positive when date is in the past; a future date gives a negative value, which lands in
		// the first branch and reads as just now.
		long splitTime=curDate.getTime()-date.getTime();
		String result;
		// 2592000000 ms is 30 days; beyond that a month-day clock pattern is used. Example: 90
		// minutes is 5400000 ms, which passes the minute check and gives 5400000 / 3600000 = 1, so
		// "1小时前".
		if(splitTime<2592000000l){//30天内
			if(splitTime<ONE_MINUTE){//1分钟内，刚刚
				result="刚刚";
			}else if(splitTime<ONE_HOUR){//1小时内，X分钟前
				result=String.format("%d分钟前",splitTime/ONE_MINUTE);
			}else if(splitTime<ONE_DAY){//1天内，X小时前
				result=String.format("%d小时前",splitTime/ONE_HOUR);
			}else{//1天到30天，X天前
				result=String.format("%d天前",splitTime/ONE_DAY);
			}
		}else{//否则，使用日期表示法
			String pattern="M月d日 HH:mm";
			SimpleDateFormat dateFormat=new SimpleDateFormat(pattern,Locale.CHINA);
			result= dateFormat.format(date);
		}
		return result;
	}
	
	/**
	 * 两个时间差
	 * @param data1
	 * @param data2
	 * @return
	 */
	public static long[] get2TimestampByData(String data1,String data2){
		// Both strings must match yyyy-MM-dd HH:mm:ss; any parse error is swallowed by the empty
		// catch and the result stays all zeros.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long diff = 0;
		long days = 0;
		long hour = 0;
		long minute = 0;
		long second = 0;
		try{
			java.util.Date d1 = df.parse(data1);
			java.util.Date d2 = df.parse(data2);
			diff = d1.getTime() - d2.getTime();
			// Only a positive difference, data1 later than data2, is split; equal or reversed
			// times give zeros. Example: diff 90061000 gives 1 day, remainder 3661000 gives 1
			// hour, remainder 61000 gives 1 minute, and 90061 - 86400 - 3600 - 60 gives 1 second.
			if(diff > 0){
				days = diff / ONE_DAY;
				hour = (diff-days*ONE_DAY)/ONE_HOUR;
				minute = (diff-days*ONE_DAY-hour*ONE_HOUR)/ONE_MINUTE;
				// Seconds are taken from whole seconds of the total, so leftover milliseconds are
				// dropped.
				second = (diff/1000-((24*days)*60*60)-(hour*60*60)-(minute*60))/1;
			}
			LogUtils.d("devtag","" + days+"天" + hour+"小时" + minute+"分" + second+"秒");
		}catch(Exception e){}
		return new long[]{days,hour,minute,second};
	}

	/**
	 * 两个时间差（毫秒时间戳）
	 * @param data1
	 * @param data2
	 * @return 天，小时，分，秒
	 */
	public static int[] get2TimestampByLong(long data1,long data2){
		long days = 0;
		long hour = 0;
		long minute = 0;
		long second = 0;
		// Inputs are milliseconds; the split matches get2TimestampByData without parsing, and each
		// part is narrowed to int on return.
		long diff = data1 - data2;
		try{
			if(diff > 0){
				days = diff / ONE_DAY;
				hour = (diff-days*ONE_DAY)/ONE_HOUR;
				minute = (diff-days*ONE_DAY-hour*ONE_HOUR)/ONE_MINUTE;
				second = diff/1000-((24*days)*60*60)-(hour*60*60)-(minute*60);
			}
			LogUtils.d("timer",days+"天" + hour+"小时" + minute+"分" + second+"秒");
		}catch(Exception e){}
		return new int[]{(int)days,(int)hour,(int)minute,(int)second};
	}

	/**
	 * 两个时间差（秒时间戳）
	 * @param data1
	 * @param data2
	 * @return 天，小时，分，秒
	 */
	public static int[] get2TimestampByLongInSecond(long data1,long data2){
		long days = 0;
		long hour = 0;
		long minute = 0;
		long second = 0;
		// Inputs are seconds, so unit sizes are literals in seconds. Example: diff 90061 gives 1
		// day, 1 hour, 1 minute and 1 second.
		long diff = data1 - data2;
		try{
			if(diff > 0){
				days = diff / (60 * 60 * 24);
				hour = (diff-days*(60 * 60 * 24))/(60*60);
				minute = (diff-days*(60 * 60 * 24)-hour*(60*60))/60;
				second = diff-((24*days)*60*60)-(hour*60*60)-(minute*60);
			}
			LogUtils.d("timer",days+"天" + hour+"小时" + minute+"分" + second+"秒");
		}catch(Exception e){}
		return new int[]{(int)days,(int)hour,(int)minute,(int)second};
	}

	/**
	 * 24小时制 HH:mm 转为12小时制，如 1:05下午
	 * @param time
	 * @return
	 */
	public static String time24To12(String time){
		// Expects "H:mm" or "HH:mm"; a string without a colon throws
		// ArrayIndexOutOfBoundsException and non-digits throw NumberFormatException.
		String[] str = time.split(":");
		int h = Integer.valueOf(str[0]);
		int m = Integer.valueOf(str[1]);
		String sx;
		// Hour 0 becomes 12 in the morning, hours 13 to 23 drop by 12, and 12 stays as afternoon.
		// Example: "00:05" gives "12:05上午" and "13:05" gives "1:05下午"; %02d pads minutes to two
		// digits.
		if(h<1){
			sx="上午";
			h=12;
		}else if(h<12){
			sx="上午";
		}else if(h<13){
			sx="下午";
		}else{
			h=h-12;
			sx="下午";
		}
		return String.format("%d:%02d%s", h, m, sx);
	}

	/**
	 * 根据 HH:mm 判断上午还是下午
	 * @param time
	 * @return AM，PM 或 null
	 */
	public static String timeAMOrPM(String time){
		String[] str = time.split(":");
		int h = Integer.valueOf(str[0]);
		// The minute part is parsed without being kept, so a non-numeric minute still throws
		// NumberFormatException.
		Integer.valueOf(str[1]);
		String sx = null;
		// Hours 0 to 11 and 24 give AM, and 12 to 23 give PM. Any other value gives
		// null.
		if (h == 24 || h == 0){
			sx = "AM";
		}else if(h > 0 && h < 12){
			sx = "AM";
		}else if(h > 11 && h < 24){
			sx = "PM";
		}
		return sx;
	}

	/**
	 * 时间戳转时间字符串
	 * @param time
	 * @param formatStr
	 * @return
	 */
	public static String times(Long time,String formatStr){
		// time is a boxed Long, so null throws NullPointerException on unboxing; the value is
		// seconds and is scaled to milliseconds.
		Date data=new Date(time.longValue()*1000);// 这里的时间戳格式是10位数字
		SimpleDateFormat dataFormat= new SimpleDateFormat(formatStr);
		return dataFormat.format(data);
	}

	/**
	 * 将日期转为字符串
	 * @param date
	 * @return
	 */
	public static String date2HH(Date date) {
		// Formats in the default time zone on a 24-hour clock; the fixed-pattern helpers below
		// differ only in their pattern.
		SimpleDateFormat sdf2=new SimpleDateFormat("HH");
		return sdf2.format(date);
	}

	/**
	 * 将日期转为字符串
	 * @param date
	 * @return
	 */
	public static String date2HHmm(Date date) {
		SimpleDateFormat sdf2=new SimpleDateFormat("HH:mm");
		return sdf2.format(date);
	}

	/**
	 * 将日期转为字符串
	 * @param date
	 * @return
	 */
	public static String date2HHmmss(Date date) {
		SimpleDateFormat sdf2=new SimpleDateFormat("HH:mm:ss");
		return sdf2.format(date);
	}

	/**
	 * 将日期转为字符串
	 * @param date
	 * @return
	 */
	public static String date2MMdd(Date date) {

		SimpleDateFormat sdf2=new SimpleDateFormat("MM.dd");
		return sdf2.format(date);
	}

	/**
	 * 将日期转为字符串
	 * @param date
	 * @return
	 */
	public static String date2MM_dd(Date date) {

		SimpleDateFormat sdf2=new SimpleDateFormat("MM-dd");
		return sdf2.format(date);
	}

	/**
	 * 将日期转为字符串
	 * @param date
	 * @return
	 */
	public static String date2yyyyMMdd(Date date) {

		SimpleDateFormat sdf2=new SimpleDateFormat("yyyy.MM.dd");
		return sdf2.format(date);
	}
	/**
	 * 将日期转为字符串
	 * @param date
	 * @return
	 */
	public static String date2yyyyMMdd2(Date date) {

		SimpleDateFormat sdf2=new SimpleDateFormat("yyyy/MM/dd");
		return sdf2.format(date);
	}

	/**
	 * 将日期转为字符串:05月20日 星期三
	 * @param date
	 * @return
	 */
	public static String date2MMddWeek(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so index-1 picks WEEK[0] for
		// Sunday and WEEK[6] for Saturday, appended after the weekday word in the pattern.
		int index = calendar.get(Calendar.DAY_OF_WEEK);
		SimpleDateFormat sdf2=new SimpleDateFormat("MM月dd日 星期");
		return sdf2.format(date)+WEEK[index-1];
	}
	/**
	 * 将日期转为字符串:2018年05月20日 星期三
	 * @param date
	 * @return
	 */
	public static String date2yyyyMMddWeek(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Same weekday lookup as date2MMddWeek, with the year in front.
		int index = calendar.get(Calendar.DAY_OF_WEEK);
		SimpleDateFormat sdf2=new SimpleDateFormat("yyyy年MM月dd日 星期");
		return sdf2.format(date)+WEEK[index-1];
	}

	/**
	 * 未实现，始终返回 null
	 * @param timeStamp
	 * @return
	 */
	public static String dateToTimestamp(String timeStamp){
		return null;
	}


	/**
	 * 距今时间，
	 * 传入时间戳秒为单位，输出以 分钟，小时，天数，月，年为单位
	 * @param timeStamp
	 * @return
	 */
	public static String timeToFormat(long timeStamp){
		long curTime = System.currentTimeMillis()/1000;
		long time = curTime-timeStamp;
		String timePoor = "";
		// A negative time, from a future timestamp, falls to the final branch and also reads as
		// just now. Months count as 30 days and years as 360. Example: 5000000 seconds is 57 days,
		// and 57 / 30 gives "1个月前".
		if(time<60&&time>=0){
			timePoor = "刚刚";
		}else if(time>=60 && time<3600){
			timePoor = time/60+"分钟前";
		}else if(time>=3600 && time<24*3600){
			timePoor = time/3600+"小时前";
		}else if(time>=24*3600 && time<30*24*3600){
			timePoor = time/3600/24+"天前";
		}else if(time>=30*24*3600 && time<12*30*24*3600){
			timePoor = time/3600/24/30+"个月前";
		}else if(time>=12*30*24*3600){
			timePoor = time/3600/24/30/12+"年前";
		}else{
			timePoor = "刚刚";
		}
		return timePoor;
	}


	/**
	 * 距开播时间，
	 * 传入时间戳秒为单位，输出以 秒，分钟，小时，天为单位
	 * @param timeStamp
	 * @return
	 */
	public static String timeToFormat2(long timeStamp){
		long curTime = System.currentTimeMillis()/1000;
		// Counts forward from now to a start time in seconds; zero or a past time gives an empty
		// string.
		long time = timeStamp-curTime;
		String timePoor = "";
		if(time<60&&time>0){
			timePoor = "距离开播还要" + time + "秒";
		}else if(time>=60 && time<3600){
			timePoor = "距离开播还要" + time/60 + "分钟";
		}else if(time>=3600 && time<24*3600){
			timePoor = "距离开播还要" +  time/3600 + "小时";
		}else if(time>=24*3600 && time<30*24*3600){
			// From one day on the count stays in days with no larger unit, so 45 days reads as 45
			// days.
			timePoor = "距离开播还要" +  time/3600/24 + "天";
		}else if(time>=30*24*3600){
			timePoor = "距离开播还要" +  time/3600/24 + "天";
		}else{
			timePoor = "";
		}
		return timePoor;
	}

	/**
	 * 传入时间戳秒为单位，判断是不是今天
	 * @param timeStamp
	 * @return
	 */
	public static boolean isToday(long timeStamp){
		// Builds the start and end of the current local day in seconds; the end 23:59:59.999
		// truncates to 23:59:59, and both bounds are inclusive.
		Calendar now = Calendar.getInstance();
		now.set(Calendar.HOUR_OF_DAY, 0);
		now.set(Calendar.MINUTE, 0);
		now.set(Calendar.SECOND, 0);
		now.set(Calendar.MILLISECOND, 0);
		long startTsInToday = now.getTimeInMillis() / 1000;

		now.set(Calendar.HOUR_OF_DAY, 23);
		now.set(Calendar.MINUTE, 59);
		now.set(Calendar.SECOND, 59);
		now.set(Calendar.MILLISECOND, 999);
		long endTsInToday = now.getTimeInMillis() / 1000;

		return startTsInToday <= timeStamp && timeStamp <= endTsInToday;
	}

	/**
	 * 传入时间戳秒为单位，判断是不是昨天
	 * @param timeStamp
	 * @return
	 */
	public static boolean isYestodayday(long timeStamp){
		Calendar now = Calendar.getInstance();
		// Steps back one day before zeroing the clock. Calendar is lenient by default, so on
		// January 1 a day-of-year of 0 resolves to December 31 of the previous year.
		now.set(Calendar.DAY_OF_YEAR, now.get(Calendar.DAY_OF_YEAR) - 1);
		now.set(Calendar.HOUR_OF_DAY, 0);
		now.set(Calendar.MINUTE, 0);
		now.set(Calendar.SECOND, 0);
		now.set(Calendar.MILLISECOND, 0);

		long startTsInToday = now.getTimeInMillis() / 1000;

		now.set(Calendar.HOUR_OF_DAY, 23);
		now.set(Calendar.MINUTE, 59);
		now.set(Calendar.SECOND, 59);
		now.set(Calendar.MILLISECOND, 999);
		long endTsInToday = now.getTimeInMillis() / 1000;

		return startTsInToday <= timeStamp && timeStamp <= endTsInToday;
	}

	/**
	 * 时间戳转为日期字符串，
	 * 传入时间戳秒为单位，默认格式 yyyy-MM-dd HH:mm:ss
	 * @param seconds
	 * @param format
	 * @return
	 */
	public static String timeStamp2Date(String seconds,String format) {
		// Null, empty or the literal text "null" gives an empty string; a null or empty format
		// falls back to the full date-time pattern.
		if(seconds == null || seconds.isEmpty() || seconds.equals("null")){
			return "";
		}
		if(format == null || format.isEmpty()){
			format = "yyyy-MM-dd HH:mm:ss";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		// Appending "000" scales seconds to milliseconds as text, e.g. "1600000000" becomes
		// 1600000000000; non-digit text throws NumberFormatException.
		return sdf.format(new Date(Long.valueOf(seconds+"000")));
	}
	/**
	 * 微聊时间
	 * @param timeStamp
	 * @return
	 */
	public static String meTimeToFriendFormat(long timeStamp){
		long curTime = System.currentTimeMillis()/1000;
		// Seconds since the timestamp; a future timestamp is negative and ends in the last branch
		// as just now.
		long time = curTime-timeStamp;
		String timePoor = "";
		if(time<5*60&&time>=0){//5分钟以内
			timePoor = "刚刚";
		}else if(time>=5*60 && time<3600){//1小时之内 以分钟为单位
			timePoor = time/60+"分钟前";
		}else if(time>=3600 && time<3*3600){//1小时以上，3小时以内，以小时为单位
			timePoor = time/3600+"小时前";
		}else if(time>=3*3600 && time<72*3600){//3小时以上，3天以内 时间显示 今天 10:05，昨天 14:50
			// Between 3 and 72 hours old, the wording depends on the calendar day rather than the
			// age. Today and yesterday get a word plus the clock time, and anything older gets
			// month-day and time, so 50 hours ago two days back gives "MM-dd HH:mm".
			if(DataUtil.isToday(timeStamp)){
				timePoor = "今天 "+DataUtil.date2String(timeStamp,"HH:mm");
			}else if(DataUtil.isYestodayday(timeStamp)){
				timePoor = "昨天 "+DataUtil.date2String(timeStamp,"HH:mm");
			}else{
				timePoor = DataUtil.date2String(timeStamp,"MM-dd HH:mm");
			}
		}else if(time>=72*3600 && time<365*24*3600){//时间显示 06-20 10:05
			timePoor = DataUtil.date2String(timeStamp,"MM-dd HH:mm");
		}else if(time>=365*24*3600){//时间显示 17-06-20
			// From 365 days on, the two-digit year pattern is used.
			timePoor = DataUtil.date2String(timeStamp,"yy-MM-dd");
		}else{
			timePoor = "刚刚";
		}
		return timePoor;
	}


	/**
	 * Same age ladder as meTimeToFriendFormat, but labels older than 3 hours show only the day
	 * without a clock time; the today and yesterday labels keep a trailing space.
	 */
	public static String noTimeToFriendFormat(long timeStamp){
		long curTime = System.currentTimeMillis()/1000;
		long time = curTime-timeStamp;
		String timePoor = "";
		if(time<5*60&&time>=0){//5分钟以内
			timePoor = "刚刚";
		}else if(time>=5*60 && time<3600){//1小时之内 以分钟为单位
			timePoor = time/60+"分钟前";
		}else if(time>=3600 && time<3*3600){//1小时以上，3小时以内，以小时为单位
			timePoor = time/3600+"小时前";
		}else if(time>=3*3600 && time<72*3600){//3小时以上，3天以内 时间显示 今天，昨天，06-20
			if(DataUtil.isToday(timeStamp)){
				timePoor = "今天 ";
			}else if(DataUtil.isYestodayday(timeStamp)){
				timePoor = "昨天 ";
			}else{
				timePoor = DataUtil.date2String(timeStamp,"MM-dd");
			}
		}else if(time>=72*3600 && time<365*24*3600){//时间显示 06-20
			timePoor = DataUtil.date2String(timeStamp,"MM-dd");
		}else if(time>=365*24*3600){//时间显示 17-06-20
			timePoor = DataUtil.date2String(timeStamp,"yy-MM-dd");
		}else{
			timePoor = "刚刚";
		}
		return timePoor;
	}

	/**
	 * 距今分钟数，
	 * 传入时间戳秒为单位，输出以 分钟为单位
	 * @param timeStamp
	 * @return
	 */
	public static String timeStampToFormat(long timeStamp){
		long curTime = System.currentTimeMillis()/1000;
		long time = curTime-timeStamp;
		String timePoor = "";
		// Whole minutes since the timestamp as text; division truncates toward zero, so 119
		// seconds gives "1" and a future timestamp gives zero or a negative count.
		timePoor = time/60+"";
		return timePoor;
	}

	/**
	 * 持续时间（秒）转为天小时分秒
	 * @param time
	 * @return
	 */
	public static String friendDuration(long time){
		// Input is a duration in seconds. A unit prints once it or any larger unit is nonzero, so
		// inner zeros stay: 3661 gives "1小时1分1秒" and 86400 gives "1天0小时0分0秒". Zero or negative
		// input yields only zero or negative parts and so an empty string.
		StringBuilder sb = new StringBuilder();
		long day = time/ 86400;
		long hour = time/ 3600%24;
		long minus = time/ 60%60;
		long second = time%60;
		if(day>0){
			sb.append(day+"天");
		}
		if(hour>0||day>0){
			sb.append(hour+"小时");
		}
		if(minus>0||hour>0||day>0){
			sb.append(minus+"分");
		}
		if(second>0||minus>0||hour>0||day>0){
			sb.append(second+"秒");
		}
		LogUtils.d("datautil",day+":"+hour+":"+minus+":"+second+"---"+sb.toString());

		return sb.toString();
	}


	/**
	 * 时间戳转为完整时间字符串，
	 * @param timeStamp
	 * @return	格式：HH:mm - AM - yyyy/MM/dd
	 */
	public static String timeStampToAllTime(long timeStamp){
		// Input is seconds; the clock part stays on HH:mm and timeAMOrPM only adds the marker, so
		// 13:05 gives "13:05 - PM - " followed by the date.
		String times = DataUtil.times(timeStamp,"yyyy/MM/dd");
		String hhmm_ = DataUtil.times(timeStamp,"HH:mm");
		String amOrPM_ = DataUtil.timeAMOrPM(hhmm_);
		return hhmm_ + " - " + amOrPM_ + " - " + times;
	}


	/**
	 * 时间转时间戳
	 * @param date_str 传入的时间格式必须与 format 相同
	 * @return
	 */
	public static String date2TimeStamp(String date_str,String format){
		// Returns whole seconds as text; a mismatch between date_str and format, or any other
		// exception, prints the trace and returns an empty string.
		try{
			SimpleDateFormat sdf = new SimpleDateFormat(format);
			return String.valueOf(sdf.parse(date_str).getTime()/1000);
		}catch(Exception e){
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * 把字符串小数转int整型
	 * @param value
	 * @return
	 */
	public static String stringtoInteger(String value) {
		if (value == null) {
			return "";
		}
		// Splits on a literal dot and keeps the text before the first one, with no rounding: "3.9"
		// gives "3" and "-2.7" gives "-2".
		String[] strings = value.split("\\.");
		if (strings.length > 0){
			return strings[0];
		}
		// Reached only when split returns no parts, e.g. for ".", because trailing empty strings
		// are removed.
		return "";
	}

	/**
	 * 判断当前时间是否在该时间后一天之内
	 * @param time1 传秒的时间戳
	 * @return true时  当前时间不晚于该时间后一天
	 */
	public static boolean last4time(long time1){
		long currentTimeMillis = System.currentTimeMillis();
		long seconds = currentTimeMillis / 1000;
		long oneDaySeconds = 86400 * 1;
		// True while now is at most 86400 seconds after time1, and for any time1 in the future.
		if( seconds <= (time1+oneDaySeconds)){
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 时间戳转时间
	 * @param seconds
	 * @param format
	 * @return
	 */
	public static String stampToDate(String seconds,String format){
		// Same handling as timeStamp2Date, but the default pattern is date only.
		if(seconds == null || seconds.isEmpty() || seconds.equals("null")){
			return "";
		}
		if(format == null || format.isEmpty()){
			format = "yyyy-MM-dd";
		}
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(Long.valueOf(seconds+"000")));
	}

}
