/*
 * Shows the signed-in user's saved delivery addresses fetched from the server and lets the user
 * add, edit or delete them, or pick one and hand it back to the caller. The int extra "enter"
 * chooses the mode: ENTER_ADDR returns a tapped row at once, ENTER_UPDATE_ADDRESS also shows the
 * address passed in and asks for confirmation first, and other values only manage the list.
 * initData builds the adapter over the shared addrs list, which queryAddress refills in place.
 * Each delete, and each add or edit that ends with RESULT_OK, reloads the whole list through
 * requestAddress.
 */
package com.talrera.module.dolls.dollsorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.leyi.manghe.R;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.db.Address;
import com.talrera.module.app.App;
import com.talrera.module.app.MsgEvent;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.ALDisplayMetricsManager;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.NewTitleBar;
import com.talrera.view.dialog.EasyDialog;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderAddrManagementActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.avs)
    NewTitleBar titlebar;
    @BindView(R.id.amx)
    RecyclerView rvAddr;
    @BindView(R.id.a_7)
    LinearLayout llEmpty;

    @BindView(R.id.b5p)
    TextView tv_info_2;
    @BindView(R.id.bfn)
    TextView tv_toname;
    @BindView(R.id.b_i)
    TextView tv_phone;
    @BindView(R.id.axk)
    TextView tv_address;

    /**
     * Keys of the extras placed in the result Intent when an address is picked.
     */
    public static final String TO_NAME = "to_name";
    public static final String PHONE = "phone";
    public static final String ADDR = "addr";
    public static final String ADDRESSID = "addressID";
    public static final String ADDRESSBEAN = "addressbean";

    /**
     * Possible values of the "enter" extra; the default 0 matches none of them, so tapping a row
     * body then does nothing.
     */
    public static final int ENTER_ADDR = 3001;
    public static final int ENTER_INFO = 3002;
    public static final int ENTER_UPDATE_ADDRESS = 3003;
    private int enter;

    @BindView(R.id.mm)
    View cons_info;

    /**
     * The same list instance is given to mAdapter, so it must be changed in place rather than
     * reassigned, or the adapter would keep rendering the old list.
     */
    private List<AddressEntity.DataBean.AddrsBean> addrs;
    private OrderAddrAdapter mAdapter;

    /**
     * Request codes for EditAddrActivity; both make onActivityResult reload the list.
     */
    public static final int REQUEST_NEW = 0;
    public static final int REQUEST_EDIT = 1;
    private Address address;

    /**
     * Swaps the list contents for rst, shows the empty-state layout when nothing is left, and
     * redraws every row.
     */
    private void queryAddress(List<AddressEntity.DataBean.AddrsBean> rst) {
        addrs.clear();
        addrs.addAll(rst);

        if(null != addrs && addrs.size() > 0) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Loads the current user's addresses; the Retrofit callback runs on the main thread, so it can
     * touch views directly.
     */
    private void requestAddress() {

        showLoadingProgress();

        IEditAddrModel iEditAddrModel = App.retrofit.create(IEditAddrModel.class);

        Call<AddressEntity> addrEntityObj = iEditAddrModel.requestUserAddress(App.myAccount.data.user_id);
        addrEntityObj.enqueue(new Callback<AddressEntity>() {
            @Override
            public void onResponse(Call<AddressEntity> call, Response<AddressEntity> response) {

                dismissLoadingProgress();

                AddressEntity address = null;

                // A missing body toasts a generic failure, and a code other than 200 toasts the
                // server's msg; in both cases the list on screen stays as it was.
                if (null == response || null == response.body()) {
                    ToastUtil.showToast(OrderAddrManagementActivity.this, "请求失败");
                    return;
                }

                if (response.body().getCode() != 200) {
                    ToastUtil.showToast(OrderAddrManagementActivity.this, response.body().getMsg());
                    return;
                }
                address = response.body();

                queryAddress(address.getData().getAddrs());
            }

            @Override
            public void onFailure(Call<AddressEntity> call, Throwable t) {
                dismissLoadingProgress();
                ToastUtil.showToast(OrderAddrManagementActivity.this, "无法连接，请检查网络");
            }
        });
    }

    /**
     * Deletes the row at position and reloads the list once the server answers, whatever the
     * answer's code.
     */
    private void requestDelAddr(int position) {

        // The bean is read before the call so that the id posted afterwards belongs to the deleted
        // row, even after addrs has been refilled.
        final AddressEntity.DataBean.AddrsBean bean = addrs.get(position);

        showLoadingProgress();
        IEditAddrModel iEditAddrModel = App.retrofit.create(IEditAddrModel.class);
        Call<BaseEntity> delEntityCall = iEditAddrModel.requestDelUserAddress(String.valueOf(bean.getId()));
        delEntityCall.enqueue(new Callback<BaseEntity>() {
            @Override
            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {

                dismissLoadingProgress();
                BaseEntity delEntity = response.body();
                if (delEntity != null) {
                    ToastUtil.showToast(OrderAddrManagementActivity.this, delEntity.msg);
                }

                // Reloading runs before the success check, so the list refreshes even when the
                // server refuses the delete.
                requestAddress();

                if (response.body() != null) {
                    // Only a code of 200 broadcasts event 2031 with the deleted id on the default
                    // EventBus.
                    if (response.body().code == 200) {
                        EventBus.getDefault().post(MsgEvent.obtain(2031, bean.getId()));
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseEntity> call, Throwable t) {
                dismissLoadingProgress();
                ToastUtil.showToast(OrderAddrManagementActivity.this, "无法连接，请检查网络");
            }
        });
    }

    /**
     * The mode is passed as the int extra "enter", which initData reads.
     */
    public static void start(Context context, int enter) {
        Intent intent = new Intent(context, OrderAddrManagementActivity.class);
        intent.putExtra("enter", enter);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        setStatusBarWordColor(false);

        titlebar.setCenterTextBold(true);
        titlebar.setTitleSize(20);
        titlebar.setTitle("收货地址");

        Intent intent = getIntent();
        // An address sent by the caller under "AddrsBean"; it fills the info panel only in
        // ENTER_UPDATE_ADDRESS mode and may be absent.
        AddressEntity.DataBean.AddrsBean addressBean = (AddressEntity.DataBean.AddrsBean) intent.getSerializableExtra("AddrsBean");
        // The title bar action opens an empty editor; a successful save comes back under
        // REQUEST_NEW.
        titlebar.addAction(new NewTitleBar.TextAction("添加地址") {
            @Override
            public void performAction(View view) {
                Intent intent = new Intent(OrderAddrManagementActivity.this, EditAddrActivity.class);
                startActivityForResult(intent, REQUEST_NEW);
            }
        });

        enter = getIntent().getIntExtra("enter", 0);
        if (enter == OrderAddrManagementActivity.ENTER_UPDATE_ADDRESS) {
            cons_info.setVisibility(View.VISIBLE);
            if (addressBean != null) {
                String address = APPUtils.getAddress(addressBean);
                tv_phone.setText(addressBean.getPhone());
                tv_toname.setText(addressBean.getToname());
                tv_address.setText(address);
            }
        } else {
            cons_info.setVisibility(View.GONE);
        }

        // The list and adapter must exist before requestAddress runs, since its callback refills
        // addrs and notifies mAdapter.
        addrs = new ArrayList<>();
        mAdapter = new OrderAddrAdapter(R.layout.nu, addrs);
        rvAddr.setLayoutManager(new LinearLayoutManager(this));
        mAdapter.setOnItemChildClickListener(this);
        rvAddr.setAdapter(mAdapter);
        rvAddr.addItemDecoration(new SpaceItemDecoration(13));

        requestAddress();
    }

    /**
     * Puts a fixed gap above every row, the first one included, and none on the other sides.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int mSpace;

        /**
         * space is converted once by dip2px, so getItemOffsets does no conversion per row.
         */
        public SpaceItemDecoration(int space) {
            mSpace = ALDisplayMetricsManager.dip2px(OrderAddrManagementActivity.this, space);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            outRect.top = mSpace;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.aq;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK reloads; a cancelled editor leaves the list as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_NEW:
                    requestAddress();
                    break;
                case REQUEST_EDIT:
                    requestAddress();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes addrs directly, because the adapter and this activity hold the same
        // list.
        final AddressEntity.DataBean.AddrsBean addrsBean = addrs.get(position);
        switch (view.getId()) {
            // Tapping a row body picks the address; in ENTER_ADDR it is returned at once.
            case R.id.alt: {
                if (enter == ENTER_ADDR) {
                    Intent data = new Intent();
                    data.putExtra(ADDRESSID, addrsBean.getId());
                    data.putExtra(TO_NAME, addrsBean.getToname());
                    data.putExtra(PHONE, addrsBean.getPhone());
                    String addr = addrsBean.getAddr();
                    // ADDR gets the region prefix by the same rule as the adapter's display. An
                    // empty address puts no ADDR extra, so the caller reads null for it.
                    if (!TextUtils.isEmpty(addr)) {
                        if (addr.contains(addrsBean.getProvince() + addrsBean.getCity() + addrsBean.getArea() + addrsBean.getTown())) {
                            data.putExtra(ADDR, addrsBean.getAddr());
                        } else {
                            data.putExtra(ADDR, addrsBean.getProvince() + addrsBean.getCity() + addrsBean.getArea() + addrsBean.getTown() + addr);
                        }
                    }
                    data.putExtra(ADDRESSBEAN, addrsBean);
                    // setResult must come before finish so that the caller receives this data.
                    setResult(RESULT_OK, data);
                    finish();
                } else if (enter == ENTER_UPDATE_ADDRESS) {
                    // In ENTER_UPDATE_ADDRESS the chosen address, name and phone are shown in a
                    // dialog first. Only choice 1 returns them, and every choice closes the
                    // dialog.
                    DialogUtils.showUpdateAddressDialog(OrderAddrManagementActivity.this,APPUtils.getAddress(addrsBean) + "\n" + addrsBean.getToname() + "   " + addrsBean.getPhone(), new DialogUtils.IDialogSelect() {
                        @Override
                        public void onSelected(EasyDialog dialog, int selectedIndex) {
                            if (selectedIndex == 1) {
                                Intent data = new Intent();
                                data.putExtra(ADDRESSID, addrsBean.getId());
                                data.putExtra(TO_NAME, addrsBean.getToname());
                                data.putExtra(PHONE, addrsBean.getPhone());
                                String addr = addrsBean.getAddr();
                                if (!TextUtils.isEmpty(addr)) {
                                    if (addr.contains(addrsBean.getProvince() + addrsBean.getCity() + addrsBean.getArea() + addrsBean.getTown())) {
                                        data.putExtra(ADDR, addrsBean.getAddr());
                                    } else {
                                        data.putExtra(ADDR, addrsBean.getProvince() + addrsBean.getCity() + addrsBean.getArea() + addrsBean.getTown() + addr);
                                    }
                                }
                                data.putExtra(ADDRESSBEAN, addrsBean);
                                setResult(RESULT_OK, data);
                                finish();
                            }
                            dialog.dismissDialog();
                        }
                    });
                }
            }
            break;
            // Delete asks for confirmation: choice 0 closes the dialog, and choice 1 deletes the
            // row at this position before closing it.
            case R.id.b2h: {
                DialogUtils.showTwoBtnSimpleDialog(OrderAddrManagementActivity.this, null, getString(R.string.hx), getString(R.string.dy), getString(R.string.dw), new DialogUtils.IDialogSelect() {
                    @Override
                    public void onSelected(EasyDialog dialog, int selectedIndex) {

                        switch (selectedIndex) {
                            case 0:
                                dialog.dismissDialog();
                                break;
                            case 1:
                                requestDelAddr(position);
                                dialog.dismissDialog();
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
            break;
            case R.id.b3d:
                String addrStr = addrsBean.getAddr();

                if (!TextUtils.isEmpty(addrStr)) {
                    if (!addrStr.contains(addrsBean.getProvince() + addrsBean.getCity() + addrsBean.getArea() + addrsBean.getTown())) {
                        addrsBean.getProvince();
                        addrsBean.getCity();
                        addrsBean.getArea();
                        addrsBean.getTown();
                        addrsBean.getAddr();
                    }
                }

                // The editor receives the id as a string, the name, the phone, the stored address
                // as it is and the bean itself. REQUEST_EDIT makes a successful save reload the
                // list.
                EditAddrActivity.toEditAddrActivity(OrderAddrManagementActivity.this, String.valueOf(addrsBean.getId()), addrsBean.getToname(), addrsBean.getPhone(), addrsBean.getAddr(), REQUEST_EDIT, addrsBean);
                break;
            default:
                break;
        }
    }
}
