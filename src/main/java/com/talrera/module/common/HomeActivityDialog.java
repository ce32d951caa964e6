/*
 * Shows a single promotional image in an untitled dialog and reports taps to a listener rather
 * than acting on them. The image URL travels through the fragment arguments from newInstance to
 * onViewCreated. There the image view is resized after layout and the image is loaded. Both views
 * feed onViewClicked, which hands a code and the dialog to the listener; the dialog never
 * dismisses itself.
 */
package com.talrera.module.common;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.ExposedDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.leyi.manghe.R;
import com.talrera.util.LogUtil;
import com.talrera.util.image.ImageUtil;

public class HomeActivityDialog extends ExposedDialogFragment {



    @BindView(R.id.a1s)
    ImageView ivContent;
    @BindView(R.id.a1o)
    ImageView ivClose;
    private IDialogClickListener listener;
    Unbinder unbinder;
    private String imageUrl;


    /**
     * Keeping the URL in arguments lets the system restore it when it recreates the fragment;
     * onViewCreated reads it back under the same "image" key.
     */
    public static HomeActivityDialog newInstance(String image) {
        Bundle args = new Bundle();
        args.putString("image", image);
        HomeActivityDialog fragment = new HomeActivityDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.g4);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.gr, container, false);
        unbinder = ButterKnife.bind(this, root);
        return root;
    }


    /**
     * An image tap sends code 2 and a close tap sends -1, each with this dialog so the listener
     * can decide whether to dismiss it; with no listener set, taps do nothing.
     */
    @OnClick({R.id.a1s, R.id.a1o})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.a1s: {
                if (listener != null) {
                    listener.onDialogClick(2, this);
                }
                break;
            }
            case R.id.a1o: {
                if (listener != null) {
                    listener.onDialogClick(-1, this);
                }
                break;
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imageUrl = getArguments().getString("image");
        // Posting defers the resize until the view is attached, and the null check inside covers
        // the binding having been cleared before the runnable ran.
        ivContent.post(new Runnable() {

            @Override
            public void run() {
                if (!TextUtils.isEmpty(imageUrl) && ivContent != null) {
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivContent.getLayoutParams();
                    int w = layoutParams.width;
                    // Height is width divided by 0.75, giving a 3:4 box: a 300 px width yields 400
                    // px. The width comes from the layout params, so only a fixed pixel width
                    // gives that ratio; a -1 match-parent width yields -1.
                    int h = (int) (w / 0.75f);
                    layoutParams.height = h;
                    LogUtil.e("--广告弹窗--w-" + w + "--h-" + h);
                    ivContent.setLayoutParams(layoutParams);
                    ImageUtil.loadOverShapeImg(ivContent, imageUrl);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setOnClickListener(IDialogClickListener listener) {
        this.listener = listener;
    }
}
