/*
 * Shows, as a bottom sheet, how much of one box series the user has collected. newInstance stores
 * the box in the arguments, onCreate reads it, and onCreateView inflates the layout and calls
 * populate. populate writes the collected/total count at once and then requests the user's
 * collection for the series. Only when the response arrives is the four-column grid filled, with
 * items not yet collected drawn in greyscale.
 */
package com.talrera.module.common;

import android.app.Dialog;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.wawajiLive.EnterBoxData;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.module.wawajiLive.MyCollectData;
import com.talrera.net.NetCallback;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.dialog.FixBottomSheetDialogFragment;
import com.talrera.view.dialog.FixHeightBottomSheetDialog;

public class CollectDialog extends FixBottomSheetDialogFragment {

    /**
     * Read in onCreate from the arguments, where newInstance stores it; it must be non-null when
     * the view is created.
     */
    EnterBoxData.Box box;

    /**
     * The count label comes from box alone; the grid stays empty until the myCollect callback sets
     * its layout manager and adapter. Example: a box with 3 collected of 12 kinds shows 已收集 3/12.
     */
    private void populate(View root) {
        TextView tv = root.findViewById(R.id.k8);
        tv.setText("已收集 " + box.getCollectNum() + "/" + box.getKindsNum());


        RecyclerView recyclerView = root.findViewById(R.id.amq);

        // The request passes the current account's sid and the box's seriesId and runs
        // asynchronously through enqueue.
        App.retrofit.create(IWawaMVP.Model.class).myCollect(App.myAccount.getData().getSid(), box.seriesId).enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<MyCollectData>>() {
            @Override
            public void onResult(BaseEntity<MyCollectData> data, int errorNu) {

                // Any exception while building the grid, such as a null response payload, is
                // printed and dropped, which leaves the grid empty.
                try {
                    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
                    recyclerView.setAdapter(new BaseQuickAdapter<MyCollectData.Collect, BaseViewHolder>(R.layout.et, data.data.collect) {


                        @Override
                        protected void convert(BaseViewHolder helper, MyCollectData.Collect collect) {
                            helper.setText(R.id.af4, collect.goodsName);

                            View sharp = helper.getView(R.id.ed);
                            // This view is shown for an item with no picture and hidden once a
                            // picture URL is present; the image load runs either way.
                            if (TextUtils.isEmpty(collect.pic)) {
                                sharp.setVisibility(View.VISIBLE);
                            } else {
                                sharp.setVisibility(View.GONE);
                            }

                            ImageView view = helper.getView(R.id.dm);
                            ImageUtil.loadRoundImg(view, collect.pic);
                            //1如果已经收集
                            if (collect.isCollect.equals("1")) {
                                view.setColorFilter(null);
                            } else {

                                ColorMatrix cm = new ColorMatrix();
                                cm.setSaturation(0);
                                ColorMatrixColorFilter filter = new ColorMatrixColorFilter(cm);
                                view.setColorFilter(filter);

                            }


                        }
                    });


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }));

    }

    public static CollectDialog newInstance(EnterBoxData.Box box) {

        Bundle args = new Bundle();
        args.putSerializable("box", box);

        CollectDialog fragment = new CollectDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g6);
        box = (EnterBoxData.Box) getArguments().getSerializable("box");

    }

    /**
     * The dialog is a FixHeightBottomSheetDialog with theme g7 and window animation ui, rather
     * than the default dialog for the style set in onCreate.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new FixHeightBottomSheetDialog(getContext(), R.style.g7);
        dialog.getWindow().setWindowAnimations(R.style.ui);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.eq, container, false);
        populate(rootView);
        return rootView;
    }


}
