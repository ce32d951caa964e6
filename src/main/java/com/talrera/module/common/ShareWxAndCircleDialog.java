/*
 * Shows a share card with a formatted winner count and an image, plus a close button and two
 * buttons that share the image to the wechat platform. Callers build it with newInstance and fill
 * it through setData; its three values are kept in fields and saved and restored through the
 * instance state. The two share buttons take different routes: one goes through
 * APPUtils.ShareManager with the host as a BaseActivity, and the other calls
 * ShareManager.getInstance directly with flag 0 set. Both resolve the image address with
 * compatibleHttp first, and each closes the dialog after sharing.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import com.leyi.manghe.R;
import com.talrera.common.share.core.ShareManager;
import com.talrera.common.share.core.ShareParams;
import com.talrera.module.app.App;
import com.talrera.module.base.BaseActivity;
import com.talrera.util.APPUtils;
import com.talrera.util.WebShareParam;
import com.talrera.util.image.ImageUtil;

public class ShareWxAndCircleDialog extends ExposedDialogFragment {

    private String personCount;
    private String awardNumber;
    private String imageUrl;


    public static ShareWxAndCircleDialog newInstance() {
        Bundle args = new Bundle();
        ShareWxAndCircleDialog fragment = new ShareWxAndCircleDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns a relative image path into a full address by prefixing App.LOADIMAGE_URL. Anything
     * that starts with "http", which also covers "https", is returned unchanged: "a/b.png" becomes
     * App.LOADIMAGE_URL + "a/b.png". A null imageUrl throws NullPointerException.
     */
    public String compatibleHttp(String imageUrl) {

        if (!imageUrl.startsWith("http")) {
            return App.LOADIMAGE_URL + imageUrl;
        }

        return imageUrl;

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.g4);
        if (savedInstanceState != null) {
            personCount = savedInstanceState.getString("personCount");
            awardNumber = savedInstanceState.getString("awardNumber");
            imageUrl = savedInstanceState.getString("imageUrl");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("personCount", personCount);
        outState.putString("awardNumber", awardNumber);
        outState.putString("imageUrl", imageUrl);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.in, container, false);

        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // The R.string.pu format string takes awardNumber first and personCount second. The result
        // is parsed as HTML, so markup in the formatted text is rendered rather than shown
        // literally.
        TextView share_wx_friend_text = view.findViewById(R.id.ar9);

        /**
         * 设置中奖者数量
         */
        share_wx_friend_text.setText(Html.fromHtml(getString(R.string.pu, awardNumber, personCount)));
        /**
         * 设置分享的图片
         */
        ImageUtil.loadImgWithChange((ImageView) view.findViewById(R.id.a12), imageUrl);

        view.findViewById(R.id.a1o).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        view.findViewById(R.id.a_c).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareParams shareParams = new ShareParams();
                shareParams.setImageUrl(compatibleHttp(imageUrl));
                // getActivity is cast to BaseActivity, so this button needs a BaseActivity host or
                // it throws ClassCastException.
                APPUtils.ShareManager(ShareManager.SharePlatform.wechat, (BaseActivity) getActivity(), shareParams);
                dismiss();
            }
        });
        view.findViewById(R.id.aca).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares the same resolved image as the other button, but sends it straight
                // through the ShareManager singleton with flag 0 set.
                ShareParams shareParams = new ShareParams();
                shareParams.setImageUrl(compatibleHttp(imageUrl));
                shareParams.setFlag(0);
                ShareManager.getInstance()
                    .share(ShareManager.SharePlatform.wechat, getActivity(), shareParams);
                dismiss();
            }
        });
    }

    /**
     * Copies the three values out of shareParam and returns this for chaining after newInstance.
     * Call it before the view is created, because onViewCreated reads the fields only once.
     */
    public ShareWxAndCircleDialog setData(WebShareParam shareParam) {
        this.personCount = shareParam.getPersonCount();
        this.imageUrl = shareParam.getImageUrl();
        this.awardNumber = shareParam.getAwardNumber();

        return this;
    }

}
