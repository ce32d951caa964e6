/*
 * Binds the turntable fragment's views to its fields and later releases them, following the Butter
 * Knife Unbinder contract. The constructor looks up each view in the given root by resource id and
 * writes it straight into the fragment's fields, so those fields must be reachable from this class
 * and have compatible types. unbind reverses this exactly once: it drops the fragment reference
 * and nulls the same fields. Call the constructor after the layout is inflated and unbind when
 * that view hierarchy is discarded, both on the UI thread.
 */
package com.talrera.module.game;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leyi.manghe.R;
import com.talrera.view.GifHomeHeader;
import com.talrera.view.UPMarqueeView;
import com.moxun.tagcloudlib.view.TagCloudView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class TurntableFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled in. It becomes null after unbind, which is how a second
   * unbind call is detected.
   */
  private TurntableFragment fragment;

  /**
   * Lookups run one after another. If any id is missing from source, the library throws and the
   * later fields stay unset, so a partly bound fragment must not be used. source must be an
   * inflated root that contains every id listed below.
   */
  @UiThread
  public TurntableFragment_ViewBinding(TurntableFragment fragment, View source) {
    this.fragment = fragment;

    // Each call finds the view by id and casts it to the given class. The quoted text names the
    // target field in the exception thrown when the id is absent or the view has another type, and
    // that message is the only place the text is used.
    fragment.topXiaoxiBj = Utils.findRequiredViewAsType(source, R.id.aw5, "field 'topXiaoxiBj'", ImageView.class);
    fragment.iv_add_card1 = Utils.findRequiredViewAsType(source, R.id.zy, "field 'iv_add_card1'", CircleImageView.class);
    fragment.subtitle = Utils.findRequiredViewAsType(source, R.id.at5, "field 'subtitle'", TextView.class);
    fragment.subtitleCopy = Utils.findRequiredViewAsType(source, R.id.at7, "field 'subtitleCopy'", TextView.class);
    fragment.subtitle1 = Utils.findRequiredViewAsType(source, R.id.at6, "field 'subtitle1'", TextView.class);
    fragment.topQiu = Utils.findRequiredViewAsType(source, R.id.aw3, "field 'topQiu'", TextView.class);
    // Only locates the TagCloudView from the same library whose TagsAdapter base ViewTagsAdapter
    // extends. No adapter is attached here.
    fragment.fragmentTagcloud = Utils.findRequiredViewAsType(source, R.id.uy, "field 'fragmentTagcloud'", TagCloudView.class);
    fragment.cloud = Utils.findRequiredViewAsType(source, R.id.k5, "field 'cloud'", FrameLayout.class);
    fragment.turBtn = Utils.findRequiredViewAsType(source, R.id.awj, "field 'turBtn'", TextView.class);
    fragment.followingproducts = Utils.findRequiredViewAsType(source, R.id.ut, "field 'followingproducts'", TextView.class);
    fragment.commodity1 = Utils.findRequiredViewAsType(source, R.id.kh, "field 'commodity1'", TextView.class);
    fragment.mangheDizuo1 = Utils.findRequiredViewAsType(source, R.id.acx, "field 'mangheDizuo1'", ImageView.class);
    fragment.mangheMoren = Utils.findRequiredViewAsType(source, R.id.ad1, "field 'mangheMoren'", ImageView.class);
    fragment.manghe_moren_bg = Utils.findRequiredViewAsType(source, R.id.ad7, "field 'manghe_moren_bg'", ImageView.class);
    fragment.manghe_moren_bg2 = Utils.findRequiredViewAsType(source, R.id.ad3, "field 'manghe_moren_bg2'", ImageView.class);
    fragment.manghe_moren_bg3 = Utils.findRequiredViewAsType(source, R.id.ad5, "field 'manghe_moren_bg3'", ImageView.class);
    fragment.commodity2 = Utils.findRequiredViewAsType(source, R.id.ki, "field 'commodity2'", TextView.class);
    fragment.mangheDizuo2 = Utils.findRequiredViewAsType(source, R.id.acy, "field 'mangheDizuo2'", ImageView.class);
    fragment.mangheMoren2 = Utils.findRequiredViewAsType(source, R.id.ad2, "field 'mangheMoren2'", ImageView.class);
    fragment.commodity3 = Utils.findRequiredViewAsType(source, R.id.kj, "field 'commodity3'", TextView.class);
    fragment.mangheDizuo3 = Utils.findRequiredViewAsType(source, R.id.acz, "field 'mangheDizuo3'", ImageView.class);
    fragment.mangheMoren3 = Utils.findRequiredViewAsType(source, R.id.ad4, "field 'mangheMoren3'", ImageView.class);
    fragment.commodity4 = Utils.findRequiredViewAsType(source, R.id.kk, "field 'commodity4'", TextView.class);
    fragment.mangheDizuo4 = Utils.findRequiredViewAsType(source, R.id.ad0, "field 'mangheDizuo4'", ImageView.class);
    fragment.mangheMoren4 = Utils.findRequiredViewAsType(source, R.id.ad6, "field 'mangheMoren4'", ImageView.class);
    fragment.ll = Utils.findRequiredViewAsType(source, R.id.a92, "field 'll'", LinearLayout.class);
    fragment.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", ConstraintLayout.class);
    fragment.arrow = Utils.findRequiredViewAsType(source, R.id.dc, "field 'arrow'", ImageView.class);
    fragment.rule = Utils.findRequiredViewAsType(source, R.id.amp, "field 'rule'", TextView.class);
    fragment.sv = Utils.findRequiredViewAsType(source, R.id.at8, "field 'sv'", NestedScrollView.class);
    // The four box fields use findRequiredView, which returns a plain View with no cast. Whatever
    // widget the layout uses for these ids is therefore accepted.
    fragment.box_1 = Utils.findRequiredView(source, R.id.g0, "field 'box_1'");
    fragment.box_2 = Utils.findRequiredView(source, R.id.g1, "field 'box_2'");
    fragment.box_3 = Utils.findRequiredView(source, R.id.g2, "field 'box_3'");
    fragment.box_4 = Utils.findRequiredView(source, R.id.g3, "field 'box_4'");
    fragment.moneyBox1 = Utils.findRequiredViewAsType(source, R.id.ady, "field 'moneyBox1'", TextView.class);
    // The field named textView5 is bound as a UPMarqueeView. Its declared type in the fragment
    // must be one that a UPMarqueeView can be assigned to.
    fragment.textView5 = Utils.findRequiredViewAsType(source, R.id.aup, "field 'textView5'", UPMarqueeView.class);
    fragment.moneyBox2 = Utils.findRequiredViewAsType(source, R.id.adz, "field 'moneyBox2'", TextView.class);
    // empty is untyped like the box fields, so any view class with this id binds.
    fragment.empty = Utils.findRequiredView(source, R.id.s7, "field 'empty'");
    fragment.moneyBox3 = Utils.findRequiredViewAsType(source, R.id.ae0, "field 'moneyBox3'", TextView.class);
    fragment.moneyBox4 = Utils.findRequiredViewAsType(source, R.id.ae1, "field 'moneyBox4'", TextView.class);
    // These numbered fields are not bound in numeric order. Each is matched by its own id, so
    // reordering the lines only changes which missing id gets reported first.
    fragment.mangheXuanzhongGuang1 = Utils.findRequiredViewAsType(source, R.id.adb, "field 'mangheXuanzhongGuang1'", ImageView.class);
    fragment.mangheXuanzhongGuang21 = Utils.findRequiredViewAsType(source, R.id.ad8, "field 'mangheXuanzhongGuang21'", ImageView.class);
    fragment.mangheXuanzhongGuang22 = Utils.findRequiredViewAsType(source, R.id.ad9, "field 'mangheXuanzhongGuang22'", ImageView.class);
    fragment.mangheXuanzhongGuang2 = Utils.findRequiredViewAsType(source, R.id.adc, "field 'mangheXuanzhongGuang2'", ImageView.class);
    fragment.mangheXuanzhongGuang23 = Utils.findRequiredViewAsType(source, R.id.ad_, "field 'mangheXuanzhongGuang23'", ImageView.class);
    fragment.mangheXuanzhongGuang3 = Utils.findRequiredViewAsType(source, R.id.ade, "field 'mangheXuanzhongGuang3'", ImageView.class);
    fragment.mangheXuanzhongGuang24 = Utils.findRequiredViewAsType(source, R.id.ada, "field 'mangheXuanzhongGuang24'", ImageView.class);
    fragment.mangheXuanzhongGuang4 = Utils.findRequiredViewAsType(source, R.id.adf, "field 'mangheXuanzhongGuang4'", ImageView.class);
    // The refresh container and its header (refreshHeader, a GifHomeHeader) are separate lookups,
    // and both must be present in the same inflated layout.
    fragment.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.atf, "field 'swipeRefreshLayout'", SmartRefreshLayout.class);
    fragment.iv_box_select_global = Utils.findRequiredViewAsType(source, R.id.a19, "field 'iv_box_select_global'", ImageView.class);
    fragment.tv_free_play = Utils.findRequiredViewAsType(source, R.id.b48, "field 'tv_free_play'", TextView.class);
    fragment.xing_1 = Utils.findRequiredViewAsType(source, R.id.bkz, "field 'xing_1'", ImageView.class);
    fragment.xing_2 = Utils.findRequiredViewAsType(source, R.id.bl0, "field 'xing_2'", ImageView.class);
    fragment.xing_3 = Utils.findRequiredViewAsType(source, R.id.bl1, "field 'xing_3'", ImageView.class);
    fragment.xing_4 = Utils.findRequiredViewAsType(source, R.id.bl2, "field 'xing_4'", ImageView.class);
    fragment.iv_liuxing = Utils.findRequiredViewAsType(source, R.id.a3o, "field 'iv_liuxing'", ImageView.class);
    fragment.view_bg_guide = Utils.findRequiredViewAsType(source, R.id.bj1, "field 'view_bg_guide'", ConstraintLayout.class);
    fragment.tv_probability = Utils.findRequiredViewAsType(source, R.id.ba2, "field 'tv_probability'", TextView.class);
    fragment.refreshHeader = Utils.findRequiredViewAsType(source, R.id.ajc, "field 'refreshHeader'", GifHomeHeader.class);
    fragment.tvText = Utils.findRequiredViewAsType(source, R.id.beo, "field 'tvText'", TextView.class);
    fragment.xqxq = Utils.findRequiredViewAsType(source, R.id.bl5, "field 'xqxq'", TextView.class);
    fragment.xqraiders = Utils.findRequiredViewAsType(source, R.id.bl3, "field 'xqraiders'", TextView.class);
    fragment.xqrecording = Utils.findRequiredViewAsType(source, R.id.bl4, "field 'xqrecording'", TextView.class);
    fragment.bj = Utils.findRequiredViewAsType(source, R.id.eo, "field 'bj'", ConstraintLayout.class);
    // title binds an ImageView while titleContent and titlebarBg bind TextViews. Changing a
    // widget's type in the layout must be mirrored in the class passed here, or binding throws.
    fragment.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", ImageView.class);
    fragment.iconBack = Utils.findRequiredViewAsType(source, R.id.xg, "field 'iconBack'", ImageView.class);
    fragment.shouyeIconFenxiang = Utils.findRequiredViewAsType(source, R.id.ar5, "field 'shouyeIconFenxiang'", ImageView.class);
    fragment.titleContent = Utils.findRequiredViewAsType(source, R.id.avq, "field 'titleContent'", TextView.class);
    fragment.titlebarBg = Utils.findRequiredViewAsType(source, R.id.avt, "field 'titlebarBg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TurntableFragment fragment = this.fragment;
    // A second call finds the reference already null and throws instead of silently doing nothing.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference first. The local copy is still used to clear the fields
    // below.
    this.fragment = null;

    // Every field set in the constructor is nulled here. A field added to only one of the two
    // lists either never gets bound or keeps a stale view.
    fragment.topXiaoxiBj = null;
    fragment.iv_add_card1 = null;
    fragment.subtitle = null;
    fragment.subtitleCopy = null;
    fragment.subtitle1 = null;
    fragment.topQiu = null;
    fragment.fragmentTagcloud = null;
    fragment.cloud = null;
    fragment.turBtn = null;
    fragment.followingproducts = null;
    fragment.commodity1 = null;
    fragment.mangheDizuo1 = null;
    fragment.mangheMoren = null;
    fragment.manghe_moren_bg = null;
    fragment.manghe_moren_bg2 = null;
    fragment.manghe_moren_bg3 = null;
    fragment.commodity2 = null;
    fragment.mangheDizuo2 = null;
    fragment.mangheMoren2 = null;
    fragment.commodity3 = null;
    fragment.mangheDizuo3 = null;
    fragment.mangheMoren3 = null;
    fragment.commodity4 = null;
    fragment.mangheDizuo4 = null;
    fragment.mangheMoren4 = null;
    fragment.ll = null;
    fragment.content = null;
    fragment.arrow = null;
    fragment.rule = null;
    fragment.sv = null;
    fragment.box_1 = null;
    fragment.box_2 = null;
    fragment.box_3 = null;
    fragment.box_4 = null;
    fragment.moneyBox1 = null;
    fragment.textView5 = null;
    fragment.moneyBox2 = null;
    fragment.empty = null;
    fragment.moneyBox3 = null;
    fragment.moneyBox4 = null;
    fragment.mangheXuanzhongGuang1 = null;
    fragment.mangheXuanzhongGuang21 = null;
    fragment.mangheXuanzhongGuang22 = null;
    fragment.mangheXuanzhongGuang2 = null;
    fragment.mangheXuanzhongGuang23 = null;
    fragment.mangheXuanzhongGuang3 = null;
    fragment.mangheXuanzhongGuang24 = null;
    fragment.mangheXuanzhongGuang4 = null;
    fragment.swipeRefreshLayout = null;
    fragment.iv_box_select_global = null;
    fragment.tv_free_play = null;
    fragment.xing_1 = null;
    fragment.xing_2 = null;
    fragment.xing_3 = null;
    fragment.xing_4 = null;
    fragment.iv_liuxing = null;
    fragment.view_bg_guide = null;
    fragment.tv_probability = null;
    fragment.refreshHeader = null;
    fragment.tvText = null;
    fragment.xqxq = null;
    fragment.xqraiders = null;
    fragment.xqrecording = null;
    fragment.bj = null;
    fragment.title = null;
    fragment.iconBack = null;
    fragment.shouyeIconFenxiang = null;
    fragment.titleContent = null;
    fragment.titlebarBg = null;
  }
}
