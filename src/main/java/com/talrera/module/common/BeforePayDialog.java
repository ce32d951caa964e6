/*
 * Lets the user pick a spec and a quantity for a mall item, then hands the choice to a RequestPay
 * callback to buy, to add it (addCard) or to set a sale reminder. newInstance and the setters fill
 * goodsInfo, the extra specs, the two mode flags and the preselected id. onCreateView then runs
 * initViews, which puts goodsInfo itself in front of the specs as tag 0, builds one tag per spec
 * and ends by tapping the preselected tag. Each tag tap replaces goodsInfo with a copy of that
 * spec, so refreshGoodsInfo, refreshQuantityLimit and every button handler read the spec selected
 * last. The plus and minus buttons, the edit field and the callbacks all share quantity.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.ExposedDialogFragment;

import com.alibaba.fastjson.JSON;
import com.leyi.manghe.R;
import com.talrera.bean.MallDetailsEntity;
import com.talrera.module.common.adapter.MyTagAdaoter;
import com.talrera.service.LogService;
import com.talrera.util.FormatUtils;
import com.talrera.util.LogUtil;
import com.talrera.util.ToastUtil;
import com.talrera.util.image.ImageUtil;
import com.talrera.view.RMBTextView;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Purchase dialog for choosing a spec and quantity. All state arrives through setters, not the
 * arguments Bundle. goodsInfo must be set before the view is created; without it, as after a
 * recreation, the dialog closes itself.
 */
public class BeforePayDialog extends ExposedDialogFragment {
    /**
     * Starts as the main item. After any tag tap it is a JSON copy of the chosen spec, so every
     * later read sees the selected spec.
     */
    private MallDetailsEntity goodsInfo;
    /**
     * May stay null: every callback call is guarded by a null check.
     */
    private RequestPay requestPay;

    private ImageView goodsImage;
    private TextView goodsNameView;
    private RMBTextView priceView;
    private TextView selectedSpecView;
    private TextView inventoryView;
    private TextView addCardButton;
    private TextView quantityAddButton;
    private TextView buyButton;
    private View cardDividerView;
    private TextView reserveButton;
    private TagFlowLayout tagFlowLayout;
    private View addCardView;
    /**
     * Amount shown in the edit field and passed to the callbacks. Each tag switch resets it to 1.
     */
    private int quantity = 1;
    /**
     * goodsId of the spec to preselect. If no entry matches, tag 0 (the main item) is selected.
     */
    private String selGoodsId;
    /**
     * When set, the add button is shown next to buy.
     */
    private boolean choose = false;
    /**
     * When set, the add button replaces buy.
     */
    private boolean card = false;

    //mall detail规格
    private List<MallDetailsEntity.MallGoodsRelevanceBean> mallGoodsRelevances = new ArrayList<>();

    /**
     * The arguments Bundle stays empty and requestPay is not set here, so the caller must still
     * call setRequestPay. The spec entries are copied into the dialog's own list.
     */
    public static BeforePayDialog newInstance(MallDetailsEntity goodsInfo, List<MallDetailsEntity.MallGoodsRelevanceBean> mallGoodsRelevances, boolean choose, boolean card, String selGoodsId) {

        Bundle args = new Bundle();
        BeforePayDialog fragment = new BeforePayDialog();
        fragment.setArguments(args);
        fragment.setMallGoodsRelevances(mallGoodsRelevances);
        fragment.setGoodsInfo(goodsInfo);
        fragment.setChoose(choose);
        fragment.setCard(card);
        fragment.setSelGoodsId(selGoodsId);
        return fragment;
    }

    /**
     * @param isTagSwitch 是否是切换TagFlow后调用的
     */
    private void refreshQuantityLimit(boolean isTagSwitch) {
        // 库存是否充足
        int inventoryAllowBuy = goodsInfo.getInventory();
        // The cap starts at the stock. For a special offer with a per-user limit, the cap is the
        // smaller of specialNum and userSpecialNum; otherwise it is whichever of the two applies.
        // For example, specialNum 5 and userSpecialNum 2 give a cap of 2.
        if (goodsInfo.isSpecialOffer > 0 && goodsInfo.getUserSpecialNum() > 0) {
            inventoryAllowBuy = Math.min(goodsInfo.specialNum, goodsInfo.getUserSpecialNum());
        } else if (goodsInfo.isSpecialOffer > 0) {
            inventoryAllowBuy = goodsInfo.specialNum;
        } else if (goodsInfo.getUserSpecialNum() > 0) {
            inventoryAllowBuy = goodsInfo.getUserSpecialNum();
        }

        // The sold-out toast appears only after a tag switch. Otherwise, reaching the cap disables
        // plus and shows the cap in a toast. With a cap of 2, quantity 1 keeps plus enabled, and
        // the next plus makes it 2, so 2 >= 2 disables it.
        if (goodsInfo.getInventory() <= 0 && isTagSwitch) {
            ToastUtil.showToast(getContext(), "该款式已售罄");
            quantityAddButton.setEnabled(false);
        } else if (quantity >= inventoryAllowBuy) {
            ToastUtil.showToast(getContext(), String.format("该商品仅剩%d个库存", inventoryAllowBuy));
            quantityAddButton.setEnabled(false);
        } else {
            quantityAddButton.setEnabled(true);
        }
    }

    /**
     * Wires all views and listeners and selects a tag at the very end, because that simulated tap
     * needs the listeners and quantity state set up first. Each run puts another copy of goodsInfo
     * at index 0, so it should run once per instance.
     */
    private void initViews(View view) {
        setCanceledOnTouchOutside(true);
        addCardView = view.findViewById(R.id.bj4);
        goodsImage = view.findViewById(R.id.a4f);
        goodsNameView = view.findViewById(R.id.b4x);
        priceView = view.findViewById(R.id.b4w);
        selectedSpecView = view.findViewById(R.id.bcf);
        inventoryView = view.findViewById(R.id.be3);
        addCardButton = view.findViewById(R.id.axh);
        TextView quantityMinusButton = view.findViewById(R.id.b6t);
        quantityAddButton = view.findViewById(R.id.axg);
        buyButton = view.findViewById(R.id.azu);
        cardDividerView = view.findViewById(R.id.uk);
        reserveButton =  view.findViewById(R.id.bbj);
        tagFlowLayout = view.findViewById(R.id.au0);
        EditText quantityEdit = view.findViewById(R.id.s2);
        addCardView.setOnClickListener(BeforePayDialog::ignoreClick);
        reserveButton.setOnClickListener(this::reserveGoods);

        // The main item is round-tripped through JSON into the spec bean type, with fields matched
        // by name, so it can sit in the same list as the specs.
        MallDetailsEntity.MallGoodsRelevanceBean mGoods =
                JSON.parseObject(JSON.toJSONString(goodsInfo), MallDetailsEntity.MallGoodsRelevanceBean.class);
        // With the main item at index 0, tag positions equal list indexes.
        mallGoodsRelevances.add(0, mGoods);

        List<String> tags = new ArrayList<>();
        for (int i = 0; i < mallGoodsRelevances.size(); i++) {
            MallDetailsEntity.MallGoodsRelevanceBean bean = mallGoodsRelevances.get(i);
            // The label is the spec's format, plus a sold-out suffix when its stock is 0 or less.
            tags.add(String.format("%s%s", bean.getFormat(), bean.getInventory() <= 0 ? "(已售罄)" : ""));
        }

        MyTagAdaoter adapter = new MyTagAdaoter(tags, getContext());
        tagFlowLayout.setAdapter(adapter);
        tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {

                // The chosen spec is turned back into a MallDetailsEntity through JSON, so any
                // entity field the spec bean lacks is left at its default in the new goodsInfo.
                MallDetailsEntity selectedGoodsInfo = JSON.parseObject(JSON.toJSONString(mallGoodsRelevances.get(position)), MallDetailsEntity.class);
                goodsInfo = selectedGoodsInfo;
                refreshGoodsInfo();
                selectedSpecView.setText(getString(R.string.pj, tags.get(position)));
                // Every switch starts again from 1 with minus disabled. refreshQuantityLimit then
                // decides on plus, and only after that does the callback receive the new spec and
                // quantity.
                quantity = 1;
                quantityEdit.setText(String.valueOf(quantity));
                quantityMinusButton.setEnabled(false);
                refreshQuantityLimit(true);
                if (requestPay != null) {
                    requestPay.switchChange(goodsInfo, quantity);
                }
                LogUtil.i(String.format("tagSwitch：选了 position=%d, %s", position, tags.get(position)));
                return true;
            }
        });

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty or non-numeric field counts as 0. cnt only gates the
                // action; the amount passed on is the quantity field.
                int cnt = parseCount(quantityEdit.getText().toString());
                if (cnt <= 0) {
                    return;
                }
                int inventory = goodsInfo.getInventory();
                if (inventory <= 0) {
                    ToastUtil.showToast(getContext(), "商品已售罄");
                    return;
                }
                if (requestPay != null) {
                    // The analytics event is sent only when a callback exists to take the
                    // purchase.
                    MobclickAgent.onEvent(getContext(), "goods_bug");
                    StringBuffer sf = new StringBuffer();
                    LogUtil.i(sf
                            .append("选中的是：" + goodsInfo.getFormat())
                            .append(" - 名称：" + goodsInfo.getGoodsName())
                            .append(" - 数量：" + quantity)
                            .toString(), true);
                    // Unlike the add button, buying leaves the dialog open.
                    if (requestPay != null) requestPay.pay(goodsInfo, quantity);
                }

            }
        });
        addCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike buy, a zero or unreadable amount shows a toast here. The dialog closes
                // before the callback runs, and it closes even when no callback is set.
                int cnt = parseCount(quantityEdit.getText().toString());
                if (cnt <= 0) {
                    ToastUtil.showToast(getContext(), "数量不能为0");
                    return;
                }
                dismissAllowingStateLoss();
                if (requestPay != null) requestPay.addCard(goodsInfo, quantity);
            }
        });

        // Sets the first button layout. choose shows add together with buy. card shows add alone
        // and hides the divider. Otherwise add follows haveBox == 1. refreshGoodsInfo computes
        // this again on every tag tap.
        if (choose) {
            addCardButton.setVisibility(View.VISIBLE);
        } else if (card) {
            addCardButton.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.GONE);
            hideView(cardDividerView);
        } else {
            if (goodsInfo.getHaveBox() == 1) {
                addCardButton.setVisibility(View.VISIBLE);
            } else {
                addCardButton.setVisibility(View.GONE);
            }
        }

        //判断购买按钮能否购买
        if (goodsInfo.getIsAsh() == 1) {
            buyButton.setEnabled(false);
        } else {
            buyButton.setEnabled(true);
        }

        // 是否是 特价商品
        boolean isZeroSpecial = goodsInfo.isSpecialOffer == 1 && (goodsInfo.specialNum == 0 || goodsInfo.getUserSpecialNum() == 0);
        // 是抽到的的 就让规格为当前购买数量为0，如果能买就让购买数量为1
        if (isZeroSpecial) {
            quantity = 0;
        }
        //是否为预约开售类型
        if (goodsInfo.saleTime > (System.currentTimeMillis() / 1000)) {
            reserveButton.setVisibility(View.VISIBLE);
            buyButton.setVisibility(View.GONE);
            if (goodsInfo.isSaleRemind == 1) {
                reserveButton.setText("已预约\n" + FormatUtils.transformToDateM_DHM(goodsInfo.saleTime * 1000L) + "开售");
                reserveButton.setSelected(false);
            } else {
                reserveButton.setText("预约开售提醒\n" + FormatUtils.transformToDateM_DHM(goodsInfo.saleTime * 1000L) + "开售");
                reserveButton.setSelected(true);
            }
        } else {
            reserveButton.setVisibility(View.GONE);
            buyButton.setVisibility(View.VISIBLE);
        }

        if (quantity <= 1) {
            quantityMinusButton.setEnabled(false);
        }
        quantityEdit.setText(String.valueOf(quantity));
        // Minus disables itself once quantity reaches 1, so it never goes lower. The cap is then
        // checked again, so plus can be enabled again.
        quantityMinusButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quantity--;
                quantityEdit.setText(String.valueOf(quantity));
                if (quantity <= 1) {
                    quantityMinusButton.setEnabled(false);
                }

                refreshQuantityLimit(false);
            }
        });
        // Plus refuses outright for a special offer with zero stock. Otherwise it increments first
        // and then checks the cap against the new value. With a cap of 3 and quantity 2, quantity
        // becomes 3, and 3 >= 3 disables plus with a toast.
        quantityAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isSpecialOffer = goodsInfo.isSpecialOffer == 1;
                int specialNum = goodsInfo.specialNum;
                int userSpecialNum = goodsInfo.getUserSpecialNum();
                if (isSpecialOffer && (specialNum == 0 || userSpecialNum == 0)) {
                    ToastUtil.showToastLong(getContext(), "该商品暂无库存");
                    return;
                }
                quantity++;
                if (quantity > 1 && !quantityMinusButton.isEnabled()) {
                    quantityMinusButton.setEnabled(true);
                }
                refreshQuantityLimit(false);
                quantityEdit.setText(String.valueOf(quantity));
            }
        });

        // Looks for the spec whose goodsId matches selGoodsId. With no match, selPos stays 0, the
        // main item.
        int selPos = 0;
        for (int i = 0; i < mallGoodsRelevances.size(); i++) {
            MallDetailsEntity.MallGoodsRelevanceBean rb = mallGoodsRelevances.get(i);
            if (TextUtils.equals(rb.getGoodsId(), selGoodsId)) {
                selPos = i;
                break;
            }
        }

        // Simulates a tap on the preselected tag, so the tag listener sets goodsInfo, the spec
        // label, the quantity and the limits exactly as a user tap would.
        tagFlowLayout.getChildAt(selPos).performClick();
    }

    /**
     * Clears the selected look first. With a callback, an item already reserved only shows a
     * toast; otherwise goReserve receives the sale time, the goods id and 0, and the dialog
     * closes. Without a callback, only the look changes.
     */
    private void reserveGoods(View view) {
        reserveButton.setSelected(false);
        if (requestPay != null) {
            if (goodsInfo.isSaleRemind == 1) {
                ToastUtil.showToast(getContext(), "已预约，请耐心等候");
                return;
            }
            requestPay.goReserve(goodsInfo.saleTime, goodsInfo.getGoodsId(), 0);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Repaints everything from the current goodsInfo. Because it runs on every tag tap, it sets
     * each button's state afresh instead of relying on earlier values.
     */
    private void refreshGoodsInfo() {
        if (goodsInfo != null) {
            ImageUtil.loadImg(goodsImage, goodsInfo.getTitlePic());
            goodsNameView.setText(goodsInfo.getGoodsName());
            priceView.setCustomizeText(getString(R.string.mt, goodsInfo.getSpecialPrice()));

            // 库存
            String inventoryString = goodsInfo.getInventory() >= 9999 ? "库存充足" : String.valueOf(goodsInfo.getInventory());
            inventoryView.setText(getString(R.string.pi, inventoryString));

            buyButton.setEnabled(true);

            //判断购买按钮能否购买
            if (goodsInfo.getIsAsh() == 1) {
                buyButton.setEnabled(false);
            } else {
                buyButton.setEnabled(true);
            }

            // Stock decides buy's final enabled state and label: 0 or less shows sold out and
            // disables it, while any positive stock enables it.
            if (goodsInfo.getInventory() <= 0) {
                buyButton.setEnabled(false);
                buyButton.setText("已售罄");
            } else {
                buyButton.setText("立即购买");
                buyButton.setEnabled(true);
            }

            //时间判断展示
            if (goodsInfo.saleTime > (System.currentTimeMillis() / 1000)) {
                reserveButton.setVisibility(View.VISIBLE);
                buyButton.setVisibility(View.GONE);
                if (goodsInfo.isSaleRemind == 1) {
                    reserveButton.setText("已预约\n" + FormatUtils.transformToDateM_DHM(goodsInfo.saleTime * 1000L) + "开售");
                    reserveButton.setSelected(false);
                } else {
                    reserveButton.setText("预约开售提醒\n" + FormatUtils.transformToDateM_DHM(goodsInfo.saleTime * 1000L) + "开售");
                    reserveButton.setSelected(true);
                }
            } else {
                reserveButton.setVisibility(View.GONE);
                buyButton.setVisibility(View.VISIBLE);
            }
            // Here card is checked before choose: card shows add alone, choose shows add with buy,
            // and otherwise haveBox decides.
            if (card) {
                addCardButton.setVisibility(View.VISIBLE);
                buyButton.setVisibility(View.GONE);
            } else if (choose) {
                addCardButton.setVisibility(View.VISIBLE);
            } else if (card) {
                addCardButton.setVisibility(View.VISIBLE);
                buyButton.setVisibility(View.GONE);
            } else if (goodsInfo.getHaveBox() == 1) {
                addCardButton.setVisibility(View.VISIBLE);
            } else {
                addCardButton.setVisibility(View.GONE);
            }

            // A deposit item shows the deposit amount with a deposit suffix in place of the price,
            // hides add and relabels buy. This runs last, so it overrides the label set above.
            if (goodsInfo.getIsDeposit() == 1) {
                priceView.setCustomizeText(FormatUtils.getTwoDecimal(goodsInfo.getDeposit()));
                priceView.append("（定金）");
                addCardButton.setVisibility(View.GONE);
                buyButton.setText("立即支付定金");
            }
        } else {
            // With no goodsInfo, buy is disabled and the case is written to the log service.
            buyButton.setEnabled(false);
            LogService.writeLog(getContext(), "直购选择弹窗的mGoodsInfo为null");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.g6);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ed, container, false);
        // Returns the inflated view without wiring it, so no listener ever reads a null goodsInfo.
        if (goodsInfo == null) {
            dismissAllowingStateLoss();
            return view;
        }
        initViews(view);
        return view;
    }

    /**
     * Appends instead of replacing, and a null list adds nothing, so repeated calls add up.
     */
    public void setMallGoodsRelevances(List<MallDetailsEntity.MallGoodsRelevanceBean> relevances) {
        if (relevances != null) {
            for (MallDetailsEntity.MallGoodsRelevanceBean bean : relevances) {
                mallGoodsRelevances.add(bean);
            }
        }
    }

    /**
     * Integer.parseInt throws on empty, non-numeric or out-of-range text, and all of these become
     * 0. So "" gives 0, "12" gives 12, and "-3" gives -3, which both callers treat as not
     * positive.
     */
    private static int parseCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // consumes clicks so they don't reach the views below
    private static void ignoreClick(View view) {

    }

    public void setCard(boolean card) {
        this.card = card;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public void setGoodsInfo(MallDetailsEntity goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    /**
     * Without it, buy and reserve do nothing past their local checks, and add only closes the
     * dialog.
     */
    public void setRequestPay(RequestPay requestPay) {
        this.requestPay = requestPay;
    }

    public void setSelGoodsId(String selGoodsId) {
        this.selGoodsId = selGoodsId;
    }

    /**
     * pay, addCard and switchChange receive the selected spec and the current quantity. goReserve
     * receives the sale time in seconds and the goods id.
     */
    public interface RequestPay {
        void addCard(MallDetailsEntity goods_info, int number);

        void goReserve(long saleTime, String goodsId, int inventory);

        void pay(MallDetailsEntity goodsInfo, int quantity);

        void switchChange(MallDetailsEntity goodsInfo, int quantity);
    }
}
