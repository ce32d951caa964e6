/*
 * Shows a Toast with a custom inflated layout, centred on screen, holding a main text and an
 * optional second line, each prefixed with "x". Both factory methods build and immediately show
 * it, so the returned object needs no further call; show() just calls Toast.show() again.
 */
package com.talrera.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.leyi.manghe.R;

public class ImageToast {
    private Toast toast;

    public static ImageToast makeText(Context context, CharSequence text, int duration) {
        return new ImageToast(context, text, null, duration);
    }

    public static ImageToast makeText(Context context, CharSequence text, CharSequence subText, int duration) {
        return new ImageToast(context, text, subText, duration);
    }

    private ImageToast(Context context, CharSequence text, CharSequence subText, int duration) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with no parent, so the layout root's own XML layout parameters are not applied.
        View layout = inflater.inflate(R.layout.u6, null);

        LinearLayout subLayout = (LinearLayout) layout.findViewById(R.id.ac9);
        // set text
        TextView textView = (TextView) layout.findViewById(R.id.b1f);
        // The text gets an "x" prefix: "3" is shown as "x3".
        textView.setText("x" + text);
        TextView subtextView = (TextView) layout.findViewById(R.id.b1l);
        // A null or empty subText hides the whole second row with GONE.
        if (TextUtils.isEmpty(subText)) {
            subLayout.setVisibility(View.GONE);
        } else {
            subLayout.setVisibility(View.VISIBLE);
            subtextView.setText("x" + subText);
        }
        // create toast
        toast = new Toast(context);
        toast.setDuration(duration);
        // Gravity is set before setView and show, centring the toast with no offset.
        setGravity(Gravity.CENTER, 0, 0);
        toast.setView(layout);
        show();
    }

    public void setGravity(int gravity, int xOffset, int yOffset) {
        // toast is assigned in the constructor before any call here, so on instances from the
        // factories these checks always pass.
        if (toast != null) {
            toast.setGravity(gravity, xOffset, yOffset);
        }
    }

    public void show() {
        if (toast != null) {
            toast.show();
        }
    }

}
