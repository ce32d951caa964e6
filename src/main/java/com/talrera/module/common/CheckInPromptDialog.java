/*
 * Shows a list of check-in rewards built from local resources, with no network data. onCreate
 * fills up to seven items from two string arrays and a fixed list of seven drawables.
 * onViewCreated shows them in a vertical list. The close view and a tap on any row both dismiss
 * the dialog.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.UserRewardEntity;
import com.talrera.module.app.App;
import com.talrera.util.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckInPromptDialog extends ExposedDialogFragment {
    /**
     * Starts empty for each new instance and is filled in onCreate.
     */
    private List<UserRewardEntity.UserRewardItem> rewards = new ArrayList<>();
    private RecyclerView recyclerView;

    public static CheckInPromptDialog newInstance() {
        Bundle args = new Bundle();
        CheckInPromptDialog fragment = new CheckInPromptDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.fw);

        // The isEmpty check keeps a second onCreate on the same instance from adding the items
        // again.
        if(rewards.isEmpty()) {
            int[] resIdNormal = new int[]{R.drawable.aqa, R.drawable.aqg, R.drawable.aqh, R.drawable.aqe,
                    R.drawable.aqc, R.drawable.aqd, R.drawable.aqp};

            String[] daysGot = App.mContext.getResources().getStringArray(R.array.d);
            String[] durationStr = App.mContext.getResources().getStringArray(R.array.c);
            // Row count is capped by the seven icons and by the first array's length: 5 titles
            // give 5 rows, 9 give 7. The second array must have at least that many entries, or
            // indexing it throws ArrayIndexOutOfBoundsException.
            int amount = Math.min(7, daysGot.length);

            for (int i = 0; i < amount; i++) {
                UserRewardEntity.UserRewardItem reward = new UserRewardEntity.UserRewardItem();
                reward.setTitle(daysGot[i]);
                reward.setIcon(resIdNormal[i]);
                reward.setPromptStr(durationStr[i]);
                rewards.add(reward);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.em, container, false);
        recyclerView = view.findViewById(R.id.amq);
        view.findViewById(R.id.a0f).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismissAllowingStateLoss closes the dialog even after the host's state has been
                // saved, where dismiss would throw.
                dismissAllowingStateLoss();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is handed the rewards list itself, already filled in onCreate, so every row
        // is present on first layout.
        recyclerView.setAdapter(new BaseQuickAdapter<UserRewardEntity.UserRewardItem, BaseViewHolder>(R.layout.ll, rewards) {
            @Override
            protected void convert(BaseViewHolder holder, UserRewardEntity.UserRewardItem item) {
                ImageUtil.loadImg((ImageView) holder.getView(R.id.yy), item.getIcon());
                holder.setText(R.id.awk, item.getTitle());
                holder.setText(R.id.ba8, item.getPromptStr());
                // A tap on any row closes the dialog the same way as the close view.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissAllowingStateLoss();
                    }
                });
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({})
    public void onViewClicked(View view) {
    }
}
