/*
 * Shows a configurable message dialog with an optional title, message, image, close button and up
 * to two text buttons, set up through chained setters before it is shown. onCreateView picks the
 * layout from setLayoutRes first, then the "layout" argument set by newInstance or newIns, then a
 * default. onViewCreated reads the setter fields to fill each view and to show or hide it. Clicks
 * on the left, right and close views run the matching listener, if one is set, and then dismiss.
 */
package com.talrera.module.common;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.ExposedDialogFragment;

import com.leyi.manghe.R;

public class MessageDialog extends ExposedDialogFragment implements View.OnClickListener {
    /**
     * Empty by default, which hides the message view; setting null hides it as well.
     */
    private CharSequence msg = "";
    private int imageTitle = 0;
    private int layoutRes = 0;
    private CharSequence title;
    /**
     * When true, the left button is hidden last, whatever its text.
     */
    private boolean oneButton;
    private View.OnClickListener onClickListener, onCancelListener, onCloseListener;

    /**
     * With null text the layout's own text is kept, but TextUtils.isEmpty then hides the button,
     * so a button appears only when setButton gives it non-empty text.
     */
    private CharSequence leftButtonText, rightButtonText;
    private int leftButtonColor, rightButtonColor;

    public MessageDialog setButton(CharSequence leftText, CharSequence rightText) {
        this.leftButtonText = leftText;
        this.rightButtonText = rightText;
        return this;
    }

    private int gravity = 0;
    /**
     * A drawable resource id; 0 hides the image view when the layout has one.
     */
    private int imageSrc;

    /**
     * Takes color ints, which are negative when opaque. Only non-zero values are applied; zero
     * leaves the layout's own color.
     */
    public MessageDialog setButtonColor(int left, int right) {
        this.rightButtonColor = right;
        this.leftButtonColor = left;
        return this;
    }

    public static MessageDialog newInstance(int layoutRes) {
        Bundle args = new Bundle();
        args.putInt("layout", layoutRes);
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public static MessageDialog newInstance() {
        Bundle args = new Bundle();
        MessageDialog fragment = new MessageDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * type 1 picks layout ga and any other value picks g9, stored in the arguments the same way as
     * newInstance(int).
     */
    public static MessageDialog newIns(int type) {
        Bundle bundle = new Bundle();
        if (type == 1){
            bundle.putInt("layout", R.layout.ga);
        }else {
            bundle.putInt("layout", R.layout.g9);
        }
        MessageDialog messageDialog = new MessageDialog();
        messageDialog.setArguments(bundle);
        return messageDialog;
    }

    public MessageDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public MessageDialog setImageSrc(int imageSrc) {
        this.imageSrc = imageSrc;
        return this;
    }

    public MessageDialog setImageTitle(int imageTitle) {
        this.imageTitle = imageTitle;
        return this;
    }

    /**
     * Takes precedence over the layout argument in onCreateView, but it is kept only in a field.
     */
    public MessageDialog setLayoutRes(int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public MessageDialog setMsg(CharSequence msg) {
        this.msg = msg;
        return this;
    }

    public MessageDialog setOnCancelListener(View.OnClickListener onCancelListener) {
        this.onCancelListener = onCancelListener;
        return this;
    }

    public MessageDialog setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    public MessageDialog setOnCloseListener(View.OnClickListener onCloseListener) {
        this.onCloseListener = onCloseListener;
        return this;
    }

    public MessageDialog setOneButton(boolean oneButton) {
        this.oneButton = oneButton;
        return this;
    }

    public MessageDialog setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView msgTextV = view.findViewById(R.id.message);

        if (!TextUtils.isEmpty(msg)) {
            msgTextV.setVisibility(View.VISIBLE);

            // Text containing a closing paragraph tag is parsed as HTML, and anything else is
            // shown as given. On API 24 and above HtmlCompat runs in compact mode; below that the
            // older Html.fromHtml is used.
            if (msg.toString().contains("</p>")) {

                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    msgTextV.setText(HtmlCompat.fromHtml(msg.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT));
                } else {
                    //noinspection deprecation
                    msgTextV.setText(Html.fromHtml(msg.toString()));
                }

                msgTextV.setGravity(Gravity.LEFT);
            } else {
                msgTextV.setText(msg);
            }
            msgTextV.setGravity(gravity);
            // ScrollingMovementMethod lets a long message scroll inside the TextView.
            msgTextV.setMovementMethod(ScrollingMovementMethod.getInstance());
        } else {
            msgTextV.setVisibility(View.GONE);
        }

        final TextView titleView = view.findViewById(R.id.title);

        // The title is set only when non-null and shown only when non-empty, so null keeps the
        // layout's text but still hides the view.
        if (title != null) {
            titleView.setText(title);
        }

        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setVisibility(View.VISIBLE);
        }

        TextView tv_left = view.findViewById(R.id.af7);
        TextView tv_right = view.findViewById(R.id.ahd);
        ImageButton ib_close = view.findViewById(R.id.k4);

        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);

        // The close button is optional in the chosen layout, unlike the two text buttons, which
        // are used without a null check.
        if (ib_close != null) {
            ib_close.setOnClickListener(this);
        }

        if (leftButtonColor != 0) {
            tv_left.setTextColor(leftButtonColor);
        }

        if (rightButtonColor != 0) {
            tv_right.setTextColor(rightButtonColor);
        }

        if (leftButtonText != null) {
            tv_left.setText(leftButtonText);
        }

        if (rightButtonText != null) {
            tv_right.setText(rightButtonText);
        }

        if (!TextUtils.isEmpty(leftButtonText)) {
            tv_left.setVisibility(View.VISIBLE);
        } else {
            tv_left.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(rightButtonText)) {
            tv_right.setVisibility(View.VISIBLE);
        } else {
            tv_right.setVisibility(View.GONE);
        }


        final ImageView image = (ImageView) view.findViewById(R.id.ah4);
        if (image != null) {
            if (imageSrc != 0) {
                image.setVisibility(View.VISIBLE);
                image.setImageResource(imageSrc);
            } else {
                image.setVisibility(View.GONE);
            }

        }

        if (oneButton) {
            tv_left.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.g4);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Example: newIns(1) with no setLayoutRes inflates ga; newInstance() puts no "layout"
        // argument, getInt returns 0 and layout h0 is used.
        int layout = layoutRes != 0 ? layoutRes : getArguments().getInt("layout", 0);
        final View layoutView;
        if (layout == 0) layoutView = inflater.inflate(R.layout.h0, container, false);
        else layoutView = inflater.inflate(layout, container, false);
        return layoutView;
    }

    @Override
    public void onClick(@NonNull final View v) {
        // Each listener runs before dismissAllowingStateLoss, so the dialog is still showing while
        // it runs; with no listener set, the click only dismisses.
        switch (v.getId()) {
            case R.id.af7:
                if (onCancelListener != null) {
                    onCancelListener.onClick(v);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.ahd:
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
                dismissAllowingStateLoss();
                break;
            case R.id.k4:
                if (onCloseListener != null) {
                    onCloseListener.onClick(v);
                }
                dismissAllowingStateLoss();
                break;
            default:
                break;
        }
    }

}
