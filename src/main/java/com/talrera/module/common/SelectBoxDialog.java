/*
 * Shows one collected item's picture and goods name, taken from the Collect object given to
 * newInstance, with a close icon and outside touches disabled. onCreateView only inflates the
 * layout, and onViewCreated fills it and wires the close icon to onClick.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import com.leyi.manghe.R;
import com.talrera.module.wawajiLive.MyCollectData;
import com.talrera.util.image.ImageUtil;

public class SelectBoxDialog extends ExposedDialogFragment implements View.OnClickListener {
    public MyCollectData.Collect mInfo;
    public static SelectBoxDialog newInstance(MyCollectData.Collect info) {

        Bundle args = new Bundle();
        SelectBoxDialog fragment = new SelectBoxDialog();
        fragment.setArguments(args);
        // mInfo is kept only in a field, not in the arguments Bundle. onViewCreated reads pic and
        // goodsName from it; after recreation it is null and the dialog closes itself.
        fragment.mInfo = info;
        return fragment;
    }

    /**
     * Only the close icon is registered with this listener, so the switch has a single case.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.a1o:
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g6);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Outside touches are turned off here rather than in onCreate, so the close icon's
        // dismissAllowingStateLoss is the in-dialog way to close.
        setCanceledOnTouchOutside(false);
        ImageView ivPic = view.findViewById(R.id.a2t);
        TextView tvTitle = view.findViewById(R.id.b8_);
        ImageView ivClose = view.findViewById(R.id.a1o);
        if (mInfo == null) {
            dismissAllowingStateLoss();
            return;
        }
        ImageUtil.loadImg(ivPic, mInfo.pic);
        tvTitle.setText(mInfo.goodsName);
        ivClose.setOnClickListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No wiring here; onViewCreated receives this view and fills it.
        return inflater.inflate(R.layout.t7, container, false);
    }
}
