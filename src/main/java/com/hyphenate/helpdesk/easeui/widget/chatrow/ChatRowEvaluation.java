/*
 * Shows a chat row that carries an evaluation request. It inflates the received or the sent layout
 * according to the message direction, then finds the evaluate button. Only when MessageHelper
 * finds an evaluation request on the message does it enable the button, copy the adapter's menu
 * button background and text colour onto it, and wire a click that opens evalClass for this
 * message.
 */
package com.hyphenate.helpdesk.easeui.widget.chatrow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.hyphenate.chat.Message;
import com.hyphenate.helpdesk.R;
import com.hyphenate.helpdesk.easeui.adapter.MessageAdapter;
import com.hyphenate.helpdesk.model.MessageHelper;

public class ChatRowEvaluation extends ChatRow{

	TextView btnEval;
	/**
	 * Activity class that the button launches; it is supplied at construction and read only inside
	 * the click listener.
	 */
	Class evalClass;
	
	public ChatRowEvaluation(Context context, Message message, int position, BaseAdapter adapter, Class evalClass) {
		super(context, message, position, adapter);
		this.evalClass = evalClass;
	}

	@Override
	protected void onInflatView() {
		inflater.inflate(message.direct() == Message.Direct.RECEIVE ? R.layout.hd_row_received_evaluate: R.layout.hd_row_sent_evaluate, this);
	}

	@Override
	protected void onFindViewById() {
		btnEval = (TextView) findViewById(R.id.btn_eval);
	}
	
	@Override
	protected void onUpdateView() {
		
	}
	
	@Override
	protected void onSetUpView() {
		try {
			if(MessageHelper.getEvalRequest(message) != null){
				btnEval.setEnabled(true);
				if (adapter instanceof MessageAdapter) {
					// The button gets a new Drawable from the constant state rather than the
					// adapter's own object, so each row has its own instance.
					if (((MessageAdapter) adapter).getMenuButtonBg()!= null && ((MessageAdapter) adapter).getMenuButtonBg().getConstantState() != null) {
						btnEval.setBackground(((MessageAdapter) adapter).getMenuButtonBg().getConstantState()
								.newDrawable());
					}
					// A colour of 0 counts as "not set", so the layout's default text colour is
					// kept.
					if (((MessageAdapter) adapter).getMenuButtonColor() !=  0) {
						btnEval.setTextColor(((MessageAdapter) adapter).getMenuButtonColor());
					}
				}
				btnEval.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						((Activity)context).startActivityForResult(new Intent(context, evalClass).putExtra("msgId", message.messageId()), 5);
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	protected void onBubbleClick() {
		
	}
}
