/*
 * Shows system notices stored in the local LitePal database as a list, newest first, and lets the
 * user follow a notice's link button. On start it clears the launcher badge, sets the title, loads
 * all Message rows and installs an adapter that formats each row's text, image, time and button. A
 * button tap records the message in clickMessage; when a result with request code 1 returns OK
 * with an isFinish flag, that message is marked clicked, saved and the list is redrawn.
 */
package com.talrera.module.notice;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.leyi.manghe.R;
import com.talrera.bean.im.Message;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.NewTitleBar;

import de.greenrobot.event.EventBus;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import org.litepal.LitePal;

public class NoticeActivtiy extends BaseActivity {

  public final static int REQUEST_ID = 0x00;
  /**
   * Loaded once in initData and read by the adapter by position, so its order decides the
   * on-screen order.
   */
  List<Message> messages;
  @BindView(R.id.avs)
  NewTitleBar titlebar;
  @BindView(R.id.aoy)
  RecyclerView rvShowMessages;
  @BindView(R.id.b18)
  TextView tvContent;
  /**
   * 消息体
   */

  public Message clickMessage;
  private RecyclerView.Adapter adapter;
  @BindView(R.id.ac6)
  LinearLayout llUserEmpty;

  /**
   * Row holder.
   */
  static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.ft)
    TextView body;
    @BindView(R.id.a8e)
    TextView line;
    @BindView(R.id.h4)
    TextView button;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.yy)
    ImageView iv;

    public ViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
    }
  }


  //将时间戳转为时间
  private String formatTime(Date date) {

    DateFormat format1 = new SimpleDateFormat("yyyy/MM/dd");
    DateFormat formatCurrentDay = new SimpleDateFormat("HH:mm");
    DateFormat format2 = new SimpleDateFormat("MM-dd HH:mm");

    // Exactly 24 hours before now, used to find yesterday's calendar day string.
    Date dateYesterday = new Date(System.currentTimeMillis() - 60 * 60 * 24 * 1000);
    Date dateNowDay = new Date(System.currentTimeMillis());

    String stringYesterday = format1.format(dateYesterday);
    String stringCurrentDay = format1.format(dateNowDay);
    String dateString = format1.format(date);

    try {
      Date dateYesterday1 = format1.parse(stringYesterday);
      Date dateDatestring = format1.parse(dateString);

      long time1 = dateYesterday1.getTime();
      long time2 = dateDatestring.getTime();

      if (TextUtils.equals(dateString, stringYesterday)) {
        return format2.format(date);
      } else if (TextUtils.equals(dateString, stringCurrentDay)) {
        return formatCurrentDay.format(date);
      } else {
        return format2.format(date);
      }
    } catch (ParseException e) {
      e.printStackTrace();
    }

    // Reached only when parsing throws, in which case the row shows an empty time.
    return "";

  }

  public static void start(Context context) {
    Intent intent = new Intent(context, NoticeActivtiy.class);
    context.startActivity(intent);
  }

  @Override
  protected int getContentView() {
    return R.layout.ry;
  }

  @Override
  protected void initData() {
    // Opening the notice list clears the unread count shown on the launcher icon.
    ShortcutBadger.removeCount(NoticeActivtiy.this);
    sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
    setStatusBarWordColor(false);
    EventBus.getDefault().post(2027);
    titlebar.setTitle("系统消息");
    // Sorting by id descending puts the most recently saved message first; an empty table yields
    // an empty list.
    messages = LitePal.order("id desc").find(Message.class);
    rvShowMessages.setLayoutManager(new LinearLayoutManager(this));
    // The empty-state view is shown only when there are no stored messages; its visibility is set
    // once here and not when the list changes.
    if (messages.size() == 0) {
      llUserEmpty.setVisibility(View.VISIBLE);
    } else {
      llUserEmpty.setVisibility(View.GONE);
    }
    adapter = new RecyclerView.Adapter() {
      @Override
      public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final Message message = messages.get(position);
        // Rows with no picture hide the image view, so a recycled holder never keeps an earlier
        // row's image visible.
        if (message == null || TextUtils.isEmpty(message.picture)) {
          viewHolder.iv.setVisibility(View.GONE);
        } else {
          viewHolder.iv.setVisibility(View.VISIBLE);
          ImageUtil.loadImg(viewHolder.iv, message.picture);
        }
        boolean isClick = message.isClick;
        if (!TextUtils.isEmpty(message.body)) {
          // Each occurrence of the marker sequence in the body becomes a line break.
          viewHolder.body.setText(message.body.replace("#hh$^", "\n"));
        } else {
          viewHolder.body.setText("");
        }
        /**
         * 时间未赋值时间
         */
        if (TextUtils.isEmpty(message.at)) {
          if (message.time != 0) {
            message.at = "" + message.time / 1000;
          } else {
            message.at = "" + System.currentTimeMillis() / 1000;
          }
        }
        viewHolder.time.setText(formatTime(new Date(Long.parseLong(message.at) * 1000)));
        /**
         * 是否有跳转
         */
        if (TextUtils.isEmpty(message.button)) {
          viewHolder.line.setVisibility(View.GONE);
          viewHolder.button.setVisibility(View.GONE);
        } else {
          viewHolder.line.setVisibility(View.GONE);
          viewHolder.button.setVisibility(View.VISIBLE);
          // A message not yet clicked gets an enabled button; once isClick is set the button is
          // disabled and uses the other colour.
          if (isClick == false) {
            viewHolder.button.setClickable(true);
            viewHolder.button.setEnabled(true);
            viewHolder.button.setTextColor(getResources().getColor(R.color.b5));
          } else {
            viewHolder.button.setClickable(false);
            viewHolder.button.setEnabled(false);
            viewHolder.button.setTextColor(getResources().getColor(R.color.el));
          }

          viewHolder.button.setText(message.button);
          viewHolder.line.setVisibility(View.GONE);
        }
        viewHolder.title.setText(message.subject);
        // The listener is set on every bind, so a recycled holder's button always acts on the
        // message now shown.
        viewHolder.button.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            // Stored before the link is opened so a later result can mark this message as clicked.
            clickMessage = message;
            if (!TextUtils.isEmpty(clickMessage.url)) {
              APPUtils.dealUrl(NoticeActivtiy.this, message.url);
              if (!TextUtils.isEmpty(message.touchId)) {
                APPUtils.userClickMessageAndPush("系统消息", message.touchId, "0");
              }
            }
          }
        });
      }

      @Override
      public int getItemCount() {
        return messages.size();
      }

      @Override
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row is not attached until the RecyclerView adds it.
        View root = View.inflate(NoticeActivtiy.this, R.layout.rz, null);
        ViewHolder holder = new ViewHolder(root);
        return holder;
      }
    };
    rvShowMessages.setAdapter(adapter);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any other request code, or a result that is not OK, goes to the base activity unchanged.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      boolean isFinishd = data.getBooleanExtra("isFinish", false);
      if (isFinishd) {
        if (clickMessage != null) {
          // Saving persists the clicked state, so the button stays disabled the next time the list
          // is loaded.
          clickMessage.isClick = true;
          clickMessage.save();
          adapter.notifyDataSetChanged();
        }
      }
    } else {
      super.onActivityResult(requestCode, resultCode, data);
    }
  }
}
