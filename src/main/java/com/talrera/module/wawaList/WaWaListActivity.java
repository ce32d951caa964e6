package com.talrera.module.wawaList;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the machines (rooms) that hold one doll. The page is built in code: a title and the list
 * of rooms with their state.
 */
public class WaWaListActivity extends BaseActivity {

    private static final String EXTRA_RID = "rid";

    private ViewBinding binding;
    private TextView titleView;
    private final List<WaWaListInfo> rooms = new ArrayList<>();
    private final RoomAdapter adapter = new RoomAdapter();

    public static void start(Activity activity, String rid) {
        activity.startActivity(new Intent(activity, WaWaListActivity.class).putExtra(EXTRA_RID, rid));
    }

    @Override
    public ViewBinding getViewBing() {
        if (binding == null) {
            final LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            titleView = new TextView(this);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextSize(17);
            int padding = App.dip2px(12);
            titleView.setPadding(padding, padding, padding, padding);
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new LinearLayoutManager(this));
            list.setAdapter(adapter);
            root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            binding = new ViewBinding() {
                @NonNull
                @Override
                public View getRoot() {
                    return root;
                }
            };
        }
        return binding;
    }

    @Override
    protected int getContentView() {
        return 0;
    }

    @Override
    protected void initData() {
        titleView.setText("娃娃机列表");
        String rid = getIntent().getStringExtra(EXTRA_RID);
        showLoadingProgress();
        App.retrofit.create(WaWaListMVP.Model.class).getWaWaData(App.myAccount.data.sid, 1, 20, rid)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<WaWaListBaseData>>() {
                    @Override
                    public void onResult(BaseEntity<WaWaListBaseData> result, int code) {
                        dismissLoadingProgress();
                        rooms.clear();
                        if (result != null && result.data != null && result.data.getRooms() != null) {
                            rooms.addAll(result.data.getRooms());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }));
    }

    private class RoomAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView item = new TextView(parent.getContext());
            int padding = App.dip2px(12);
            item.setPadding(padding, padding, padding, padding);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            WaWaListInfo room = rooms.get(position);
            String state = room.getStatus() == 2 ? "维护中" : "空闲";
            ((TextView) holder.itemView).setText(room.getName() + "  " + state);
        }

        @Override
        public int getItemCount() {
            return rooms.size();
        }
    }
}
