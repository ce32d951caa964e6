/*
 * Binds each appeal problem to a row whose selector view a1c has two states: selected, from the
 * item's own isSelceted flag, and activated, when the item id equals the adapter's selectedId.
 * Only the row named "其他" can show the free-text EditText su, and only when one of those states is
 * on. That field is then filled from the item's saved text or from the adapter-wide otherContent.
 * setSelectedId and setOtherContent only store fields, so their values appear at the next bind.
 * Every bind of the "其他" row posts that EditText on the default EventBus.
 */
package com.talrera.module.appeal;

import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.leyi.manghe.R;

import de.greenrobot.event.EventBus;

import java.util.List;

public class AppealListAdapter extends BaseQuickAdapter<AppealListInfo, BaseViewHolder> {

    private List<AppealListInfo> appealList;

    private String otherContent;

    //选中某条问题
    private String selectedId;


    public AppealListAdapter(int layoutResId, @Nullable List<AppealListInfo> data) {
        super(layoutResId, data);
        // Kept so convert can compare a row position with the size of the list handed to the
        // constructor.
        this.appealList = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, AppealListInfo item) {
        helper.getView(R.id.a1c).setSelected(item.isSelceted);
        // With no selectedId no row is activated; otherwise only the row whose id matches is
        // activated.
        if (!TextUtils.isEmpty(selectedId)) {
            helper.getView(R.id.a1c).setActivated(TextUtils.equals(item.id, selectedId));
        } else {
            helper.getView(R.id.a1c).setActivated(false);
        }
        // View bi9 is made invisible (not gone) on the last position, e.g. position 4 when the
        // list has 5 items.
        if (helper.getLayoutPosition() == appealList.size() - 1) {
            helper.setVisible(R.id.bi9, false);
        } else {
            helper.setVisible(R.id.bi9, true);
        }
        helper.setText(R.id.b18, item.problem_name);
        if (helper.getView(R.id.a1c).isSelected() || helper.getView(R.id.a1c).isActivated()) {
            if (TextUtils.equals(item.problem_name, "其他")) {
                helper.setGone(R.id.su, true);
                //选中当前条目时强制赋值之前的值
                if (helper.getView(R.id.a1c).isSelected()) {
                    bindOtherContent(helper, item.other_content);
                } else if (helper.getView(R.id.a1c).isActivated()) {
                    bindOtherContent(helper, otherContent);
                }
            } else {
                helper.setGone(R.id.su, false);
            }
        } else {
            helper.setGone(R.id.su, false);
        }
        if (TextUtils.equals(item.problem_name, "其他")) {
            EditText editText = helper.getView(R.id.su);
            EventBus.getDefault().post(editText);
        }
    }

    /**
     * Non-empty content is written into the field and the field is locked against edits; empty
     * content leaves the current text in place and unlocks the field.
     */
    private void bindOtherContent(BaseViewHolder helper, String content) {
        EditText et = helper.getView(R.id.su);
        if (!TextUtils.isEmpty(content)) {
            et.setText(content);
            et.setEnabled(false);
        } else {
            et.setEnabled(true);
        }
    }

    public void setOtherContent(String otherContent) {
        this.otherContent = otherContent;
    }

    public void setSelectedId(String selectedId) {
        this.selectedId = selectedId;
    }
}
