/*
 * Static helpers that validate user input (receiver names, passwords, phone numbers, addresses),
 * mask or trim strings, style substrings of a TextView with spans, copy text to the clipboard and
 * turn epoch timestamps into display strings. The class has no fields of its own. Each date method
 * builds a fresh SimpleDateFormat in the device's default time zone, so no formatter instance is
 * shared between calls. Most date methods take milliseconds. countdown15Day, countdownDay, isToday
 * and transformToDate_ymd_ymd take seconds and multiply by 1000 themselves, while
 * transformToDateMD2 picks the unit from the digit count. isAfterToday and isToday reuse the
 * formatting methods below.
 */
package com.talrera.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.leyi.manghe.R;
import com.lljjcoder.citylist.Toast.ToastUtils;
import com.talrera.module.app.App;
import com.talrera.view.span.CustomVerticalCenterSpan;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormatUtils {

	/**
	 * 检测收货人的姓名是否正确，规则:2~25个字符，只能包含中文和·
	 */
	public static String checkReceiveNameCorrect(String receiveName) {
		// Returns "" when the name passes and the same R.string.or resource text for either
		// failure, so callers test for an empty result.
		String hint = "";
		Pattern p;
		Matcher m;
		// The name must be one or more CJK Unified Ideographs (U+4E00–U+9FA5), optionally in
		// groups joined by single middle dots. A leading, trailing or doubled dot fails, so "中·文"
		// matches but "中··文" does not.
		p = Pattern.compile("^[\u4e00-\u9fa5]+(\u00b7[\u4e00-\u9fa5]+)*$");
		m = p.matcher(receiveName);
		if (!m.matches()) {
			return App.mContext.getString(R.string.or);
		}
		// Length counts UTF-16 units including the dots, so "中·文" is 3 and passes, while a single
		// character matches the pattern but fails here.
		int unicodeNum = receiveName.length();
		if (unicodeNum < 2 || unicodeNum > 25) {
			return App.mContext.getString(R.string.or);
		}
		return hint;
	}

	// 复制到剪切板
	public static void copyText(Context context, String text, boolean showToast) {
		// Replaces whatever the primary clip held; "Label" is only the clip's description, and the
		// pasted content is the text alone.
		ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
		ClipData clip = ClipData.newPlainText("Label", text);
		cmb.setPrimaryClip(clip);
		if (showToast)
			ToastUtil.showToast(context, "文字已复制到剪切板");
	}

	/**
	 * 倒计时15天
	 */
	public static String countdown15Day(long c) {
		// c is in seconds and the deadline is c plus 1296000000 ms (15 × 86,400,000). Remaining
		// milliseconds are clamped at 0 and floored to whole days, so with 14.5 days left l is 14.
		int l = (int) (Math.max(0, 1296000000 + c * 1000 - System.currentTimeMillis()) / (3600 * 24 * 1000));
		// l + 1 is integer addition done before string concatenation, so 14 full days left shows
		// "15天后过期", and anything under one day shows "今天过期".
		return l == 0 ? "今天过期" : l + 1 + "天后过期";
	}

	/**
	 * 倒计时x天
	 */
	public static String countdownDay(long countE, long countS) {
		// countE is in seconds and countS in milliseconds. The difference is rounded to the
		// nearest day, so 1.5 days gives 2 and anything under 0.5 days gives 0, which is shown as
		// "今".
		long l = Math.round(Math.max(0, countE * 1000 - countS) / (24 * 3600 * 1000f));

		return l == 0 ? "今" : l + "";
	}

	/**
	 * Styles only the first occurrence of each token in source. Tokens exactly "A", "B", "C" or
	 * "D" get a color span plus an absolute size span, and any other token gets a
	 * CustomVerticalCenterSpan built from the same size and color. textColor must be a string
	 * Color.parseColor accepts, or it throws.
	 */
	public static void formatTextViewStyle(TextView textView, String source, String textColor, float textSize, String... format) {
		if (textView == null) return;
		if (TextUtils.isEmpty(source)) return;
		if (format.length <= 0) return;
		Spannable span = new SpannableString(source);
		for (int i = 0; i < format.length; i++) {
			if (TextUtils.isEmpty(format[i])) continue;
			if (source.contains(format[i])) {
				// indexOf finds only the first match, so a token that appears twice in source is
				// styled once.
				int start = source.indexOf(format[i]);
				int end = start + format[i].length();
				if (TextUtils.equals(format[i], "A") || TextUtils.equals(format[i], "B") || TextUtils.equals(format[i], "C") ||
						TextUtils.equals(format[i], "D")) {
					ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(textColor));
					span.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					// 设置字体大小，单位由dip转换为px
					AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(App.dip2px(textSize));
					span.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				} else {
					CustomVerticalCenterSpan centerSpan = new CustomVerticalCenterSpan(App.dip2px(textSize), textColor);
					span.setSpan(centerSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				}
			}
		}

		textView.setText(span);
	}

	/**
	 * 长度达到length时只保留前两位，其余用***代替
	 */
	public static String getNicknameTailStar(String nickname, int length) {
		String str = nickname;
		if (TextUtils.isEmpty(str)) {
			return "";
		}
		// "abcdef" with length 6 becomes "ab***", and with length 7 it is returned unchanged.
		if (nickname.length() >= length) {
			str = nickname.substring(0, 2) + "***";
		}
		return str;
	}

	/**
	 * 获取字符串中的纯数字
	 */
	public static String getNumbers(String content) {
		// Returns only the first run of digits, so "ab12cd34" gives "12", and text with no digits
		// gives "".
		Pattern pattern = Pattern.compile("\\d+");
		Matcher matcher = pattern.matcher(content);
		if (matcher.find()) {
			return matcher.group(0);
		}
		return "";
	}

	public static String getPayType(String curPay) {
		// Empty or unrecognised values fall through to WeChat pay, so only "miniweixin" and
		// "alipay" change the label.
		if (!TextUtils.isEmpty(curPay)) {
			if (TextUtils.equals("miniweixin", curPay)) {
				return "微信小程序";
			}
			if (TextUtils.equals("alipay", curPay)) {
				return "支付宝支付";
			}
		}
		return "微信支付";
	}

	/**
	 * 任意位置星号字符串
	 */
	public static String getStarString(String content, int start, int end) {
		// Replaces characters in [start, end) with one '*' each. end must be below
		// content.length(), so the last character can never be masked: "13812345678" with 3 and 7
		// gives "138****5678". Out-of-range or empty ranges return content unchanged, and empty or
		// null content returns null.
		if (TextUtils.isEmpty(content)) return null;
		if (start >= content.length() || start < 0) {
			return content;
		}
		if (end >= content.length() || end < 0) {
			return content;
		}
		if (start >= end) {
			return content;
		}
		String starStr = "";
		for (int i = start; i < end; i++) {
			starStr = starStr + "*";
		}
		content = content.substring(0, start) + starStr + content.substring(end, content.length());
		return content;
	}

	/**
	 * 随机字符串生成
	 */
	public static String getStringRandom(int length) {
		String val = "";
		Random random = new Random();
		// 参数length，表示生成几位随机数
		for (int i = 0; i < length; i++) {
			// Each position is a digit or a letter with equal chance, and letters are upper or
			// lower case with equal chance, built from base 65 ('A') or 97 ('a') plus 0–25.
			String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
			// 输出字母还是数字
			if ("char".equalsIgnoreCase(charOrNum)) {
				// 输出是大写字母还是小写字母
				int temp = random.nextInt(2) % 2 == 0 ? 65 : 97;
				val += (char) (random.nextInt(26) + temp);
			} else if ("num".equalsIgnoreCase(charOrNum)) {
				val += String.valueOf(random.nextInt(10));
			}
		}
		return val;
	}

	// 转为两位小数
	public static String getTwoDecimal(double f) {
		// "0.00" always prints exactly two decimals and at least one integer digit, so 2.5 gives
		// "2.50". DecimalFormat's default HALF_EVEN rounding applies.
		DecimalFormat df = new DecimalFormat("0.00");
		return df.format(f);
	}

	public static boolean isAfterToday(long timestamp) {
		Date now = new Date();
		// timestamp is in milliseconds. Formatting to whole seconds and parsing back drops the
		// milliseconds, and the result is compared with the current instant rather than with the
		// end of today.
		String time = transformToDateY_M_D_H_M_S(timestamp);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
		Date date = null;
		try {
			date = sdf.parse(time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.after(now);
	}

	public static String transformToDate() {
		// Current local time as 14 digits, year through second, with no separators.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		Date curDate = new Date();
		return formatter.format(curDate);
	}

	/**
	 * @param time 时间戳
	 *
	 * @return 转换为时间格式HH:mm
	 */
	public static String transformToDateH_M(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
		return formatter.format(time);
	}

	public static String transformToDateH_M_S(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
		return formatter.format(time);
	}

	public static String transformToDateMD(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd");
		return simpleDateFormat.format(time);
	}

	public static String transformToDateMD2(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日");
		// A 10-digit value is treated as seconds and scaled to milliseconds; a value of any other
		// length is used as milliseconds.
		return simpleDateFormat.format(String.valueOf(time).length() == 10 ? time * 1000 : time);
	}

	public static String transformToDateMDHM(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM/dd HH:mm");
		return simpleDateFormat.format(time);
	}

	public static String transformToDateMDHMWord(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
		return simpleDateFormat.format(time);
	}

	public static String transformToDateM_D(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
		return formatter.format(time);
	}

	public static String transformToDateM_DHM(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("MM-dd HH:mm");
		return formatter.format(time);
	}

	public static String transformToDateYMD(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
		return simpleDateFormat.format(time);
	}

	public static String transformToDateYMDHM(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm");
		return simpleDateFormat.format(time);
	}

	public static String transformToDateYMDHMPoint(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		return simpleDateFormat.format(time);
	}

	public static String transformToDateYMDHMS(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		return simpleDateFormat.format(time);
	}

	public static String transformToDateYMDHMSPoint(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
		return simpleDateFormat.format(time);
	}

	public static String transformToDateYMDHMSSlash(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		return simpleDateFormat.format(time);
	}

	/**
	 * @param time 时间戳
	 *
	 * @return 当前时间和时间戳的年份不同 yyyy.MM.dd HH:mm，相同 MM.dd HH:mm
	 */
	public static String transformToDateYMDHMorMDHM(long time) {
		// Years are compared in the default time zone, and the year is printed only when the
		// timestamp's year differs from the current one.
		Calendar timeCalendar = Calendar.getInstance();
		Date timeDate = new Date(time);
		timeCalendar.setTime(timeDate);
		int timeYear = timeCalendar.get(Calendar.YEAR);
		Calendar now = Calendar.getInstance();
		Date nowDate = new Date();
		now.setTime(nowDate);
		int curYear = now.get(Calendar.YEAR);
		SimpleDateFormat simpleDateFormat;
		if (timeYear != curYear) {
			simpleDateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
		} else {
			simpleDateFormat = new SimpleDateFormat("MM.dd HH:mm");
		}
		return simpleDateFormat.format(time);
	}

	public static String transformToDateYMD_(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd");
		return formatter.format(time);
	}

	public static String transformToDateYMD__(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd");
		return formatter.format(time);
	}

	public static String transformToDateYMD_hm(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
		return formatter.format(time);
	}

	public static String transformToDateY_M_D(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return simpleDateFormat.format(time);
	}

	public static String transformToDateY_M_DHm(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return simpleDateFormat.format(time);
	}

	public static String transformToDateY_M_D_2(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd");
		return simpleDateFormat.format(time);
	}

	public static String transformToDateY_M_D_H_M_S(long time) {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return simpleDateFormat.format(time);
	}

	public static String transformToDate_ymd_ymd(long time1, long time2) {
		// Both arguments are in seconds. The first prints as a dotted date only and the second as
		// a dotted date and time, joined by "-".
		return transformToDateYMD_(time1 * 1000) + "-" + transformToDateYMDHMSPoint(time2 * 1000);
	}

	// 去掉末尾空白，第一个字符不检查
	public static CharSequence trimFrom(CharSequence s) {
		// Trims trailing whitespace only, and leading whitespace is kept.
		int len = s.length();

		int st = 0;
		// st < len - 1 stops the loop at one remaining character, so "   " becomes " " and "a  "
		// becomes "a". An empty sequence comes back empty.
		while ((st < len - 1) && isWhitespace(s.charAt(len - 1))) {
			len--;
		}
		return s.subSequence(st, len);
	}

	public static boolean verifyPassword(Context context, String newPas) {
		// The checks run in the order empty, too short, too long, then charset. Each failure shows
		// its own long toast and returns false, so the user sees only the first problem.
		if (TextUtils.isEmpty(newPas)) {
			ToastUtils.showLongToast(context,"请输入6～16位的密码");
			return false;
		}
		if (newPas.length() < 6) {
			ToastUtils.showLongToast(context,"密码至少为6位");
			return false;
		}
		if (newPas.length() > 16) {
			ToastUtils.showLongToast(context,"密码不能超过16位");
			return false;
		}
		// The length bounds here repeat the checks above, so this test only rejects characters
		// other than ASCII letters and digits.
		if (newPas.matches("^([0-9]|[a-zA-Z]){6,16}$")) {
			return true;
		} else {
			ToastUtils.showLongToast(context,"密码格式不正确");
			return false;
		}
	}

	public static boolean verifyPhoneNumber(String phoneNumber) {
		if (TextUtils.isEmpty(phoneNumber)) {
			return false;
		} else {
			// matches() covers the whole string: exactly 11 digits, a leading 1 and a second digit
			// from 3 to 9.
			return phoneNumber.matches("[1][3-9]\\d{9}");
		}
	}

	/**
	 * Works like the overload above, except that centerVertical, not the token text, chooses the
	 * span kind for every token. false adds color and size spans, and true adds a
	 * CustomVerticalCenterSpan.
	 */
	public static void formatTextViewStyle(TextView textView, String source, String textColor, float textSize, boolean centerVertical, String... format) {
		if (textView == null) return;
		if (TextUtils.isEmpty(source)) return;
		if (format.length <= 0) return;
		Spannable span = new SpannableString(source);
		for (int i = 0; i < format.length; i++) {
			if (TextUtils.isEmpty(format[i])) continue;
			if (source.contains(format[i])) {
				int start = source.indexOf(format[i]);
				int end = start + format[i].length();
				if (!centerVertical) {
					ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor(textColor));
					span.setSpan(foregroundColorSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
					// 设置字体大小，单位由dip转换为px
					AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan(App.dip2px(textSize));
					span.setSpan(absoluteSizeSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				} else {
					CustomVerticalCenterSpan centerSpan = new CustomVerticalCenterSpan(App.dip2px(textSize), textColor);
					span.setSpan(centerSpan, start, end, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
				}
			}
		}
		textView.setText(span);
	}

	// 判断字符是否是空白
	private static boolean isWhitespace(char ch) {
		// Accepts char codes 9–13 (tab to carriage return), space, U+0085, U+1680, U+2000–U+200A
		// except U+2007, U+2028, U+2029, U+205F and U+3000.
		if (ch == ' ' || ch == '\u0085' || ch == '\u1680' || ch == '\u205f' || ch == '\u3000' || ch == '\u2028' || ch == '\u2029' ||
				((ch >= 8192 && ch <= 8202) && ch != '\u2007') || (ch >= 9 && ch <= 13)) return true;
		return false;
	}

	/**
	 * 地址是否包含中文且只包含允许的字符
	 *
	 * @param input 需要检验的字符串
	 *
	 * @return true -- 不含特殊字符；反之则包含
	 */
	public static boolean addrSpecial(String input) {
		//地址不能包含特殊字符&必须包含中文
		String reg = "^(?=.*?[\u4e00-\u9fa5])[\\d\u4e00-\u9fa5 \\-a-zA-Z\\[\\]\\<\\>\\{\\}\\(\\)\\_\\,\\.\\。\\，\\*\\#\\（\\）]+";
		// The lookahead demands at least one CJK ideograph anywhere, and matches() requires every
		// character to come from the allowed set: digits, ASCII letters, space, '-', square, angle
		// and curly brackets, parentheses, '_', ',', '.', '*', '#' and full-width 。，（）. "路1号"
		// passes, "abc" fails for lack of Chinese, and "路@" fails on '@'.
		Pattern p = Pattern.compile(reg);
		Matcher m = p.matcher(input);
		return m.matches();
	}

	public static String getPurchaseItemType(int consumingType) {
		// Codes 4, 5 and 6 map to specific item types, and every other code, negatives included,
		// maps to "coin".
		if (consumingType == 5) {//月卡充值
			return "monthCard";
		} else if (consumingType == 4) {//抓取卡充值
			return "card";
		} else if (consumingType == 6) {//占机币充值
			return "holdMachineCoin";
		} else {
			return "coin";
		}

	}

	//判断是否是今天
	public static boolean isToday(long createTime) {
		// createTime is in seconds. Both sides are formatted to yyyy-MM-dd in the default time
		// zone, so any moment on the current local calendar day counts as today.
		if (transformToDateY_M_D(createTime * 1000).toString().equals(FormatUtils.transformToDateY_M_D(System.currentTimeMillis()).toString())) {
			return true;
		}
		return false;
	}

	public static String transformToLeBi(String priceCoin) {

		return "0";
	}
}
