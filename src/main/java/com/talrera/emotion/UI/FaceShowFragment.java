/*
 * Shows one page of emotions in a grid and passes taps to the host activity. onAttach requires the
 * host to implement OnEmotionListener. onCreate reads the page's Emotion array and emotion type
 * from the arguments and builds the adapter. onCreateView then inflates the layout and binds grid,
 * adapter and list, so it depends on onCreate having run first. A tapped cell named "[delete]"
 * calls onEmotionDelete, and any other cell calls onEmotionClick with this page's type.
 */
package com.talrera.emotion.UI;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talrera.emotion.EmotionManager;
import com.talrera.emotion.R;
import com.talrera.emotion.bean.Emotion;

import java.util.Arrays;
import java.util.List;

public class FaceShowFragment extends Fragment implements AdapterView.OnItemClickListener {

    public static final  String KEY_TYPE              = "key_type";
    public static final  String KEY_PAGE              = "key_page";
    public static final  int    NUM_COLUMN_DEFAULT    = 7;
    public static final  int    NUM_COLUMN_CARTOON_EMOTION = 4;
    private GridView                       gridView;
    // 传入Fragment的表情集合
    private List<Emotion>                  emotions;
    // 适配器
    private FaceAdapter                    adapter;
    // 回调接口
    private OnEmotionListener              listener;
    // 表情类型
    private EmotionManager.EmotionType emotionType = EmotionManager.EmotionType.normal;

    /**
     * Uses adapter, emotions and emotionType, all set in onCreate. Non-normal types get 4 wider
     * columns and the normal type gets 7.
     */
    private void setupView(View view) {
        gridView = view.findViewById(R.id.gv_face);
        if(emotionType != EmotionManager.EmotionType.normal){
            gridView.setNumColumns(NUM_COLUMN_CARTOON_EMOTION);
        }else{
            gridView.setNumColumns(NUM_COLUMN_DEFAULT);
        }

        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);

        adapter.replaceList(emotions);
        adapter.setEmotionType(emotionType);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The callback comes only from the host context, so a host that does not implement
        // OnEmotionListener fails at attach time.
        if (!(context instanceof OnEmotionListener))
            throw new RuntimeException("must be implement OnEmotionListener");
        this.listener = (OnEmotionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must carry a Parcelable array under KEY_PAGE and an EmotionType under
        // KEY_TYPE. copyOf with Emotion[].class turns the Parcelable[] into a typed array, so
        // every element must be an Emotion or an ArrayStoreException is thrown.
        Parcelable[] ps = getArguments().getParcelableArray(KEY_PAGE);
        emotionType = (EmotionManager.EmotionType) getArguments().getSerializable(KEY_TYPE);
        emotions = Arrays.asList(Arrays.copyOf(ps, ps.length, Emotion[].class));

        adapter = new FaceAdapter(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face_show, null);
        setupView(view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Emotion emotion = (Emotion) adapter.getItem(position);
        // listener is set in onAttach, so taps are ignored only while it is still null.
        if (listener != null) {
            // Comparing from the literal side keeps a null face name from throwing; only an exact
            // "[delete]" acts as the delete key.
            if("[delete]".equals(emotion.getFaceName())){
                listener.onEmotionDelete();
            }else {
                listener.onEmotionClick(emotionType, emotion);
            }
        }
    }

    /**
     * 表情框底部事件
     */
    public enum ClickType {addEmo, mangeEmo}

    /**
     * 表情框点击事件的回调接口
     */
    public interface OnEmotionListener {

        //点击单个表情
        void onEmotionClick(EmotionManager.EmotionType emotionType, Emotion emotion);

        //删除键
        void onEmotionDelete();

        //底部事件点击 增加/管理
        void onEmotionBarClick(ClickType clickType);
    }
}
