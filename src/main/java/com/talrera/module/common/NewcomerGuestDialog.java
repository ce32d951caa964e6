/*
 * Guest-mode version of the newcomer popup. It claims nothing and only shows the reward image
 * passed in its arguments. The centre button closes it, and while guest mode is on, any other tap
 * on its root view goes to GuestHelper.
 */
package com.talrera.module.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import com.leyi.manghe.R;
import com.talrera.guest.GuestHelper;
import com.talrera.util.image.ImageUtil;

/**
 * 新人大礼包dialog--游客模式
 */
public class NewcomerGuestDialog extends ExposedDialogFragment {

    public static NewcomerGuestDialog newInstance(String rewardImage) {
        Bundle args = new Bundle();
        NewcomerGuestDialog fragment = new NewcomerGuestDialog();
        args.putSerializable("rewardImage", rewardImage);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g4);
        setCanceledOnTouchOutside(true);
        noBackExit = false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.h6, container, false);
        ImageView ivOpen = view.findViewById(R.id.a0t);
        View ivCenterClose = view.findViewById(R.id.k4);
        // getArguments is non-null only when the dialog was built through newInstance, so creating
        // it any other way fails here.
        String rewardImage = (String) getArguments().getSerializable("rewardImage");
        ImageUtil.loadImg(ivOpen, rewardImage);
        ivCenterClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root listener gets taps that no child consumes, so taps on the close button never
        // reach it; outside guest mode it does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (GuestHelper.isGuestMode()) {
                    GuestHelper.clickOnGuestMode(getActivity());
                }
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
    }
}
