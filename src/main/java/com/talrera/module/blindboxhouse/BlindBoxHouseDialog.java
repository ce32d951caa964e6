/*
 * Shows one collected item in a dialog: its card picture, falling back to the main picture when
 * the card picture is empty, its name, and when it was obtained. newInstance keeps the item both
 * in a field and in the argument bundle. onCreate restores it from the bundle when the field is
 * empty, so onViewCreated always reads mInfo. Touching outside does not close the dialog; the
 * close icon dismisses it.
 */
package com.talrera.module.blindboxhouse;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import com.leyi.manghe.R;
import com.talrera.bean.BoxHouseItemEntity;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;

public class BlindBoxHouseDialog extends ExposedDialogFragment implements View.OnClickListener {

    /**
     * onViewCreated reads this field without a null check, so it must be set by newInstance or
     * restored in onCreate before the view is built.
     */
    public BoxHouseItemEntity mInfo;

    /**
     * The item is kept in the field and in the argument bundle, from which onCreate restores it
     * after the dialog is recreated.
     */
    public static BlindBoxHouseDialog newInstance(BoxHouseItemEntity info) {

        Bundle args = new Bundle();
        args.putSerializable("info", info);
        BlindBoxHouseDialog fragment = new BlindBoxHouseDialog();
        fragment.setArguments(args);
        fragment.mInfo = info;
        return fragment;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.a1o) {
            // Allowing state loss keeps a tap that arrives after the host saved its state from
            // throwing.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment recreated by the system comes back through the no-argument constructor with
        // the field empty, but its arguments survive, so the item is read back from them.
        if (mInfo == null && getArguments() != null) {
            mInfo = (BoxHouseItemEntity) getArguments().getSerializable("info");
        }
        // The style has to be set here, before the dialog itself is created, or it has no effect.
        setStyle(STYLE_NO_TITLE, R.style.g6);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setCanceledOnTouchOutside(false);

        ImageView iv = view.findViewById(R.id.a2t);
        TextView tvTitle = view.findViewById(R.id.b8_);
        ImageView ivClose = view.findViewById(R.id.a1o);
        TextView tvTime = view.findViewById(R.id.b2_);

        ImageUtil.loadImg(iv, TextUtils.isEmpty(mInfo.getCardPic()) ? mInfo.getPic() : mInfo.getCardPic());

        tvTitle.setText(mInfo.getGoodsName());

        ivClose.setOnClickListener(this);

        // createTime is in seconds and is multiplied by 1000 for milliseconds; for example, 90
        // becomes 90000. Zero or a negative value hides the time line. The format appends "获得"
        // ("obtained") after the date.
        if (mInfo.getCreateTime() <= 0) {
            tvTime.setVisibility(View.GONE);
        } else {
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(String.format("%s获得", FormatUtils.transformToDateY_M_D_H_M_S(mInfo.getCreateTime() * 1000)));
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment adds the returned view itself.
        return inflater.inflate(R.layout.g2, container, false);
    }
}
