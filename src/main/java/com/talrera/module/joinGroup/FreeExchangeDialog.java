package com.talrera.module.joinGroup;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.talrera.bean.NormalExchangeEntity;
import com.talrera.module.box.BlindBoxRoomActivity;

/**
 * Shown when a free-exchange coupon cannot be taken yet for a series: it says so and offers to
 * open the series room.
 */
public class FreeExchangeDialog extends DialogFragment {

    private static final String ARG_SERIES_ID = "seriesId";
    private static final String ARG_DATA = "data";

    public static FreeExchangeDialog newInstance(String seriesId, NormalExchangeEntity.NormalExchangeData data) {
        Bundle args = new Bundle();
        args.putString(ARG_SERIES_ID, seriesId);
        args.putSerializable(ARG_DATA, data);
        FreeExchangeDialog dialog = new FreeExchangeDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final String seriesId = getArguments() == null ? null : getArguments().getString(ARG_SERIES_ID);
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle("免费兑换")
                .setMessage("暂不满足免费兑换条件，去盲盒看看吧~")
                .setNegativeButton("知道了", (dialog, which) -> dismissAllowingStateLoss());
        if (!TextUtils.isEmpty(seriesId)) {
            builder.setPositiveButton("去看看", (dialog, which) -> {
                BlindBoxRoomActivity.start(requireContext(), seriesId, "0");
                dismissAllowingStateLoss();
            });
        }
        return builder.create();
    }
}
