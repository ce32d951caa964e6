package com.talrera.module.game.buildWalls;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.image.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * My boxes of a build-walls activity (我的盒柜): the boxes taken so far, three to a row. Before
 * opening (openState false) each shows its box number; after opening it shows the goods name.
 * The page is built in code.
 */
public class MyboxActivity extends BaseActivity {

    private static final String EXTRA_DATA = "myBoxData";

    private ViewBinding binding;
    private TextView titleView;
    private final List<BoxItem> boxes = new ArrayList<>();
    private boolean openState;
    private final BoxAdapter adapter = new BoxAdapter();

    public static void start(Context context, MyBoxData data) {
        Intent intent = new Intent(context, MyboxActivity.class).putExtra(EXTRA_DATA, data);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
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
            titleView.setOnClickListener(v -> finish());
            root.addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            RecyclerView list = new RecyclerView(this);
            list.setLayoutManager(new GridLayoutManager(this, 3));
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
        MyBoxData data = (MyBoxData) getIntent().getSerializableExtra(EXTRA_DATA);
        boxes.clear();
        if (data != null) {
            openState = data.getOpenState();
            boxes.addAll(data.getBoxs());
        }
        titleView.setText(String.format("我的盒柜(%d)", boxes.size()));
        adapter.notifyDataSetChanged();
    }

    private class BoxAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = App.dip2px(6);
            cell.setPadding(padding, padding, padding, padding);
            ImageView pic = new ImageView(parent.getContext());
            pic.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(pic, new LinearLayout.LayoutParams(App.dip2px(90), App.dip2px(90)));
            TextView name = new TextView(parent.getContext());
            name.setGravity(Gravity.CENTER);
            name.setSingleLine(true);
            cell.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            BoxItem box = boxes.get(position);
            LinearLayout cell = (LinearLayout) holder.itemView;
            ImageUtil.loadImg((ImageView) cell.getChildAt(0), box.getPic());
            ((TextView) cell.getChildAt(1)).setText(openState ? box.getName() : box.getSerialNumber() + "号盒");
        }

        @Override
        public int getItemCount() {
            return boxes.size();
        }
    }
}
