/*
 * Supplies a FixHeightBottomSheetDialog as this fragment's dialog and passes on mPeekHeight. The
 * theme comes from backgroundDimEnabled: style g7 when true, h3 otherwise. Both fields must be set
 * before the dialog is created. The lifecycle overrides only log the class name.
 */
package com.talrera.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.leyi.manghe.R;
import com.talrera.util.LogUtil;

public class FixBottomSheetDialogFragment extends BottomSheetDialogFragment {

    /**
     * Passed to the dialog unchanged; WRAP_CONTENT makes collapsing the sheet dismiss it.
     */
    public int mPeekHeight;

    public boolean backgroundDimEnabled = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        FixHeightBottomSheetDialog dialog = new FixHeightBottomSheetDialog(getContext(), backgroundDimEnabled ? R.style.g7 : R.style.h3);
        dialog.getWindow().setWindowAnimations(R.style.ui);
        dialog.setPeekHeight(mPeekHeight);
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.i(String.format("当前销毁:%s(BottomSheetDialog)-onDestroy", getClass().getSimpleName()), true);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.i(String.format("当前显示:%s(BottomSheetDialog)-onDestroy", getClass().getSimpleName()), true);

    }
}
