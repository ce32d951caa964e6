/*
 * Converts gold into lebi. On start the screen loads the gold balance. Each edit of the input
 * field updates goldInput and shows a tenth of it as lebi. The convert button checks the input
 * against a minimum of 10 and the loaded balance, then sends one request at a time. goldBalance
 * and goldInput are shared by the text callback, the click handler and both network callbacks. A
 * successful conversion replaces the balance with the server's value and clears the field. Both
 * back routes finish with RESULT_OK.
 */
package com.talrera.module.coin.buycoin;

import android.graphics.Color;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.math.BigInteger;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;
import com.talrera.util.ToastUtil;
import com.talrera.view.TitleBar;

public class GoldConvertActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.bfr)
    TextView tvTotal;
    @BindView(R.id.b0g)
    TextView tvChangeTip;
    @BindView(R.id.sx)
    EditText etGold;
    @BindView(R.id.b6q)
    TextView tvLebi;
    @BindView(R.id.b0f)
    TextView tvChange;
    @BindView(R.id.avl)
    TitleBar titleBar;

    /**
     * The balance is kept as a string and parsed at each submit. It stays "0" until loadTotalGold
     * answers, so until then any valid amount is rejected as exceeding it.
     */
    private String goldBalance = "0"; //总金币数
    /**
     * Holds the trimmed field text, which is empty when nothing is entered; every check and the
     * lebi display read it.
     */
    private String goldInput; //金币输入

    /**
     * Set when a conversion is sent and cleared in its callback, so taps during a pending request
     * do nothing.
     */
    private boolean submitting;

    @OnTextChanged(value = R.id.sx, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable s) {
        goldInput = s.toString().trim();
        if (!TextUtils.isEmpty(goldInput)) {
            // The field holds digits only, of any length; anything above the cap becomes it. The
            // setText call re-enters this method with the capped value, which passes the check, so
            // it runs only once more.
            if (new BigInteger(goldInput).compareTo(BigInteger.valueOf(99990))>0){
                goldInput = String.valueOf(99990);
                etGold.setText(goldInput);
            }
            // Keeps the cursor after the last digit, also after the capped value is written back.
            etGold.setSelection(goldInput.length());
        }
        refreshLebi();
    }

    private void refreshLebi() {
        // Integer division drops the remainder, so 95 gold shows 9 and empty input shows 0. The
        // cap keeps the parsed value within int range.
        int lebi = Integer.parseInt(TextUtils.isEmpty(goldInput) ? "0" : goldInput) / 10;
        tvLebi.setText("" + lebi);
    }

    @Override
    protected int getContentView() {
        return R.layout.ag;
    }

    @Override
    protected void initData() {
        titleBar.setTitle(getString(R.string.g7));
        titleBar.setLeftClickListener(this);
        String tips = getString(R.string.h1);
        SpannableString ss = new SpannableString(tips);
        // setSpan needs a start of 0 or more, so string h1 must contain '('. Text from that
        // character to the end gets the colour span.
        int pos =tips.indexOf("(");
        ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), (pos),
                tips.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tvChangeTip.setText(ss);
        loadTotalGold();

    }

    @Override
    public void onBackPressed() {
        // The result is OK whether or not a conversion happened. The title bar's left button also
        // reaches here, through onClick.
        setResult(RESULT_OK);
        finish();
    }

    @OnClick(R.id.b0f)
    public void onViewClicked() {

        if (TextUtils.isEmpty(goldInput)) {
            ToastUtil.showToast(this, getString(R.string.g8));
            return;
        }
        // Parsing cannot overflow here because the text callback caps the input at 99990.
        int gold = Integer.parseInt(goldInput);
        if (gold < 10) {//兑换乐币不能低于10金币
            ToastUtil.showToast(this, getString(R.string.g9));
            return;
        }
        // The amount is compared with the last balance received from the server, not a live value.
        if (gold > Integer.parseInt(goldBalance)) {//金币余额不足
            ToastUtil.showToast(this, getString(R.string.g_));
            return;
        }
        if (!submitting) {
            submitting = true;
            // A new service is created from App.economicRetrofit on each submit. The session id
            // comes from App.myAccount.
            GoldConvertModel model = App.economicRetrofit.create(GoldConvertModel.class);
            model.changeGold(App.myAccount.data.sid, goldInput)
                    .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<GoldConvertInfo>>() {
                        @Override
                        public void onResult(BaseEntity<GoldConvertInfo> result, int sessionid) {
                            // The flag is cleared before the result is checked, so a rejected
                            // request still allows a retry.
                            submitting = false;
                            if (result!=null){
                                // A non-200 code shows the server message. A 200 with null data
                                // changes nothing.
                                if (result.code!=200){
                                    ToastUtil.showToast(GoldConvertActivity.this, result.msg);
                                }else{
                                    GoldConvertInfo data = result.data;
                                    if (data != null) {
                                        String gold = data.getGold();
                                        // The server's new balance replaces the local one, so the
                                        // next check uses it.
                                        goldBalance = gold;
                                        tvTotal.setText(getString(R.string.gd, gold));
                                        ToastUtil.showToast(GoldConvertActivity.this, getString(R.string.ga));
                                        goldInput = "";
                                        // Clearing the field fires the text callback again, which
                                        // empties goldInput and resets the lebi display to 0.
                                        etGold.setText(goldInput);
                                    }
                                }

                            }
                        }
                    }));
        }
    }

    @Override
    public void onClick(View v) {
        onBackPressed();
    }

    /**
     * Called once, from initData. Its result only fills goldBalance and the total label; a non-200
     * code shows the server message.
     */
    private void loadTotalGold() {
        GoldConvertModel model = App.economicRetrofit.create(GoldConvertModel.class);
        model.queryDMGold(App.myAccount.data.sid)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseEntity<GoldConvertInfo>>() {
                    @Override
                    public void onResult(BaseEntity<GoldConvertInfo> result, int sessionid) {
                        if (result!=null){
                            if (result.code!=200){
                                ToastUtil.showToast(GoldConvertActivity.this, result.msg);
                            }else{
                                GoldConvertInfo data = result.data;
                                if (data != null) {
                                    goldBalance = data.getGold();
                                    tvTotal.setText(getString(R.string.gd, goldBalance));
                                }
                            }
                        }
                    }
                }));
    }
}
