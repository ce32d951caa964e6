/*
 * Binds each turntable entry to a row that shows its price, an endlessly paging picture carousel
 * and a scrolling list of prize names. convert pads single-item lists, builds a pool of page views
 * and sets a pager adapter whose positions wrap over both the pictures and the pool. Entries with
 * more than two pictures get an auto-advance loop driven by the shared handler: each CODE message
 * moves one pager forward and queues the next step. holders remembers every row given a loop, so
 * start can queue them again after stop has cleared the handler.
 */
package com.talrera.module.game;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.TurntableEntity;
import com.talrera.module.app.App;
import com.talrera.util.FormatUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.AutoViewPager;
import com.talrera.view.EndlessScrollView;
import com.talrera.view.RMBTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 转盘玩法
 */
public class TurntablePlayAdapter extends BaseQuickAdapter<TurntableEntity, BaseViewHolder> {
    public final static int CODE = 1003; //自动轮播的Code
    /**
     * Rows whose auto-advance loop has been started. Rows are added and never removed, so start
     * re-queues every row ever added.
     */
    private ArrayList<BaseViewHolder> holders = new ArrayList<>();

    public TurntablePlayAdapter(int layout, @Nullable List<TurntableEntity> data) {
        super(layout, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final TurntableEntity entity) {
        // Computed before the padding below, so it reflects the lists as received.
        int size = Math.min(entity.getPicList().size(), entity.getPrizeNameList().size());
        final AutoViewPager viewPager = holder.getView(R.id.bk8);
        RMBTextView price = holder.getView(R.id.b_w);
        final EndlessScrollView scrollView = holder.getView(R.id.bkn);
        price.setCustomizeText(FormatUtils.getTwoDecimal(entity.getPrice()));
        // 实例化原型
        final List<View> views = new ArrayList<>();

        // Padding changes the entity's own lists. After the first bind they hold two items, so
        // binding the same entity again does not pad again.
        if (entity.getPicList() != null && entity.getPicList().size() == 1) {
            entity.getPicList().add(entity.getPicList().get(0));
        }
        if (entity.getPrizeNameList() != null && entity.getPrizeNameList().size() == 1) {
            entity.getPrizeNameList().add(entity.getPrizeNameList().get(0));
        }
        // With no pictures the pager gets no adapter, and the price is the only content set for
        // the row.
        if (entity.getPicList().size() <= 0) {
            return;
        }
        // At least three pages, one for each position the pager keeps (the current one and its two neighbours).
        for (int i = 0; i < Math.max(entity.getPicList().size(), 3); i++) {
            // Pages are inflated without a parent. instantiateItem attaches them to the pager.
            View view = LayoutInflater.from(App.mContext).inflate(R.layout.l0, null);
            views.add(view);
        }
        viewPager.setSpeed(2000);
        viewPager.setTime(3000);
        viewPager.setAdapter(new PagerAdapter() {

            @Override
            public int getCount() {
                // An effectively unbounded count lets the pager scroll forward without end.
                // Positions are mapped back onto real data by modulo in instantiateItem.
                return Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
                return view == o;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                View v = (View) object;
                // A shared view may already have moved on to another position; leave it there.
                if (Integer.valueOf(position).equals(v.getTag(R.id.yy))) {
                    container.removeView(v);
                }
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Picture index and view index wrap separately. With 2 pictures and 3 views,
                // position 4 shows picture 0 in view 1.
                int index = position % entity.getPicList().size();
                View v = views.get(position % views.size());
                ImageView imageView = v.findViewById(R.id.yy);
                ImageUtil.loadImg(imageView, entity.getPicList().get(index));
                // A pooled view may still sit at another position. It is detached first because a
                // view can have only one parent.
                ViewGroup parent = (ViewGroup) v.getParent();
                if (parent != null) {
                    parent.removeView(v);
                }
                container.addView(v);
                // Records the position this view now holds, which destroyItem compares against
                // before removing it.
                v.setTag(R.id.yy, position);
                return v;
            }
        });

        if (size > 0) {
            // Auto-scroll starts only with more than two pictures. The handler tag marks a pager
            // whose loop is already queued or about to be, so rebinding does not start a second loop.
            if (viewPager.getTag() == null && entity.getPicList().size() > 2) {
                viewPager.setTag(handler);
                viewPager.post(new Runnable() {
                    @Override
                    public void run() {
                        // The holder travels in the message so the handler knows which pager to
                        // advance. The first step fires after 1000 ms.
                        Message msg = new Message();
                        msg.what = CODE;
                        msg.obj = holder;
                        handler.sendMessageDelayed(msg, 1000);
                        holders.add(holder);
                    }
                });
            }
        }
        try {
            viewPager.setCurrentItem(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        scrollView.setSpeed(2000);
        scrollView.setData(entity.getPrizeNameList(), 3);

        // 监听在首次定位之后设置
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                entity.getPicList().size();
                scrollView.setCurrentItem();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Resumes the loop of every remembered row, with a 3000 ms first delay. stop runs first so
     * that no row ends up with two queued steps.
     */
    public void start() {
        if (handler == null || holders.isEmpty()) {
            return;
        }
        stop();
        for (BaseViewHolder holder : holders) {
            Message msg = new Message();
            msg.what = CODE;
            msg.obj = holder;
            handler.sendMessageDelayed(msg, 3000);
        }
    }

    public void stop() {
        if (handler != null){
            // A null token removes every pending message and callback of this handler, which ends
            // the loops of all rows at once.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * The no-argument constructor binds the handler to the looper of the thread that creates the
     * adapter. One handler is shared by all rows.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CODE:
                    BaseViewHolder holder1 = (BaseViewHolder) msg.obj;
                    AutoViewPager viewPager = holder1.getView(R.id.bk8);
                    // The modulo only matters at the last position: Integer.MAX_VALUE - 1 plus one
                    // wraps to 0.
                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % Integer.MAX_VALUE, true);
                    Message msg1 = new Message();
                    msg1.what = CODE;
                    msg1.obj = holder1;
                    // Each step queues the next one, so a loop runs until stop clears the handler.
                    handler.sendMessageDelayed(msg1, 3000);
                    break;
            }
        }
    };
}
