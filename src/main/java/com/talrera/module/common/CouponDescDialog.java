/*
 * Shows a bottom sheet of coupon description text, formatted from a string resource with the app
 * name filled in. One view dismisses the sheet, and another has a click listener that does
 * nothing.
 */
package com.talrera.module.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.leyi.manghe.R;
import com.talrera.view.dialog.FixBottomSheetDialogFragment;
import com.talrera.view.dialog.FixHeightBottomSheetDialog;

public class CouponDescDialog extends FixBottomSheetDialogFragment {

    public static CouponDescDialog newInstance() {

        Bundle args = new Bundle();

        CouponDescDialog fragment = new CouponDescDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g6);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the same fixed-height bottom sheet, theme and window animation as CollectDialog.
        Dialog dialog = new FixHeightBottomSheetDialog(getContext(), R.style.g7);
        dialog.getWindow().setWindowAnimations(R.style.ui);
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.sn, container, false);
        TextView tvDesc = (TextView) v.findViewById(R.id.b18);

        // String dh receives the app name as its format argument.
        tvDesc.setText(getString(R.string.dh, getString(R.string.app_name)));

        v.findViewById(R.id.ami).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing uses dismissAllowingStateLoss, so it does not throw if the host's state
                // was already saved.
                dismissAllowingStateLoss();
            }
        });
        // The empty listener makes this view clickable, so taps on it are consumed here rather
        // than passed on to views beneath it.
        v.findViewById(R.id.lx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        return v;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

    }


}
