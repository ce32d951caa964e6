package com.talrera.module;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrera.module.app.App;

/**
 * 数量选择器：减号、数量、加号。点数量可另行输入（setNumTextClickListener），数量每次变化都会回调
 * OnInputNumberListener。
 */
public class NumberPickerView extends LinearLayout {

    private final TextView minusView;
    private final TextView numView;
    private final TextView plusView;
    private int minDefaultNum = 0;
    private OnInputNumberListener onInputNumberListener;

    public interface OnInputNumberListener {
        void beforeTextChanged(CharSequence s, int start, int count, int after);

        void onTextChanged(CharSequence s, int start, int before, int count);

        void afterTextChanged(Editable s);
    }

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = App.dip2px(24);
        minusView = createButton(context, "－");
        numView = new TextView(context);
        numView.setGravity(Gravity.CENTER);
        numView.setTextColor(Color.parseColor("#0E0F12"));
        numView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        numView.setMinWidth(App.dip2px(36));
        numView.setText("0");
        plusView = createButton(context, "＋");
        addView(minusView, new LayoutParams(size, size));
        addView(numView, new LayoutParams(LayoutParams.WRAP_CONTENT, size));
        addView(plusView, new LayoutParams(size, size));

        minusView.setOnClickListener(v -> {
            if (getNumText() > minDefaultNum) {
                setCurrentNum(getNumText() - 1);
            }
        });
        plusView.setOnClickListener(v -> setCurrentNum(getNumText() + 1));
        numView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (onInputNumberListener != null) {
                    onInputNumberListener.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (onInputNumberListener != null) {
                    onInputNumberListener.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                minusView.setEnabled(getNumText() > minDefaultNum);
                if (onInputNumberListener != null) {
                    onInputNumberListener.afterTextChanged(s);
                }
            }
        });
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.parseColor("#0E0F12"));
        button.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        return button;
    }

    /**
     * 当前数量
     */
    public int getNumText() {
        try {
            return Integer.parseInt(numView.getText().toString().trim());
        } catch (NumberFormatException e) {
            return minDefaultNum;
        }
    }

    public void setCurrentNum(int num) {
        numView.setText(String.valueOf(Math.max(num, minDefaultNum)));
    }

    /**
     * 最小数量，减号在此停止
     */
    public void setMinDefaultNum(int minDefaultNum) {
        this.minDefaultNum = minDefaultNum;
        minusView.setEnabled(getNumText() > minDefaultNum);
    }

    public void setNumTextClickListener(OnClickListener listener) {
        numView.setOnClickListener(listener);
    }

    public void setOnInputNumberListener(OnInputNumberListener listener) {
        this.onInputNumberListener = listener;
    }
}
