/*
 * Customises the helpdesk chat screen and registers itself as that screen's listener. Most
 * listener callbacks do nothing. Its row provider maps text messages whose extension type is
 * OrderMsg or EvaluationMsg to ChatRowOrder or ChatRowEvaluation. chooseDoll opens the play-record
 * list, and onActivityResult forwards the picked record to a KefuActivity host. onCreate and
 * onMessageListInit read drawables and colours from the Kefu styleable of one style to theme the
 * list, the input menu and the extend-menu items.
 */
package com.talrera.module.kefu;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.annotation.Nullable;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.easeui.provider.CustomChatRowProvider;
import com.hyphenate.helpdesk.easeui.ui.ChatFragment;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRow;
import com.hyphenate.helpdesk.easeui.widget.chatrow.ChatRowEvaluation;
import com.hyphenate.helpdesk.model.MessageHelper;
import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.module.customerService.DollsRecordActivity;
import com.talrera.module.customerService.bean.DollsRecordEntity;

public class CustomChatFragment extends ChatFragment implements ChatFragment.EaseChatFragmentListener {

	/**
	 * Custom row type ids returned by the provider; all four stay below the count of 11 it
	 * reports.
	 */
	public final static int MESSAGE_TYPE_SENT_ORDER = 3;
	public final static int MESSAGE_TYPE_RECV_ORDER = 4;

    public final static int MESSAGE_TYPE_SENT_EVAL = 5;
    public final static int MESSAGE_TYPE_RECV_EVAL = 6;


	@Override
	public void onAvatarClick(String username) {

	}

	@Override
	public boolean onMessageBubbleClick(Message message) {
		return false;
	}

	@Override
	public void onMessageBubbleLongClick(Message message) {

	}

	@Override
	public boolean onExtendMenuItemClick(int itemId, View view) {

		return false;
	}

	@Override
	public CustomChatRowProvider onSetCustomChatRowProvider() {
		return new DemoCustomChatRowProvider();
	}

	private final class DemoCustomChatRowProvider implements CustomChatRowProvider {

		@Override
		public int getCustomChatRowTypeCount() {
			// total 11 custom ChatRow
			return 11;
		}

		@Override
		public int getCustomChatRowType(Message message) {
			// Only TXT messages can get a custom type. For example, a received OrderMsg gives 4
			// and a sent EvaluationMsg gives 5. Every other message gets -1.
			if(message.getType()== Message.Type.TXT){
				switch (MessageHelper.getMessageExtType(message)) {
					case OrderMsg:
						return message.direct() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_ORDER : MESSAGE_TYPE_SENT_ORDER;
					case EvaluationMsg:
						return message.direct() == Message.Direct.RECEIVE ? MESSAGE_TYPE_RECV_EVAL
								: MESSAGE_TYPE_SENT_EVAL;
					default:
						//do nothing
				}
			}

			return -1;
		}

		@Override
		public ChatRow getCustomChatRow(Message message, int position, BaseAdapter adapter) {

			// Uses the same tests as getCustomChatRowType, so each message with a custom type gets
			// a matching row and all others get null.
			if(message.getType() == Message.Type.TXT){
				switch (MessageHelper.getMessageExtType(message)){
					case OrderMsg:
						return new ChatRowOrder(getActivity(), message, position, adapter);
					case EvaluationMsg:
						return new ChatRowEvaluation(getActivity(), message, position, adapter, EvaluateActivity.class);
					default:
						break;
				}
			}

			return null;
		}

	}


	@Override
	protected void chooseDoll() {
		// Request code 1000 is matched in onActivityResult. The current user's id and "from" 2 are
		// passed to the record list.
		super.chooseDoll();
		Intent intent = new Intent(getContext(), DollsRecordActivity.class);
		intent.putExtra("userid", App.myAccount.data.user_id);
		intent.putExtra("from", 2);
		startActivityForResult(intent, 1000);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a RESULT_OK reply to request 1000 is handled. The record is forwarded only when the
		// host activity is a KefuActivity.
		if (resultCode == Activity.RESULT_OK) {
			if(requestCode == 1000){
				DollsRecordEntity.PlayListBean doll = (DollsRecordEntity.PlayListBean) data.getSerializableExtra("doll");
				if(getActivity() instanceof KefuActivity) {
					((KefuActivity) getActivity()).sendDollMessage(doll);
				}
			}
		}
	}



	@Override
	protected void onMessageListInit() {
		super.onMessageListInit();

		// The theme values come from style fz through the Kefu styleable. The array is recycled at
		// the end, so every value is read before that.
		TypedArray typedArray = getContext().obtainStyledAttributes(R.style.fz, com.talrera.voicebroadcast.R.styleable.Kefu);

		messageList.setMyBubbleBg(typedArray.getDrawable(com.talrera.voicebroadcast.R.styleable.Kefu_kefu_j_my_bubble_bg));
		messageList
				.setOtherBuddleBg(typedArray.getDrawable(com.talrera.voicebroadcast.R.styleable.Kefu_kefu_i_other_bubble_bg));

		inputMenu.getPrimaryMenu().setInputMenuButtonDrawable(typedArray.getDrawable(com.talrera.voicebroadcast.R.styleable.Kefu_kefu_c_input_voice_icon), typedArray.getDrawable(com.talrera.voicebroadcast.R.styleable.Kefu_kefu_k_input_keyboard_icon));

		// Colour 0 is the fallback when the style does not define the list button colour.
		messageList.setListButtonStyle(typedArray.getColor(com.talrera.voicebroadcast.R.styleable.Kefu_kefu_f_list_button_color, 0),
				typedArray.getDrawable(com.talrera.voicebroadcast.R.styleable.Kefu_kefu_e_list_button_bg));

		messageList.setListMenuTextColor(typedArray.getColorStateList(com.talrera.voicebroadcast.R.styleable.Kefu_kefu_g_list_menu_text_color));

		typedArray.recycle();

	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TypedArray typedArray = getContext().obtainStyledAttributes(R.style.fz, com.talrera.voicebroadcast.R.styleable.Kefu);
		// These are static fields on ChatFragment, so every chat fragment instance shares them,
		// and they are reassigned on each create.
		ChatFragment.FileProvideAuth = "com.leyi.manghe.fileprovider";
		ChatFragment.CusRobotGreeting = "啦啦啦，欢迎来到"+getString(R.string.app_name)+"的世界~游戏过程有疑问的可联系人工客服。";
		ChatFragment.CusRobotButtom = "欢迎来到"+getString(R.string.app_name)+"～～使用过程中如有疑问可咨询在线人工客服。";

		Drawable actDrawable = typedArray.getDrawable(com.talrera.voicebroadcast.R.styleable.Kefu_kefu_d_act_icon);

		Drawable actEvalDrawable = typedArray.getDrawable(com.talrera.voicebroadcast.R.styleable.Kefu_kefu_a_act_eval_icon);
		Drawable sendImboxDrawable = typedArray.getDrawable(com.talrera.voicebroadcast.R.styleable.Kefu_kefu_l_send_imbox_icon);

		typedArray.recycle();

		// The three item drawable ids are paired by position with the three action drawables
		// copied below.
		itemdrawables = new int[] { R.drawable.ag8, R.drawable.aha,R.drawable.ag_};

		Drawable[] actDrawables = new Drawable[] { actDrawable, actEvalDrawable ,sendImboxDrawable};
		// At most three drawables are copied, and never more than itemDddds holds. For example, a
		// length of 2 takes only the first two.
		System.arraycopy(actDrawables, 0, itemDddds, 0, Math.min(itemDddds.length, 3));
		setChatFragmentListener(this);

	}


}
