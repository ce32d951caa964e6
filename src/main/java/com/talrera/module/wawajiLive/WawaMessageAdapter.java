/*
 * Binds chat Message items into rows that show a shortened nick and the body, with the nick part
 * tinted. Tapping a row does one of three things: it does nothing for the user's own messages;
 * while a game is playing, it marks the row activated and opens a popup whose button bans the
 * sender through the API; otherwise it opens the sender's profile. The item's activated flag is
 * shared by the row and the popup: showing the popup sets it, dismissing the popup clears it, and
 * each change redraws that row.
 */
package com.talrera.module.wawajiLive;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.im.Message;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.MyContext;
import com.talrera.module.myinfo.userdolls.UserDollsActivity;
import com.talrera.net.Tcallback;
import com.talrera.util.APPUtils;
import com.talrera.util.ToastUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

import org.json.JSONObject;

public class WawaMessageAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    private BaseActivity context;
    /**
     * Measured size of the most recent popup, overwritten on each showPop.
     */
    private int tarWidth;
    private int tarHeight;

    public WawaMessageAdapter(BaseActivity context, @Nullable List<Message> data) {
        super(R.layout.jm, data);
        this.context = context;
    }

    /**
     * Shows a loading indicator, bans the sender in the message's room, then hides the indicator
     * and dismisses the popup whatever the outcome, which in turn fires the dismiss listener that
     * clears the row's highlight.
     */
    private void banOther(PopupWindow pop, Message item) {
        context.showLoadingProgress();
        // The user key is the part of from before the first '@', so from must contain an '@' or
        // substring throws.
        String mk = item.from.substring(0, item.from.indexOf('@'));
        context.getApi().banUser(App.myAccount.data.sid, item.roomid, mk).enqueue(new Tcallback<BaseEntity<JSONObject>>() {
            @Override
            public void onCallback(BaseEntity<JSONObject> entity, int id) {
                context.dismissProgress();
                // The server message is shown only when the callback id is positive.
                if (id > 0) {
                    ToastUtil.showToast(context, entity.msg);
                }
                pop.dismiss();
            }
        }.acceptNullData(true));
    }
    /**
     * Called from the row's click handler after the item has been marked activated.
     */
    private void showPop(BaseViewHolder helper, Message item) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.sk, (ViewGroup) helper.itemView, false);
        // Measures the inflated layout at its natural size, capped at 10000 px, because
        // PopupWindow needs an explicit width and height.
        int size = View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST);
        view.measure(size, size);

        tarWidth = view.getMeasuredWidth();
        tarHeight = view.getMeasuredHeight();

        PopupWindow pop = new PopupWindow(view, tarWidth, tarHeight);

        View ban = view.findViewById(R.id.er);
        ban.setOnClickListener(v -> banOther(pop, item));

        // Dismissing by any route, including the ban callback or an outside touch, clears the
        // highlight and redraws the row.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                item.activated = false;
                notifyItemChanged(getData().indexOf(item));
            }
        });
        // Setting a background together with outside-touchable lets a touch outside the popup
        // dismiss it.
        pop.setBackgroundDrawable(new ColorDrawable());
        pop.setOutsideTouchable(true);

        // A y offset of minus the row height minus the popup height moves the dropdown from below
        // the row to just above it, 11 dp in from the left.
        pop.showAsDropDown(helper.itemView, UIUtil.dip2px(mContext, 11), -helper.itemView.getHeight() - tarHeight);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        String name = item.nick;
        try {
            // Nicks longer than five characters are cut to five plus "...", for example "abcdefg"
            // becomes "abcde...". A null nick makes length throw; the exception is caught and
            // printed, and name stays null.
            if (name.length() > 5) {
                name = name.substring(0, 5) + "...";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        String content = name + ":" + item.body;

        helper.setText(R.id.b8_, content);

        // Holds the length of the displayed name, or 0 when it is empty or null.
        int yellow = !TextUtils.isEmpty(name) ? name.length() : 0;//昵称文字颜色

        int colorNick = Color.parseColor("#FFD542");
        int textBody = Color.parseColor("#FFFFFF");

        // The 0x99 alpha prefix makes both colours partly transparent for messages flagged
        // colorAlpha.
        if (item.colorAlpha) {
            colorNick = Color.parseColor("#99FFD542");
            textBody = Color.parseColor("#99FFFFFF");
        }

        helper.setTextColor(R.id.b8_, textBody);

        // Drives the row's activated look from the flag that the click handler and the popup
        // dismiss listener set.
        helper.getView(R.id.b8_).setActivated(item.activated);
        // Adds one so that the colour span also covers the ':' separator.
        yellow++;

        SpannableString str = new SpannableString(content);
        // The span covers the name plus the colon, e.g. "abcde..." (8 chars) gives 0 to 9.
        str.setSpan(new ForegroundColorSpan(colorNick), 0, yellow, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        helper.setText(R.id.b8_, str);

        helper.getView(R.id.uz).setOnClickListener(v -> {
            // The click does nothing when exceptUser matches the signed-in user's id.
            if (App.myAccount.data.user_id.equals(item.exceptUser))
                // 自己
                return;

            if (MyContext.gameState.isPlaying()) {
                // 抓娃娃时点击，弹出禁言
                item.activated = true;
                notifyItemChanged(getData().indexOf(item));
                showPop(helper, item);
            } else {
                // 查看他人个人信息
                UserDollsActivity.startUserDollsActivity(context, APPUtils.getUserNameByMk(item.from), item.avatar, item.nick);
            }
        });
    }
}
