/*
 * Adds or edits a shipping address and is started for a result by toEditAddrActivity. initData
 * reads the extras, fills the inputs through setAddr, records an old copy of each value and opens
 * the region picker. Text-changed callbacks keep newToName, newPhone and newAddr current, while
 * the picker callbacks fill the province, city, district and township selections. The commit
 * button runs handleEmpty, and only if every check passes does commitAddr post an add (type 0) or
 * an update (type 1) request and finish with RESULT_OK. Leaving with changes, found by isUpdate
 * comparing current values against the old copies, asks for confirmation first.
 */
package com.talrera.module.dolls.dollsorder;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.leyi.manghe.R;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.citywheel.CityPickerView;
import com.talrera.WheelView.view.WheelView;
import com.talrera.bean.AddressIdEntity;
import com.talrera.bean.BaseEntity;
import com.talrera.bean.TownEntity;
import com.talrera.bean.db.Address;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.module.base.BaseCallBack;
import com.talrera.net.NetCallback;
import com.talrera.service.LogService;
import com.talrera.util.APPUtils;
import com.talrera.util.DialogUtils;
import com.talrera.util.FormatUtils;
import com.talrera.util.ToastUtil;
import com.talrera.view.NewTitleBar;
import com.talrera.view.dialog.EasyDialog;

import java.util.List;

import org.litepal.LitePal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditAddrActivity extends BaseActivity {

    /**
     * Extra keys shared by toEditAddrActivity and initData; IS_SAVE is the key that sendResult
     * puts in the result intent.
     */
    public static final String TYPE = "type";
    public static final String ADDR_ID = "addr_id";
    public static final String TO_NAME = "to_name";
    public static final String PHONE = "phone";
    public static final String ADDR = "addr";
    public static final String ADDRESSBEAN = "addressbean";
    public static final String IS_SAVE = "isSave";

    @BindView(R.id.avl)
    NewTitleBar titleBar;
    /**
     * Holds the default switch; setAddr hides it when the loaded address is already the default.
     */
    @BindView(R.id.ui)
    ConstraintLayout flDefault;
    @BindView(R.id.st)
    EditText etConsignee;
    @BindView(R.id.t2)
    EditText etPhone;
    @BindView(R.id.so)
    EditText etAddr;
    @BindView(R.id.b0v)
    TextView tvCommit;
    @BindView(R.id.b15)
    TextView tvConsignee;
    @BindView(R.id.b_i)
    TextView tvPhone;
    @BindView(R.id.ez)
    Switch bnDefault;
    @BindView(R.id.bcd)
    TextView tv_select_addr;//地址(可点击选择)
    @BindView(R.id.am2)
    RelativeLayout rl_select_addr;//地址放入组件内

    /**
     * Values from the launching intent; setAddr copies them into the inputs.
     */
    private String toName, phone, addr;
    private String order_id;
    private int isDefault;
    private String addrId;

    /**
     * Baselines captured at load that isUpdate compares against. They start as empty strings, so
     * an untouched empty field matches under TextUtils.equals.
     */
    private String oldAddr = "";
    private String oldPhone = "";
    private String oldToName = "";
    /**
     * Latest trimmed input text, set by the text-changed callbacks and seeded by setAddr; these
     * are what handleEmpty validates and commitAddr sends.
     */
    private String newPhone, newToName, newAddr;

    /**
     * Current region picks sent with the request; each old partner holds the loaded value for
     * isUpdate.
     */
    private String selectProvince = "";
    private String oldSelectProvince = "";
    private String selectCity = "";
    private String oldSelectCity = "";
    private String selectDistrict = "";
    private String oldSelectDistrict = "";

    /**
     * Follows the default switch through its listener and is used only by isUpdate; the request
     * reads bnDefault.isChecked() directly.
     */
    private boolean defaultAddr = false;
    private boolean oldDefaultAddr = false;
    private AddressEntity.DataBean.AddrsBean preAddress;
    /**
     * 0 adds a new address and 1 updates the one with addrId; the same value is the request code
     * given to startActivityForResult.
     */
    private int type;
    private boolean isSave;

    private String finished;
    /**
     * Built on the first selectAddress call and reused while it exists.
     */
    private CityPickerView mCityPicker;
    /**
     * Street or township chosen from the list fetched after a district is picked; it is cleared
     * whenever a new province, city or district is chosen.
     */
    String selectStreetTownship = "";
    String oldSelectStreetTownship = "";


    /**
     * 跳转到编辑收货地址的页面
     *
     * @param activity    Activity, 页面之间跳转工具
     * @param addr_id     String, 收货地址id
     * @param toName      String, 收货人姓名
     * @param phone       String, 收货人手机号
     * @param addr        String, 收货人具体地址
     * @param type        int, 判断是编辑还是添加
     * @param addressBean AddressEntity.DataBean.AddrsBean, 原收货地址
     */
    public static void toEditAddrActivity(Activity activity, String addr_id, String toName, String phone, String addr, int type, AddressEntity.DataBean.AddrsBean addressBean) {
        Intent intent = new Intent(activity, EditAddrActivity.class);
        intent.putExtra(ADDR_ID, addr_id);
        intent.putExtra(TO_NAME, toName);
        intent.putExtra(PHONE, phone);
        intent.putExtra(ADDR, addr);
        intent.putExtra(TYPE, type);
        // The bean travels as a Serializable extra and is read back with getSerializableExtra in
        // initData.
        intent.putExtra(ADDRESSBEAN, addressBean);
        // Because type doubles as the request code, the caller's result handler can tell an add
        // (0) from an edit (1).
        activity.startActivityForResult(intent, type);
    }

    @Override
    protected void initData() {

        sm.setStatusBarTintColor(getResources().getColor(R.color.q2));
        setStatusBarWordColor(false);

        Intent intent = getIntent();
        toName = intent.getStringExtra(TO_NAME);
        // A missing extra becomes "" in the baseline, so isUpdate compares against an empty field
        // rather than null.
        oldToName = TextUtils.isEmpty(toName) ? "" : toName;
        phone = intent.getStringExtra(PHONE);
        oldPhone = TextUtils.isEmpty(phone) ? "" : phone;
        addr = intent.getStringExtra(ADDR);
        oldAddr = TextUtils.isEmpty(addr) ? "" : addr;
        type = intent.getIntExtra(TYPE, 0);
        addrId = intent.getStringExtra(ADDR_ID);
        preAddress = (AddressEntity.DataBean.AddrsBean) intent.getSerializableExtra(ADDRESSBEAN);
        setAddr();


        // Only type 1 gets the edit title; any other value, including the default 0 when the extra
        // is absent, gets the add title.
        if (type == 1) { // 为1是编辑的
            titleBar.setTitle(getString(R.string.tx));
        } else {
            titleBar.setTitle(getString(R.string.oq));
        }
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routed through onBackPressed so the title bar's back button also gets the
                // unsaved-changes check.
                onBackPressed();
            }
        });

        //编辑地址
        if (preAddress != null) {
            // Each line sets the current selection and records a non-null baseline in one
            // expression.
            oldSelectProvince = TextUtils.isEmpty((selectProvince = preAddress.getProvince())) ? "" : selectProvince;
            oldSelectCity = TextUtils.isEmpty((selectCity = preAddress.getCity())) ? "" : selectCity;
            oldSelectDistrict = TextUtils.isEmpty((selectDistrict = preAddress.getArea())) ? "" : selectDistrict;
            oldSelectStreetTownship = TextUtils.isEmpty((selectStreetTownship = preAddress.getTown())) ? "" : selectStreetTownship;
            // Both the flag and its baseline start from is_default == 1.
            oldDefaultAddr = defaultAddr = preAddress.getIs_default() == 1;
        }
        bnDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                defaultAddr = isChecked;
            }
        });

        // The region picker opens as soon as the screen loads, preset to any loaded province, city
        // and district.
        selectAddress();

    }

    @Override
    public void onBackPressed() {
        // With changes, a two-button dialog asks before leaving. Choice 1 ends the screen with
        // RESULT_OK without sending anything, and every choice closes the dialog.
        if ( isUpdate() ) {
            DialogUtils.showTwoBtnSimpleDialog(this, null
                    , "填写的信息还未保存，确认现在返回？", getString(R.string.c8), getString(R.string.sp), new DialogUtils.IDialogSelect() {
                @Override
                public void onSelected(EasyDialog easyDialog, int i) {
                    if ( i == 1 ) {
                        setResult(RESULT_OK);
                        finish();
                    }
                    easyDialog.toggleDialog();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.b0v, R.id.am2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.b0v://原来的提交
                // Validates the text captured by the text-changed callbacks rather than reading
                // the views.
                handleEmpty(newToName, newPhone, newAddr);
                break;
            case R.id.am2:
                // The keyboard is hidden first so it does not sit over the picker.
                APPUtils.hideKeyBoard(this);
                selectAddress();
                break;
        }
    }

    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.t2)
    void afterTextChanged_phone(Editable s) {
        newPhone = s.toString().trim();
    }

    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.st)
    void afterTextChanged_toName(Editable s) {
        newToName = s.toString().trim();
    }

    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = R.id.so)
    void afterTextChanged_addr(Editable s) {
        // Newlines are stripped so a multi-line entry is sent as a single line.
        newAddr = s.toString().trim().replace("\n", "");
    }

    private void handleEmpty(String newToName, String newPhone, String newAddr) {
        // The name must be 2 to 25 characters after trimming; for example, a single character
        // fails and shows the name prompt.
        if (TextUtils.isEmpty(newToName) || newToName.length() < 2 || newToName.length() > 25) {
            ToastUtil.showToast(this, "请输入收件人姓名");
            return;
        }

        if (TextUtils.isEmpty(newPhone)) {
            ToastUtil.showToast(this, "请输入手机号");
            return;
        } else if (!FormatUtils.verifyPhoneNumber(newPhone)) {
            ToastUtil.showToast(this, "请输入正确的手机号");
            return;
        }

        // A region is required: the label counts as unset when it is blank or still shows its
        // placeholder text.
        if ((TextUtils.isEmpty(tv_select_addr.getText().toString())) || tv_select_addr.getText().toString().equals("请选择") ) {
            ToastUtil.showToast(this, "请选择所在地区");
            return;
        }

        if (TextUtils.isEmpty(newAddr)) {
            ToastUtil.showToast(this, "请输入详细地址");
            return;
        } else if (!FormatUtils.addrSpecial(newAddr)) {
            ToastUtil.showToast(this, "请输入正确地址，不要出现特殊字符");
            return;
        }


        // Reached only when every check above passes.
        commitAddr(newToName, newPhone, newAddr);
    }

    private void commitAddr(String newToName, String newPhone, String newAddr) {
        Address addr = new Address();
        // The button stays disabled until a callback runs, so a second tap cannot send a duplicate
        // request; both callbacks re-enable it.
        tvCommit.setEnabled(false);
        switch (type) {
            case 0: //添加收货地址
                // Add request: the user id, the current region picks and 1 or 0 from the default
                // switch.
                App.retrofit.create(IEditAddrModel.class)
                        .requestAddUserAddress(App.myAccount.data.user_id, newPhone, newAddr, newToName, selectProvince, selectCity, selectDistrict, selectStreetTownship, bnDefault.isChecked() ? 1 : 0)
                        .enqueue(new Callback<BaseEntity<AddressIdEntity>>() {

                            @Override
                            public void onResponse(Call<BaseEntity<AddressIdEntity>> call, Response<BaseEntity<AddressIdEntity>> response) {
                                tvCommit.setEnabled(true);
                                // The server message is shown when a body came back, and the
                                // screen finishes with RESULT_OK whatever the body code.
                                if (response.body() != null) {
                                    ToastUtil.showToast(EditAddrActivity.this, response.body().msg);
                                }
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailure(Call<BaseEntity<AddressIdEntity>> call, Throwable t) {
                                // On a network failure the screen stays open with the button
                                // enabled, so the user can submit again.
                                tvCommit.setEnabled(true);
                                ToastUtil.showToast(EditAddrActivity.this,"无法连接，请检查网络");
                            }
                        });
                break;
            case 1: //修改收货地址
                // Update request: the same fields plus addrId first, with the user id last, in the
                // order the update method takes them.
                App.retrofit.create(IEditAddrModel.class)
                        .requestUpdateUserAddress(String.valueOf(addrId),newPhone, newAddr, newToName, selectProvince, selectCity, selectDistrict, selectStreetTownship, bnDefault.isChecked() ? 1 : 0, App.myAccount.data.getUser_id())
                        .enqueue(new Callback<BaseEntity>() {
                            @Override
                            public void onResponse(Call<BaseEntity> call, Response<BaseEntity> response) {
                                tvCommit.setEnabled(true);
                                if (response.body() != null) {
                                    ToastUtil.showToast(EditAddrActivity.this, response.body().msg);
                                }
                                setResult(RESULT_OK);
                                finish();
                            }

                            @Override
                            public void onFailure(Call<BaseEntity> call, Throwable t) {
                                tvCommit.setEnabled(true);
                                ToastUtil.showToast(EditAddrActivity.this,"无法连接，请检查网络");
                            }
                        });
                break;
        }
    }

    /**
     * Returns isSave to the caller under IS_SAVE with RESULT_OK and closes the screen.
     */
    private void sendResult() {
        Intent intent = new Intent();
        intent.putExtra(IS_SAVE, isSave);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void setAddr() {
        if (!TextUtils.isEmpty(toName)) {
            // Seeds newToName along with the field and moves the cursor to the end of the name.
            etConsignee.setText(newToName = toName);
            etConsignee.setSelection(toName.length());
        }

        if (!TextUtils.isEmpty(phone)) {
            etPhone.setText(newPhone = phone);
        }

        if (!TextUtils.isEmpty(addr)) {
            newAddr = addr.replace("\n", "");
            // Recovers the detailed part from the full address: take the last character of the
            // town, or of the area when there is no town, and keep what follows its last
            // occurrence. For example, area "PD" and addr "PCD12 Road" give "D" and the field
            // shows "12 Road". If the character is absent, lastIndexOf gives -1, +1 makes 0 and
            // the whole string is kept.
            String subString = !TextUtils.isEmpty(preAddress.getTown()) ? preAddress.getTown().substring(preAddress.getTown().length() - 1, preAddress.getTown().length()) : preAddress.getArea().substring(preAddress.getArea().length()-1,preAddress.getArea().length());
            etAddr.setText(addr.substring(addr.lastIndexOf(subString) + 1, addr.length()));
            // Replaces the baseline set in initData with the trimmed field text, so isUpdate
            // compares like with like.
            oldAddr = etAddr.getText().toString().trim();
        }

        // Selections and the region label are copied from the bean only when it has a province;
        // the town is appended only when non-empty.
        if (preAddress != null && !TextUtils.isEmpty(preAddress.getProvince())) {
            selectProvince = preAddress.getProvince();
            selectCity = preAddress.getCity();
            selectDistrict = preAddress.getArea();
            tv_select_addr.setText(preAddress.getProvince()+preAddress.getCity()+preAddress.getArea()+(TextUtils.isEmpty(preAddress.getTown()) ? "" : preAddress.getTown()));
            defaultAddr = preAddress.getIs_default() == 1;
        }

        //显示默认收货地址
        if (null != preAddress) {
            bnDefault.setChecked(preAddress.getIs_default() == 1);

            // When the loaded address is already the default, the switch row is hidden.
            if (preAddress.getIs_default() == 1) {
                flDefault.setVisibility(View.GONE);
            } else {
                flDefault.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Returns true at the first value that differs from its baseline. Text is read trimmed from
     * the views, and selections and the default flag from the fields.
     */
    private boolean isUpdate() {

        if (!TextUtils.equals(oldAddr, etAddr.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.equals(oldPhone, etPhone.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.equals(oldToName, etConsignee.getText().toString().trim())) {
            return true;
        }
        if (!TextUtils.equals(oldSelectProvince, selectProvince)) {
            return true;
        }
        if (!TextUtils.equals(oldSelectCity, selectCity)) {
            return true;
        }
        if (!TextUtils.equals(oldSelectDistrict, selectDistrict)) {
            return true;
        }
        if (!TextUtils.equals(oldSelectStreetTownship, selectStreetTownship)) {
            return true;
        }

        if (oldDefaultAddr != defaultAddr) {
            return true;
        }

        return false;
    }

    private void setNotDefault(String repeatId) {
        // Acts only while the default switch is on. It clears defaultAddr on every locally stored
        // Address row, or on every row except repeatId when one is given.
        if (bnDefault.isChecked()) {
            ContentValues values = new ContentValues();
            values.put("defaultAddr", false);
            if (TextUtils.isEmpty(repeatId)) {
                LitePal.updateAll(Address.class, values);
            } else {
                LitePal.updateAll(Address.class, values, "id != ?", repeatId);
            }
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.aw;
    }

    /**
     * 选择所在地址。
     */
    private void selectAddress(){
        // A picker that exists but is hidden is moved to the current selections and shown again,
        // skipping the rebuild below. If it is showing, a new picker is built.
        if ( mCityPicker != null && !mCityPicker.isShow() ) {
            mCityPicker.setIndex(selectProvince, selectCity, selectDistrict);
            mCityPicker.show();
            return;
        }

        // Preselects the current province, city and district; none of the three wheels wrap
        // around.
        CityConfig cityConfig = new CityConfig.Builder(this)
                .title("　")
                .confirTextColor("#FF6198")
                .cancelTextColor("#000000")
                .textColor("#303030")// 文字的颜色
                .visibleItemsCount(5)// 显示item的数量
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .itemPadding(15)
                .province(selectProvince)
                .city(selectCity)
                .district(selectDistrict)
                .build();

        mCityPicker = new CityPickerView(cityConfig);
        mCityPicker.setHeadTextSize(18);
        mCityPicker.setSelfHide(false);

        // After a pick, the picker is hidden from requestStreetTownship, either once a township is
        // confirmed or when the town request brings no list.
        mCityPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                // A new pick makes any earlier township stale, so it is cleared before the names
                // are taken.
                selectStreetTownship = "";
                selectProvince = province.getName();
                selectCity = city.getName();
                // With a district, its zipcode is the parent id for the township lookup; without
                // one, the label shows only the province and city.
                if (district != null) {
                    selectDistrict = district.getName();
                    tv_select_addr.setText(selectProvince+selectCity+selectDistrict);
                    LogService.writeLog(EditAddrActivity.this, "获取乡镇的id："+district.getZipcode());
                    // An empty zipcode skips the lookup and leaves the picker as it is.
                    if (!TextUtils.isEmpty(district.getZipcode()))
                        requestStreetTownship(district.getZipcode());
                } else {
                    tv_select_addr.setText(selectProvince+selectCity);
                }
            }

            @Override
            public void onCancel() {

            }
        });
        mCityPicker.show();

    }

    /**
     * Fetches the townships under parentId using the account sid and offers them in a wheel
     * dialog.
     */
    private void requestStreetTownship(String parentId) {
        showLoadingProgress();
        App.retrofit.create(IEditAddrModel.class).requestGetTownListAddr(App.myAccount.data.sid, parentId)
                .enqueue(new NetCallback<BaseEntity<TownEntity>>(new BaseCallBack<BaseEntity<TownEntity>>() {
                    @Override
                    public void onResult(BaseEntity<TownEntity> response, int code) {
                        // The progress shown above is dismissed on every result, before the
                        // response is checked.
                        dismissLoadingProgress();
                        // Proceeds only on body code 200 with a non-empty town list.
                        if (response != null && response.code == 200 && response.data != null && !response.data.getTownList().isEmpty()) {
                            List<String> treetList = response.data.getTownList();
                            // Preselects the current township when it is in the list, otherwise
                            // index 0; for example, [A, B, C] with "B" starts at 1, and "" starts
                            // at 0.
                            int selectIndex = 0;
                            for (int i = 0; i < treetList.size(); i++) {
                                if (treetList.get(i).equals(selectStreetTownship)) {
                                    selectIndex = i;
                                    break;
                                }
                            }
                            // Copied into an effectively final local so the anonymous callback
                            // below can read it.
                            int finalIndex = selectIndex;
                            DialogUtils.showStreetTownship(EditAddrActivity.this, treetList, selectIndex, new DialogUtils.IDialogSelectObjData() {
                                @Override
                                public void onSelected(EasyDialog dialog, int which, Object obj) {
                                    // Only choice 1 with a WheelView applies. The wheel's object
                                    // is used when non-empty, otherwise the preselected entry.
                                    if (which == 1 && obj instanceof WheelView) {
                                        LogService.writeLog(EditAddrActivity.this, "最终选择："+selectStreetTownship);
                                        WheelView wheelView = (WheelView) obj;
                                        if (!TextUtils.isEmpty((String) wheelView.getObject())) {
                                            selectStreetTownship = (String) wheelView.getObject();
                                        } else {
                                            selectStreetTownship = treetList.get(finalIndex);
                                        }
                                        // The township is appended to the label, which already
                                        // holds the province, city and district.
                                        tv_select_addr.setText(tv_select_addr.getText() + selectStreetTownship);
                                        mCityPicker.hide();
                                    }
                                }
                            });
                        } else if (response != null) {
                            // A non-null response without a usable list closes the picker and
                            // keeps the picks already made; a null response leaves it open.
                            if (mCityPicker != null) {
                                if (mCityPicker.isShow()) {
                                    mCityPicker.hide();
                                }
                            }
                        }
                    }
                }));
    }
}
