package com.talrera.module.main;

import com.talrera.util.DialogUtils;
import com.talrera.view.dialog.EasyDialog;

class WebViewFragment$4 implements DialogUtils.IDialogSelect{
    WebViewFragment fragment;

    @Override
    public void onSelected(EasyDialog easyDialog, int index) {
        fragment.mWebView.loadUrl("javascript:app.share()");
        easyDialog.dismissDialog();
    }
}
