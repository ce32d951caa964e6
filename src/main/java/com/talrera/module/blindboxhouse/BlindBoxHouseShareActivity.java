/*
 * Builds a share image of the items a user has collected in one blind-box series. start passes the
 * item list and the series entry as extras, and initData reads them, wires the share buttons and
 * inflates an off-screen share layout. That layout carries the nickname, avatar, series title and
 * a three-column grid of collected items padded by getAllCollect. initData then requests an access
 * token. A successful reply requests a mini-program code and fills the reward texts; a failed
 * reply calls generatePreview directly. Otherwise, the EventBus handlers call generatePreview,
 * which renders a preview bitmap and a share bitmap once and dismisses the loading indicator.
 */
package com.talrera.module.blindboxhouse;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.permissions.XXPermissions;
import com.leyi.manghe.R;
import com.talrera.bean.AppletSharingEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.BoxHouseEntity;
import com.talrera.bean.BoxHouseItemEntity;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.lib.upload.IUploadCallback;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.module.common.MessageDialog;
import com.talrera.module.wawajiLive.IWawaMVP;
import com.talrera.net.NetCallback;
import com.talrera.util.APPUtils;
import com.talrera.util.FileUtil;
import com.talrera.util.LogUtil;
import com.talrera.util.ShareMiniProgramUtitls;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;

import de.greenrobot.event.EventBus;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class BlindBoxHouseShareActivity extends BaseActivity {

	/**
	 * Filled from the "dlist" extra in initData, and must be set before getAllCollect runs, since
	 * that method iterates it without a null check.
	 */
	ArrayList<BoxHouseItemEntity> collectList;
	@BindView(R.id.acb)
	LinearLayout llWxHaoyou;
	@BindView(R.id.k4)
	View close;
	@BindView(R.id.ace)
	LinearLayout llWxPengyouquan;
	@BindView(R.id.aat)
	LinearLayout llQq;
	@BindView(R.id.aau)
	LinearLayout llQqZone;
	@BindView(R.id.ac3)
	LinearLayout llTwo;
	@BindView(R.id.abk)
	LinearLayout llSinaWeibo;
	@BindView(R.id.a_a)
	LinearLayout llFaceToFace;
	@BindView(R.id.ahk)
	ImageView previewIv;
	@BindView(R.id.ahj)
	ConstraintLayout preview;
	@BindView(R.id.abf)
	LinearLayout llShareBottomLayout;
	@BindView(R.id.qo)
	TextView detail;
	@BindView(R.id.aqp)
	LinearLayout shareButton;
	/**
	 * Built at most once, because generatePreview skips drawing while this is non-null. Repeated
	 * triggers, from a failed reply plus events, therefore do not redraw.
	 */
	private Bitmap previewBitmap;
	/**
	 * Inflated with no parent and never added to the window, so its size and position come only
	 * from the manual measure and layout in initData.
	 */
	View shareView;
	/**
	 * The region of shareView drawn into the on-screen preview; the share bitmap draws the whole
	 * shareView instead.
	 */
	View captureView;
	BoxHouseEntity.ListBean boxItem;
	ImageView qrCodeView;
	TextView subtitleView;
	TextView rewardView;
	/**
	 * The image every share and save button hands on. It stays null until the delayed render in
	 * generatePreview has run.
	 */
	private Bitmap shareBitmap;

	/**
	 * Both extras are read back with getSerializableExtra in initData under the keys "dlist" and
	 * "dItem", so the keys must stay in step.
	 */
	public static void start(Context context, ArrayList<BoxHouseItemEntity> dlist, BoxHouseEntity.ListBean dItem) {
		Intent intent = new Intent(context, BlindBoxHouseShareActivity.class);
		intent.putExtra("dlist", dlist);
		intent.putExtra("dItem", dItem);
		context.startActivity(intent);
	}

	/**
	 * Keeps the items whose isCollect is 1, then pads with blank entries to a multiple of 3 so
	 * the last grid row is full. For example, 7 items get 2 blanks for a total of 9, and 0 items
	 * stay 0.
	 */
	public ArrayList<BoxHouseItemEntity> getAllCollect() {
		ArrayList<BoxHouseItemEntity> list = new ArrayList<>();
		for (BoxHouseItemEntity item : collectList) {
			if (item.getIsCollect() == 1) list.add(item);
		}
		try {
			int a = list.size() % 3;
			if (a != 0) {
				for (int i = 0; i < (3 - a); i++) {
					list.add(new BoxHouseItemEntity());
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}


	@Override
	protected void initData() {
		// Dismissed only at the end of the delayed render in generatePreview.
		showLoadingProgress();

		collectList = (ArrayList<BoxHouseItemEntity>) getIntent().getSerializableExtra("dlist");
		boxItem = (BoxHouseEntity.ListBean) getIntent().getSerializableExtra("dItem");

		llWxHaoyou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				EventBus.getDefault().post(MsgEvent.obtainInt(1013, 100));

				ShareParams params = new ShareParams();
				params.setBitmap(shareBitmap);
				// The friends button sets flag 0 and goes through APPUtils. The moments button
				// below passes params without a flag straight to ShareManager; both post the same
				// bus event first.
				params.setFlag(0);
				APPUtils.ShareManager(ShareManager.SharePlatform.wechat, BlindBoxHouseShareActivity.this, params);
			}
		});

		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});


		llWxPengyouquan.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				EventBus.getDefault().post(MsgEvent.obtainInt(1013, 100));

				ShareParams params = new ShareParams();

				params.setBitmap(shareBitmap);
				ShareManager.getInstance().share(ShareManager.SharePlatform.wechat, BlindBoxHouseShareActivity.this,
						params);
			}
		});


		llQq.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Holding READ_MEDIA_IMAGES saves the share bitmap as PNG at once. Otherwise a
				// yes/no dialog appears whose listener runs the same save. An empty path in the
				// callback means the save failed.
				if (XXPermissions.isGranted(App.mContext, "android.permission.READ_MEDIA_IMAGES")) {
					FileUtil.saveBitmap(BlindBoxHouseShareActivity.this,
							shareBitmap,
							Bitmap.CompressFormat.PNG,
							path-> {
								if (!TextUtils.isEmpty(path)) {
									ToastUtil.showToast(BlindBoxHouseShareActivity.this, "保存到相册成功");
								} else {
									ToastUtil.showToast(BlindBoxHouseShareActivity.this, "图片保存失败");
								}
							});
				} else {
					MessageDialog.newIns(1)
							.setTitle("提示")
							.setMsg("保存图片到相册需要权限，是否申请权限")
							.setButton("否", "是")
							.setOnClickListener(new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									FileUtil.saveBitmap(BlindBoxHouseShareActivity.this,
											shareBitmap,
											Bitmap.CompressFormat.PNG,
											path-> {
												if (!TextUtils.isEmpty(path)) {
													ToastUtil.showToast(BlindBoxHouseShareActivity.this, "保存到相册成功");
												} else {
													ToastUtil.showToast(BlindBoxHouseShareActivity.this, "图片保存失败");
												}
											});
								}
							})
							.showAllowingLoss(getSupportFragmentManager(), "");
				}
			}
		});

		// A null parent means layout params from the root of the inflated layout are not applied.
		shareView = View.inflate(this, R.layout.tb, null);

		ImageView avatarIv = shareView.findViewById(R.id.wp);
		rewardView = shareView.findViewById(R.id.dl);
		subtitleView = shareView.findViewById(R.id.il);
		qrCodeView = shareView.findViewById(R.id.sk);
		TextView blindBoxNickTV = shareView.findViewById(R.id.af4);
		TextView blindBoxNameTV = shareView.findViewById(R.id.k7);

		blindBoxNickTV.setText(App.myAccount.data.getNick());
		// "已收集" reads "Collected", followed by the series name.
		blindBoxNameTV.setText("已收集" + boxItem.getSeriesName());

		ImageUtil.loadRoundImg(avatarIv, App.myAccount.getData().avatar);

		RecyclerView rv = shareView.findViewById(R.id.amq);
		captureView = shareView.findViewById(R.id.top);
		try {
			// Three columns match the padding in getAllCollect, so the last row is always full.
			rv.setLayoutManager(new GridLayoutManager(this, 3));
			rv.setAdapter(new BaseQuickAdapter<BoxHouseItemEntity, BaseViewHolder>(R.layout.ev, getAllCollect()) {

				@Override
				protected void convert( BaseViewHolder holder, BoxHouseItemEntity info) {

					ImageView bgIv = holder.getView(R.id.a13);

					//三个背景图轮流显示
					if (holder.getAdapterPosition() % 3 == 0) {
						bgIv.setBackgroundResource(R.drawable.y4);
					} else if (holder.getAdapterPosition() % 3 == 1) {
						bgIv.setBackgroundResource(R.drawable.y2);
					} else if (holder.getAdapterPosition() % 3 == 2) {
						bgIv.setBackgroundResource(R.drawable.y3);
					}

					// Blank padding entries keep only their cycling background and skip the title,
					// filter and picture.
					if (TextUtils.isEmpty(info.getPic()) && TextUtils.isEmpty(info.getGoodsName())) {
						return;
					}

					holder.setText(R.id.title, info.getGoodsName())
							.setGone(R.id.bl7, info.getIsSpecial() == 1)
							.setTextColor(R.id.title, info.getIsCollect() == 1 ? Color.parseColor("#000000") :
									Color.parseColor("#666666"));

					ImageView iv = holder.getView(R.id.dm);

					if (info.getIsCollect() == 1) {
						iv.setColorFilter(null);
					} else {
						ColorMatrix matrix = new ColorMatrix();
						matrix.setSaturation(0);
						ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
						iv.setColorFilter(filter);
					}

					ImageUtil.loadRoundImg(iv, info.getPic());
				}
			});
		} catch (Exception e) {
			e.printStackTrace();
		}

		//测量
		shareView.measure(shareView.getMeasuredWidth(), shareView.getMeasuredHeight());
		//设置本身的位置
		shareView.layout(0, 0, shareView.getMeasuredWidth(), shareView.getMeasuredHeight());

		// Only a reply with code 200 and non-null data goes on to the mini-program code. Any other
		// reply renders the preview right away without waiting for a code image.
		App.retrofit.create(IWawaMVP.Model.class)
				.requestAccess_token(App.myAccount.data.sid, "", "0")
				.enqueue(new NetCallback<BaseEntity<AppletSharingEntity>>(new BaseCallBack<BaseEntity<AppletSharingEntity>>() {
					@Override
					public void onResult(BaseEntity<AppletSharingEntity> response, int nTag) {
						if(response != null && response.getCode() == 200 && response.data != null){
							// The scene value carries its own quotes, so it drops into the JSON as
							// a string. With user_id 42 the JSON becomes
							// {"scene":"appShare&0&42","page":"pages/home/main"}.
							String scene = "\"appShare" + "&" + "0" + "&" + App.myAccount.data.user_id + "\"";
							// 拼接json字符串
							String jsonString = "{\"scene\":" + scene + ",\"page\":" + "\"pages/home/main\"}";
							// The code image is not returned here. generatePreview runs once one
							// of the onEventMainThread handlers receives the posted result.
							ShareMiniProgramUtitls.requestMiniCode(BlindBoxHouseShareActivity.this,
									response.data.getAccess_token(),
									jsonString);

							// "##.##" keeps at most two decimals and drops trailing zeros, and
							// HALF_DOWN rounds exact ties down. For example, 5.0 prints as "5" and
							// 0.125 as "0.12".
							DecimalFormat decimalFormat = new DecimalFormat("##.##");
							decimalFormat.setRoundingMode(RoundingMode.HALF_DOWN);
							// The message asks the user to invite one friend to download and log
							// in, naming the cash reward. Html.fromHtml turns the font tags into
							// pink spans around the numbers.
							detail.setText(Html.fromHtml("邀请 <font color=\"#FF6198\">1</font> 名好友下载登录 App<br/>即可获得 <font color=\"#FF6198\">" + decimalFormat.format(Double.parseDouble(response.data.getExtra())) + "</font> 元奖励"));
							rewardView.setText("领券拆盒 " + response.data.getRewardNum() + "元新人礼");
						} else {
							generatePreview();
						}
					}
				}));
	}

	@Override
	protected int getContentView() {
		return R.layout.bz;
	}

	/**
	 * Renders with whatever the QR view currently shows, since this handler sets no image.
	 */
	public void onEventMainThread(ShareMiniProgramUtitls utitls) {
		generatePreview();
	}

	/**
	 * Any Bitmap posted to the bus lands here and becomes the QR image before rendering.
	 */
	public void onEventMainThread(Bitmap bitmap) {
		qrCodeView.setImageBitmap(bitmap);
		generatePreview();
	}

	private void generatePreview() {

		// Rendering runs 1500 ms later on the main thread. Images that have not finished loading
		// by then are missing from both bitmaps.
		previewIv.postDelayed(new Runnable() {
			@Override
			public void run() {

				// The three views are passed to hideView before captureView is drawn and to
				// showView right after, so the share bitmap below is drawn with them restored.
				if (previewBitmap == null && shareView != null) {
					hideView(qrCodeView, subtitleView, rewardView);
					int width = shareView.getMeasuredWidth();
					int height = shareView.getMeasuredHeight();
					previewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

					Canvas canvas = new Canvas(previewBitmap);
					// A scale of 1 leaves the canvas unchanged, so the preview keeps the measured
					// size pixel for pixel.
					canvas.scale(1f, 1f);
					//这一步是关键，将view重新绘制到新的画布中（自己之前的画布已经和控件建立了联系，需要重新生成一个新的画布，以便后续的bitmap拼接）
					captureView.draw(canvas);
					previewIv.setImageBitmap(previewBitmap);
					showView(qrCodeView, subtitleView, rewardView);

				}

				if (shareBitmap == null && shareView != null) {
					int width = shareView.getMeasuredWidth();
					int height = shareView.getMeasuredHeight();
					//分享图宽度不超过750，高度按比例缩放
					final int reqWidth = 750;
					// Width is capped at 750 and height keeps the ratio with integer division. A
					// 1080x1920 view gives 750 and 750*1920/1080 = 1333, drawn at a scale of about
					// 0.694; a view 750 px wide or narrower keeps a scale of 1.
					int realWidth = Math.min(width, reqWidth);
					int reqHeight = (realWidth * height / width);
					shareBitmap = Bitmap.createBitmap(realWidth, reqHeight, Bitmap.Config.ARGB_8888);

					Canvas canvas = new Canvas(shareBitmap);
					float offset = realWidth == width ? 1 : (realWidth / (float) width);
					canvas.scale(offset, offset);
					//这一步是关键，将view重新绘制到新的画布中（自己之前的画布已经和控件建立了联系，需要重新生成一个新的画布，以便后续的bitmap拼接）
					shareView.draw(canvas);
				}

				// Runs even when both bitmaps already exist, so every trigger ends the loading
				// indicator.
				dismissLoadingProgress();

			}
		}, 1500);
	}

	static class UploadedImageShareCallback implements IUploadCallback {
		int platform;
		ShareParams params;
		BlindBoxHouseShareActivity activity;

		@Override
		public void onComplete(String url) {

			String imageUrl = App.LOADIMAGE_URL + url;
			params.setImageUrl(imageUrl);
			ShareManager.getInstance().share(
					platform == 500 ? ShareManager.SharePlatform.qq : ShareManager.SharePlatform.qzone,
					activity,
					params);
			LogUtil.e("----onComplete----" + url);
		}

		@Override
		public void onUploadFail(int code) {
			LogUtil.e("----onUploadFail----");
		}
	}
}
