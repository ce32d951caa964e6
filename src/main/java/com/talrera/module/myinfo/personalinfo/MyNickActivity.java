/*
 * Screen for editing the nickname. It receives the current nickname through the "nick" extra,
 * enables the save button only while the field has text, and keeps the trimmed text in newNick
 * through a bound text-change callback. On save it rejects empty names, lengths outside 2–25 and
 * names containing a cached sensitive word. An unchanged name is returned at once, without a
 * request. Otherwise it sends a modifyNick request; on code 200 it updates App.myAccount, posts
 * the account on EventBus and returns the new nickname as the activity result.
 */
package com.talrera.module.myinfo.personalinfo;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.leyi.manghe.R;
import com.talrera.bean.BaseBean;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;
import com.talrera.util.ACache;
import com.talrera.util.ToastUtil;
import com.talrera.view.NewTitleBar;

import de.greenrobot.event.EventBus;

public class MyNickActivity extends BaseActivity {

    @BindView(R.id.t0)
    EditText etName;

    @BindView(R.id.avs)
    NewTitleBar titlebar;

    @BindView(R.id.fp)
    TextView bnSave;
    /**
     * oldNick comes from the launching intent and never changes. newNick is rewritten on every
     * edit, already trimmed.
     */
    private String oldNick, newNick;

    /**
     * Stays null when the cache has no entry, and the save check then skips the word filter.
     */
    private String[] sensitiveWords;

    private void loadSensitiveWords() {

        String string = ACache.get(App.mContext).getAsString("save_sensitive_world");
        if (!TextUtils.isEmpty(string)) {
            // Comma-separated list, for example "x,y" becomes ["x","y"]. String.split drops
            // trailing empty pieces.
            sensitiveWords = string.split(",");
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.ap;
    }

    @Override
    protected void initData() {
        titlebar.setTitle("昵称");
        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);
        oldNick = getIntent().getStringExtra("nick");
        if (!TextUtils.isEmpty(oldNick)) {
            // Setting the text fires the bound text callback, so newNick starts as the trimmed old
            // nickname. The selection puts the cursor after the last character.
            etName.setText(oldNick);
            etName.setSelection(etName.length());
        }

        loadSensitiveWords();


        // Registered after the initial setText, so it does not see that text. That is why the
        // button's starting state is set explicitly at the end of this method.
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Tests the raw untrimmed length. A field holding only spaces enables the button,
                // but newNick is then empty and the save is refused with a toast.
                if (s.length() > 0) {
                    bnSave.setEnabled(true);
                } else {
                    bnSave.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sets the initial enabled state for the text that setText placed in the field before the
        // watcher existed.
        if (etName.getText().toString().length() > 0) {
            bnSave.setEnabled(true);
        } else {
            bnSave.setEnabled(false);
        }

    }

    @OnClick(R.id.fp)
    public void onViewClicked() {
        if (TextUtils.isEmpty(newNick)) {
            ToastUtil.showToast(this, getString(R.string.o3));
            return;
        }

        // Counts UTF-16 chars: "ab" passes, while "a" or a 26-char name is refused.
        if (newNick.length() < 2 || newNick.length() > 25) {
            ToastUtil.showToast(this, getString(R.string.h5));
            return;
        }

        // Runs before the sensitive-word scan, so an unchanged name skips the network and still
        // returns RESULT_OK with the same nickname.
        if (TextUtils.equals(oldNick, newNick)) {
            Intent intent = new Intent();
            intent.putExtra("nick", newNick);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        if (sensitiveWords != null && sensitiveWords.length > 0) {
            for (int i = 0; i < sensitiveWords.length; i++) {
                // Substring test: a cached word "ab" rejects "xaby" as well as "ab".
                if (newNick.contains(sensitiveWords[i])) {
                    ToastUtil.showToast(this, "该昵称存在敏感词，不可使用哦～");
                    return;
                }
            }
        }

        showLoadingProgress();
        // The request is keyed by the account's sid, and the result arrives asynchronously through
        // BaseCallBack.onResult.
        App.retrofit.create(MyNickModel.class).modifyNick(App.myAccount.data.sid, newNick)
                .enqueue(new NetCallback<>(new BaseCallBack<BaseBean>() {
            @Override
            public void onResult(BaseBean loo, int code) {
                // A null response only closes the progress dialog, with no toast, and the screen
                // stays open.
                if (loo != null) {
                    dismissProgress();
                    if (loo.code == 200) {
                        // The local account is updated only after code 200. EventBus subscribers
                        // then receive the updated account object.
                        App.myAccount.data.setNick(newNick);
                        Intent intent = new Intent();
                        intent.putExtra("nick", newNick);
                        setResult(RESULT_OK, intent);
                        EventBus.getDefault().post(App.myAccount);

                        ToastUtil.showToast(MyNickActivity.this, "保存成功");
                        MyNickActivity.this.finish();
                    } else {
                        ToastUtil.showToast(MyNickActivity.this, loo.msg);
                    }

                } else {
                    dismissProgress();
                }
            }
        }));

    }

    /**
     * Bound in the ViewBinding to the onTextChanged callback despite its name, so newNick follows
     * each keystroke.
     */
    @OnTextChanged(value = R.id.t0, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void afterTextChanged(Editable editable) {
        newNick = editable.toString().trim();
    }
}
