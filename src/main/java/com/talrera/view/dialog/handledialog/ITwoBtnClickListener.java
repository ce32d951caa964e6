package com.talrera.view.dialog.handledialog;

/**
 * Receives the taps on the two buttons of a {@link SuccessFailDialog}, with the dialog's type
 * (or the action the right button stands for) and the dialog itself.
 */
public interface ITwoBtnClickListener {

    void onClickLeftBtn(int type, SuccessFailDialog dialog);

    void onCLickRightBtn(int type, SuccessFailDialog dialog);
}
