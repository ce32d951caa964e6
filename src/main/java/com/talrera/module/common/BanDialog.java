/*
 * Shows an account ban notice built from the app name and the given name, with a button that opens
 * the customer-service page. newInstance stores the name both in the arguments and in a field.
 * When the dialog is cancelled, onCancel removes the cached account data, disconnects the IM
 * client and calls App.cleanBeforeKick.
 */
package com.talrera.module.common;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import com.leyi.manghe.R;
import com.talrera.module.app.App;
import com.talrera.net.im.IMClient;
import com.talrera.service.LogService;
import com.talrera.util.ACache;
import com.talrera.util.APPUtils;

public class BanDialog extends ExposedDialogFragment {

    private String name;

    /**
     * name is kept in a field and also in the arguments Bundle so it survives recreation.
     */
    public static BanDialog newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);

        BanDialog dialog = new BanDialog();
        dialog.setArguments(bundle);
        dialog.setName(name);
        return dialog;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cleanup runs only on cancel, not on a plain dismiss. Back reaches this through the key
        // listener, and the cached account entry is removed before the IM connection is closed and
        // the app state is cleared.
        ACache.get(App.mContext).remove("save_my_account_data");

        LogService.writeLog(App.mContext, "BanDialog(封号提示弹窗) onCancel disconnect");
        IMClient.disconnect();// 封号关闭im连接
        App.cleanBeforeKick();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the field is null, so the name is read back from the arguments; on a
        // fresh instance the value set by newInstance is kept.
        if (name == null && getArguments() != null) {
            name = getArguments().getString("name");
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g4);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setOnClickListener(null);
        TextView tv = view.findViewById(R.id.message);

        // The string resource is filled with the app name first and the banned name second; if no
        // name is available, null is passed in.
        tv.setText(getString(R.string.fe, getString(R.string.app_name), name));

        view.findViewById(R.id.ahd).setOnClickListener((v) -> {

            // The customer-service link is handed to APPUtils.dealUrl, which opens the page inside
            // the app.
            APPUtils.dealUrl(getContext(), "app://kefuPage");

        });
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Back is consumed and cancels the dialog, so the cleanup in onCancel runs.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes the back key, so the default handling does not also
                    // act on it.
                    dialog.cancel();
                    return true;
                }
                return false;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fz, container, false);
    }

    public void setName(String name) {
        this.name = name;
    }
}
