/*
 * Shows emotions as swipeable pages in a ViewPager, with a page indicator and a horizontal bar of
 * packages below. Pager positions run across all packages in one sequence. EmotionManager converts
 * between a global page position, a package index and a position within that package, and
 * packageIndex is kept in step when pages change or bar items are clicked. The hosting context
 * must implement FaceShowFragment.OnEmotionListener, which receives the add and manage clicks. The
 * fragment registers for emotion changes in onCreate and unregisters in onDestroy, and it
 * refreshes the bar, pages and indicator on each update and on every start.
 */
package com.talrera.emotion.UI;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talrera.emotion.EmotionManager;
import com.talrera.emotion.R;
import com.talrera.emotion.bean.Emotion;
import com.talrera.emotion.bean.EmotionPackage;
import com.talrera.emotion.view.FlowIndicator;
import com.talrera.emotion.view.HorizontalListView;

import java.util.List;

/**
 * 类说明：显示表情
 */
public class EmotionFragment extends Fragment implements EmotionManager.OnEmotionChangeListener {

    private ViewPager viewPager;
    private FlowIndicator indicator;
    /**
     * Package whose pages are on screen; it sets the indicator's count and the highlighted bar
     * item.
     */
    private int packageIndex = 0;
    private FaceViewPagerAdapter pagerAdapter;
    private EmotionBarAdapter barAdapter;
    private HorizontalListView barListView;

    private EmotionManager emotionManager;
    private FaceShowFragment.OnEmotionListener listener;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Fails at attach time rather than on the first button click.
        if (!(activity instanceof FaceShowFragment.OnEmotionListener)) {
            throw new RuntimeException("must be implement FaceShowFragment.OnEmotionListener");
        }
        listener = (FaceShowFragment.OnEmotionListener) activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        emotionManager = EmotionManager.getInstance();
        // Registration is paired with unRegisteEmotionChange in onDestroy. The adapters are built
        // here, before onCreateView uses them, so they outlive recreated views.
        emotionManager.registeEmotionChange(this);
        pagerAdapter = new FaceViewPagerAdapter();
        barAdapter = new EmotionBarAdapter(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_face, null);
        initViews(view);
        return view;
    }

    private void initViews(View root) {
        viewPager = (ViewPager) root.findViewById(R.id.vp_face);
        indicator = (FlowIndicator) root.findViewById(R.id.indicator);
        barListView = (HorizontalListView) root.findViewById(R.id.hlv_face_bar);
        viewPager.setAdapter(pagerAdapter);
        barListView.setAdapter(barAdapter);
        viewPager.setOnPageChangeListener(new EmotionPagerLisener());
        // The bar is filled and the indicator sized for the current packageIndex straight away, so
        // the first screen is consistent before any page change.
        barAdapter.replaceList(emotionManager.getEmotionBars());
        barListView.setOnItemClickListener(barItemClickListener);
        indicator.setCount(emotionManager.getEmotionPageCount(packageIndex));

        root.findViewById(R.id.iv_add_emotion).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmotionBarClick(FaceShowFragment.ClickType.addEmo);
                }
            }
        });

        root.findViewById(R.id.iv_manage_emotion).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEmotionBarClick(FaceShowFragment.ClickType.mangeEmo);
                }
            }
        });
    }

    private class EmotionPagerLisener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {
            // The global page position is mapped to its package. The indicator is resized to that
            // package's page count and marks the position within the package, and the bar
            // highlight follows.
            packageIndex = emotionManager.getEmotionPackageindexByPosition(position);
            indicator.setCount(emotionManager.getEmotionPageCount(packageIndex));
            indicator.setSeletion(emotionManager.getEmotionPackagePosition(position));
            barAdapter.setSelection(packageIndex);
        }
    }

    private AdapterView.OnItemClickListener barItemClickListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // A bar position is a package index, converted to a pager position. The jump is not
            // animated, and onPageSelected then updates the indicator and bar.
            int index = emotionManager.getPageIndexByEmotionPackageIndex(position);
            viewPager.setCurrentItem(index, false);
        }
    };

    private class FaceViewPagerAdapter extends FragmentStatePagerAdapter {

        public FaceViewPagerAdapter() {
            // Uses the child fragment manager, so the page fragments follow this fragment.
            super(getChildFragmentManager());
        }

        @Override
        public int getItemPosition(Object object) {
            // Pages are rebuilt on every data change so that updated emotions are shown.
            return POSITION_NONE;
        }

        @Override
        public Fragment getItem(int position) {

            // The package is found from the global position, and its type is handed to the page
            // along with that page's emotions.
            EmotionPackage item = emotionManager.getEmotionPackageByPosition(emotionManager
                    .getEmotionPackageindexByPosition(position));
            // getPage takes position + 1, so EmotionManager numbers pages from 1 while pager
            // positions start at 0.
            List<Emotion> emotionList = emotionManager.getPage(position + 1);
            Fragment faceShowFragment = new FaceShowFragment();
            Bundle args = new Bundle();
            // The emotions go in as a Parcelable array under "key_page" and the type as a
            // Serializable under "key_type". Arguments set this way are kept when the state
            // adapter recreates the page.
            args.putParcelableArray("key_page", emotionList.toArray(new Emotion[emotionList.size()]));
            args.putSerializable("key_type", item.getType());
            faceShowFragment.setArguments(args);

            return faceShowFragment;
        }

        @Override
        public int getCount() {
            // Counts pages across all packages, unlike the per-package overload used for the
            // indicator.
            return emotionManager.getEmotionPageCount();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, EmotionManager no longer calls back into this destroyed fragment.
        emotionManager.unRegisteEmotionChange(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshing on every start picks up changes made while the fragment was not started.
        updateEmotion();
    }

    public void updateEmotion() {
        // With a count of zero nothing is refreshed, and the previous contents stay.
        if (emotionManager.getEmtionCount() > 0) {
            // Clamps the selection when the count shrinks; for example, an index of 4 becomes 2
            // when the count drops to 3.
            if (packageIndex >= emotionManager.getEmtionCount()) {
                packageIndex = emotionManager.getEmtionCount() - 1;
            }
            emotionManager = EmotionManager.getInstance();
            barAdapter.replaceList(emotionManager.getEmotionBars());
            barAdapter.setSelection(packageIndex);
            // Because getItemPosition returns POSITION_NONE, this rebuilds every page fragment.
            pagerAdapter.notifyDataSetChanged();
            indicator.setCount(emotionManager.getEmotionPageCount(packageIndex));
        }
    }

    @Override
    public void onEmotionUpdate() {
        // Change callbacks from EmotionManager take the same path as onStart.
        updateEmotion();
    }
}
