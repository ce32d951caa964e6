/*
 * Renders emotion entries as image spans and removes them from an EditText. Every lookup goes
 * through the shared EmotionManager instance. Each image comes either from a drawable resource id,
 * when the emotion has no path, or from a bitmap decoded from its path. The image is then sized
 * square to the emotion_size dimension.
 */
package com.talrera.emotion;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.widget.EditText;

import com.talrera.emotion.bean.Emotion;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * 表情处理工具类
 * </p>
 */
public class EmotionUtils {

	/**
	 * Covers the entire face name with one ImageSpan, so the inserted key shows as a single image.
	 */
	public static SpannableString addEmotion(Context context, Emotion emotion) {
		int imageSize = context.getResources().getDimensionPixelSize(R.dimen.emotion_size);
		Drawable drawable;
		if (TextUtils.isEmpty(emotion.getPath())) {
			drawable = context.getResources().getDrawable(emotion.getId());
		} else {
			Bitmap in = ImageEffectUtils.decodeSampledBitmap(emotion.getPath(), imageSize, imageSize);
			drawable = new BitmapDrawable(in);
		}
		// A drawable with no bounds has zero size, so the span would take no space.
		drawable.setBounds(0, 0, imageSize, imageSize);
		ImageSpan imageSpan = new ImageSpan(drawable);
		SpannableString spannable = new SpannableString(emotion.getFaceName());
		spannable.setSpan(imageSpan, 0, emotion.getFaceName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannable;
	}

	/**
	 * <p>
	 * 转换emotion
	 * </p>
	 */
	public static SpannableString convertEmotion(Context context, String content) {
		if (TextUtils.isEmpty(content)) {
			return new SpannableString("");
		}
		EmotionManager emotionManager = EmotionManager.getInstance();
		SpannableString ret = new SpannableString(content);
		// 匹配方括号中的表情关键字，如 [xxx]
		Pattern pattern = Pattern.compile("\\[[^\\]]+\\]", Pattern.CASE_INSENSITIVE);
		// Matches from a '[' to the next ']'. For "a[smile]b" the key is "[smile]", covering
		// indices 1 to 8.
		Matcher matcher = pattern.matcher(content);
		while (matcher.find()) {
			String key = matcher.group();
			Emotion emotion = emotionManager.getEmotionBykey(key);
			// Keys the manager does not know stay as plain text.
			if (emotion == null) {
				continue;
			}
			int start = matcher.start();
			// This equals matcher.end(), since the key is the whole match.
			int end = matcher.start() + key.length();
			int imageSize = context.getResources().getDimensionPixelSize(R.dimen.emotion_size);
			Drawable drawable;
			if (TextUtils.isEmpty(emotion.getPath())) {
				drawable = context.getResources().getDrawable(emotion.getId());
			} else {
				Bitmap in = ImageEffectUtils.decodeSampledBitmap(emotion.getPath(), imageSize, imageSize);
				drawable = new BitmapDrawable(in);
			}
			drawable.setBounds(0, 0, imageSize, imageSize);
			ret.setSpan(new ImageSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return ret;
	}

	/**
	 * <p>
	 * 删除表情
	 * </p>
	 */
	public static void deleteEmotion(EditText editText) {
		int selection = editText.getSelectionStart();
		Editable editable = editText.getText();
		String content = editable.toString();
		// Only the text before the cursor is searched.
		String lastStr = content.substring(0, selection);
		if (lastStr.length() > 0) {
			int last = lastStr.lastIndexOf("[");
			if (last != -1) {
				// For "hi[smile]" with the cursor at 9, this is "[smile]". If that key is known,
				// all 7 characters are deleted at once.
				String last2 = lastStr.substring(last, selection);
				EmotionManager emotionManager = EmotionManager.getInstance();
				Emotion emotion = emotionManager.getEmotionBykey(last2);
				if (emotion != null) {
					editable.delete(last, selection);
					return;
				}
			}
			// Otherwise one character before the cursor is removed. At position 0 nothing happens.
			int i = selection - 1;
			editable.delete(i, i + 1);
		}

	}
}
