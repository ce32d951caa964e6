package com.talrera.module.joinGroup;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.leyi.manghe.R;

/**
 * Link span that only recolors its text. Skipping the superclass call also leaves the text without
 * an underline.
 */
class MyJoinGroupChildFragment$6 extends ClickableSpan {
  MyJoinGroupChildFragment fragment;

  @Override // android.text.style.ClickableSpan
  public void updateDrawState(TextPaint textPaint) {
    textPaint.setColor(ContextCompat.getColor(this.fragment.getContext(), R.color.h5));
  }

  @Override // android.text.style.ClickableSpan
  public void onClick(View view) {
  }
}
