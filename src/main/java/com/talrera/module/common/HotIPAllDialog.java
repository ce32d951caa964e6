/*
 * Shows a bottom sheet that lists HotIpEntity items in a four-column grid. Each cell loads the
 * item's picture and name, and a tap opens HotIPListActivity with that item's id. newInstance
 * hands the list to setHotIpList, which stores it in a field rather than the argument Bundle.
 * onViewCreated reads that field to build the adapter and to pick a minimum content height from
 * the list size.
 */
package com.talrera.module.common;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.HotIpEntity;
import com.talrera.module.app.App;
import com.talrera.module.main.HotIPListActivity;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.dialog.FixBottomSheetDialogFragment;
import com.talrera.view.dialog.FixHeightBottomSheetDialog;

import java.util.List;

public class HotIPAllDialog extends FixBottomSheetDialogFragment {

    private List<HotIpEntity> hotIpList;


    /**
     * The argument Bundle stays empty, so the list reaches onViewCreated only through the field on
     * this same instance.
     */
    public static HotIPAllDialog newInstance(List<HotIpEntity> hotIpList) {
        Bundle args = new Bundle();
        HotIPAllDialog dialog = new HotIPAllDialog();
        dialog.setArguments(args);
        dialog.setHotIpList(hotIpList);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.g7);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Replaces the default dialog with FixHeightBottomSheetDialog, using the same theme given
        // to setStyle in onCreate, and sets the window's animation style.
        Dialog dialog = new FixHeightBottomSheetDialog(getContext(), R.style.g7);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.ui);
        return dialog;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setCancelable(true);
        super.onViewCreated(view, savedInstanceState);
        final ConstraintLayout fl_content = view.findViewById(R.id.nt);
        final RecyclerView rv_hot = view.findViewById(R.id.ao1);
        // Four cells per row, so 8 items fill two rows and 12 fill three, the two sizes the height
        // checks below test.
        rv_hot.setLayoutManager(new GridLayoutManager(getContext(), 4));
        BaseQuickAdapter<HotIpEntity, BaseViewHolder> adapter = new BaseQuickAdapter<HotIpEntity, BaseViewHolder>(R.layout.mx, hotIpList) {
            @Override
            protected void convert(BaseViewHolder helper, final HotIpEntity item) {
                // The 23 dp top padding is converted to pixels by App.dip2px and set again on
                // every bind, because convert also runs for recycled holders.
                helper.itemView.setPadding(0, App.dip2px(23), 0, 0);
                ImageUtil.loadImg((ImageView) helper.getView(R.id.a3_), item.getPic());
                helper.setText(R.id.b66, item.getName());
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HotIPListActivity.start(getActivity(), item.getHotIpId());
                    }
                });
            }
        };
        rv_hot.setAdapter(adapter);

        // The minimum height is a fraction of App.screen_height: 12 or more items give 80%, 8 or
        // fewer give 40%, and 9 to 11 items or a null list give 50%. For example, a 2000 px screen
        // with 10 items fails both tests and gets a 1000 px minimum; the int cast drops any
        // fraction.
        if (hotIpList != null && hotIpList.size() >= 12) {
            fl_content.setMinHeight((int) (App.screen_height * 0.8f));
        } else if (hotIpList != null && hotIpList.size() <= 8) {
            fl_content.setMinHeight((int) (App.screen_height * 0.4f));
        } else {
            fl_content.setMinHeight((int) (App.screen_height * 0.5f));
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.gl, container, false);
        return contentView;
    }


    public void setHotIpList(List<HotIpEntity> hotIpList) {
        this.hotIpList = hotIpList;
    }
}
