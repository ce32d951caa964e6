/*
 * Keeps one shared, in-memory catalogue of emotion packages read from XML and answers paging
 * questions about it. init starts a background thread that reads an asset config listing package
 * XML files, parses those files, then parses every package folder under the app's emotion
 * directory into a name-keyed map that keeps insertion order. Every public reader first blocks in
 * checkIsInit until that thread sets initialized. Paging readers also call buildCache, which
 * lazily derives one PageModel and one EmotionBar per package that has emotions, and turns flat
 * page positions into package indices by summing page counts. installEmotion downloads and unzips
 * a package into the emotion directory, and uninstallEmotion deletes one. Both then rebuild the
 * cache and notify listeners.
 */
package com.talrera.emotion;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;
import android.util.Xml;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.talrera.emotion.bean.Emotion;
import com.talrera.emotion.bean.EmotionBar;
import com.talrera.emotion.bean.EmotionFile;
import com.talrera.emotion.bean.EmotionPackage;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class EmotionManager {
    /**
     * Asset name read by parseConfigFile. It can refer to DEFAULT_CONFIG_FILE before that field's
     * declaration because the field is a compile-time constant.
     */
    private static String configFileName = EmotionManager.DEFAULT_CONFIG_FILE;

    /**
     * Called in registration order by notifyEmotionUpdate. Because this is a list, a listener
     * registered twice is called twice.
     */
    private List<OnEmotionChangeListener> changeListeners = new ArrayList<OnEmotionChangeListener>();

    public static final String DEFAULT_CONFIG_FILE = "emotion_config.xml";
    /* 缓存所有emotion数据*/
    private List<PageModel<Emotion>> pageModels = new ArrayList<PageModel<Emotion>>();
    /**
     * Parallel to pageModels: index i of both lists comes from the same package.
     */
    private List<EmotionBar> emotionBars = new ArrayList<EmotionBar>();
    /**
     * Set once buildCache has filled pageModels and emotionBars. updateEmotion clears it to force
     * a rebuild.
     */
    private boolean barsBuilt = false;

    public static final String FROM_NETWORK = "network";
    public static final String EMOTION_DIR_NAME = "emotion";
    public static final String EMOTION_DOWNLOAD_DIR = "download";

    /**
     * emotion package(key=emotion packagename)
     */
    private Map<String, EmotionPackage> emotionPackages = new LinkedHashMap<String, EmotionPackage>();
    /**
     * Stays null until parseConfigFile reaches the start of the config document.
     * loadAssetEmotionFiles skips asset loading while it is null.
     */
    private List<EmotionFile> emotionFiles;

    /**
     * Volatile so the unsynchronized fast path in checkIsInit sees the value the init thread
     * writes.
     */
    private volatile boolean initialized = false;
    private Object initLock = new Object();

    /**
     * Overwritten by every buildEmotionPath call, so it holds the png folder of whichever package
     * was handled last.
     */
    private String pngPathPrefix;

    /**
     * 以android文件夹方式存放的emotion根目录
     */
    private String emotionDirPath;

    private static EmotionManager instance;

    /**
     * Makes installEmotion return silently while a download started earlier has not yet succeeded
     * or failed.
     */
    private boolean installing = false;

    private EmotionManager() {
    }

    public static EmotionManager getInstance() {
        if (instance == null) {
            synchronized (EmotionManager.class) {
                if (instance == null) {
                    instance = new EmotionManager();
                }
            }
        }
        return instance;
    }

    /**
     * 注册监听
     *
     * @param onEmotionChangeListener
     */
    public void registeEmotionChange(OnEmotionChangeListener onEmotionChangeListener) {
        // Null listeners are ignored.
        if (onEmotionChangeListener == null) {
            return;
        }
        changeListeners.add(onEmotionChangeListener);
    }

    /**
     * 注销监听
     *
     * @param onEmotionChangeListener
     */
    public void unRegisteEmotionChange(OnEmotionChangeListener onEmotionChangeListener) {
        if (onEmotionChangeListener == null) {
            return;
        }
        changeListeners.remove(onEmotionChangeListener);
    }

    /**
     * Example: package name "pack" and emotion "smile.png" give emotionDirPath/pack/png/smile.png.
     * As a side effect it also records the folder part in pngPathPrefix.
     */
    private String buildEmotionPath(EmotionPackage emotionPackage, String emotionNmae) {
        String temp = emotionDirPath + File.separator + emotionPackage.getName() + File.separator + "png" + File.separator + emotionNmae;
        pngPathPrefix = emotionDirPath + File.separator + emotionPackage.getName() + File.separator + "png" + File.separator;
        return temp;
    }

    private PageModel<Emotion> buildPageModel(EmotionPackage emotionPackage) {
        // Every type other than normal gets PageModel's two-argument constructor with 8 per page.
        // Normal packages use PageModel's own default page size.
        if (emotionPackage.getType() != EmotionType.normal) {//非normal类型每页8个表情
            return new PageModel<Emotion>(emotionPackage.getEmos(), 8);
        }
        return new PageModel<Emotion>(emotionPackage.getEmos());
    }

    private void buildCache() {
        // The flag is set before the loop, so a second call never appends duplicates until
        // updateEmotion resets it.
        if (!barsBuilt) {
            barsBuilt = true;
            Map<String, EmotionPackage> emotionPackages = getAllEmtionPackage();
            for (Map.Entry<String, EmotionPackage> entrys : emotionPackages.entrySet()) {
                EmotionPackage emotionPackage = entrys.getValue();
                // Packages with no emotion list are skipped. From that point on, a package's
                // position in the map no longer matches its index in pageModels and emotionBars.
                if (emotionPackage != null && emotionPackage.getEmos() != null) {
                    PageModel<Emotion> pageModel = buildPageModel(emotionPackage);
                    pageModels.add(pageModel);
                    EmotionBar emotionBar = new EmotionBar();
                    emotionBar.setEmotionIcon(emotionPackage.getIcon());
                    emotionBar.setFrom(emotionPackage.getFrom());
                    emotionBars.add(emotionBar);
                }
            }
        }
    }

    /**
     * 通知表情更新
     */
    private void notifyEmotionUpdate() {
        // Listeners must not register or unregister from inside onEmotionUpdate, because the list
        // iterator would then throw ConcurrentModificationException.
        for (OnEmotionChangeListener onEmotionChangeListener : changeListeners) {
            onEmotionChangeListener.onEmotionUpdate();
        }
    }

    /**
     * 解析表情包xml
     *
     * @param context
     * @param inputStream
     * @throws XmlPullParserException
     * @throws IOException
     */
    private void parseEmotionXml(Context context, InputStream inputStream) throws XmlPullParserException, IOException {
        // Walks package and emotion elements, trimming attribute values and ignoring unknown
        // attributes. Each finished package is stored into emotionPackages as its end tag is
        // reached, so one file may define several packages.
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(inputStream, "UTF-8");
        int eventType = parser.getEventType();
        EmotionPackage currentEmotionPackage = null;
        Emotion emotion = null;
        List<Emotion> emotionlist = null;
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    emotionlist = new ArrayList<Emotion>();
                    break;
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("package")) {
                        currentEmotionPackage = new EmotionPackage();
                        // Each package starts a fresh list, so emotions never carry over from the
                        // previous package in the same file.
                        emotionlist = new ArrayList<Emotion>();
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String attrName = parser.getAttributeName(i);
                            if (attrName.equals("icon")) {
                                String iconPath = parser.getAttributeValue(i).trim();
                                currentEmotionPackage.setIcon(iconPath);
                            } else if (attrName.equals("id")) {
                                String id = parser.getAttributeValue(i).trim();
                                currentEmotionPackage.setId(id);
                            } else if (attrName.equals("name")) {
                                String name = parser.getAttributeValue(i).trim();
                                currentEmotionPackage.setName(name);
                            } else if (attrName.equals("type")) {
                                String type = parser.getAttributeValue(i).trim();
                                // Unknown or missing type text falls back to normal, via
                                // fromString.
                                currentEmotionPackage.setType(EmotionType.fromString(type));
                            } else if (attrName.equals("from")) {
                                String from = parser.getAttributeValue(i).trim();
                                currentEmotionPackage.setFrom(from);
                            } else if (attrName.equals("url")) {
                                String url = parser.getAttributeValue(i).trim();
                                currentEmotionPackage.setUrl(url);
                            }
                        }
                    }
                    if (parser.getName().equals("emotion")) {
                        emotion = new Emotion();
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            String attrName = parser.getAttributeName(i);
                            if (attrName.equals("desc")) {
                                String desc = parser.getAttributeValue(i).trim();
                                emotion.setDes(desc);
                            } else if (attrName.equals("faceName")) {
                                String faceName = parser.getAttributeValue(i).trim();
                                emotion.setFaceName(faceName);
                            } else if (attrName.equals("name")) {
                                String name = parser.getAttributeValue(i).trim();
                                emotion.setName(name);
                                // This reads the enclosing package's from attribute, so emotion
                                // elements must sit inside a package element. Drawable packages
                                // resolve the name without its suffix to a resource id, and
                                // getIdentifier yields 0 when no such drawable exists. Any other
                                // source gets a file path under the package's png folder.
                                if ("drawable".equals(currentEmotionPackage.getFrom())) {
                                    String temp = StringUtils.removeSuffix(name);
                                    int defaultFaceId = context.getResources().getIdentifier(temp, "drawable", context.getPackageName());
                                    emotion.setId(defaultFaceId);
                                } else {
                                    emotion.setPath(buildEmotionPath(currentEmotionPackage, name));
                                }
                            }
                        }
                    }

                    break;
                case XmlPullParser.END_TAG:
                    if (parser.getName().equals("emotion")) {
                        if (emotion != null) {
                            // Download url is the package url followed by the emotion name; for
                            // example, package url U and name smile.png give U + "smile.png". When
                            // the package has no url, this is the empty string.
                            emotion.setUrl(TextUtils.isEmpty(currentEmotionPackage.getUrl()) ? "" : currentEmotionPackage.getUrl() + emotion.getName());
                            emotionlist.add(emotion);
                        }
                    }
                    if (parser.getName().equals("package")) {
                        if (currentEmotionPackage != null) {
                            //对icon进行处理。drawable来源取资源id，否则取文件路径
                            if ("drawable".equals(currentEmotionPackage.getFrom())) {
                                String icon = currentEmotionPackage.getIcon();
                                String temp = StringUtils.removeSuffix(icon);
                                int id = context.getResources().getIdentifier(temp, "drawable", context.getPackageName());
                                currentEmotionPackage.setIcon(id + "");
                            } else {
                                currentEmotionPackage.setIcon(buildEmotionPath(currentEmotionPackage, currentEmotionPackage.getIcon()));
                            }
                            currentEmotionPackage.setEmos(emotionlist);
                            // A later package with the same name replaces the stored value.
                            // LinkedHashMap keeps the earlier entry's position in iteration order.
                            emotionPackages.put(currentEmotionPackage.getName(), currentEmotionPackage);
                        }
                    }
                    break;
            }
            eventType = parser.next();
        }
        currentEmotionPackage.setEmos(emotionlist);
    }

    /**
     * Fills emotionFiles with the path attribute of each emotionFile element. On an IO or parse
     * error the trace is printed and parsing stops. emotionFiles then keeps whatever was collected
     * so far, or stays null if the asset could not be opened.
     */
    private void parseConfigFile(Context context) {
        EmotionFile emotionFile = null;
        InputStream in = null;
        try {
            AssetManager am = context.getResources().getAssets();
            in = am.open(configFileName);
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        emotionFiles = new ArrayList<EmotionFile>();
                        break;
                    case XmlPullParser.START_TAG:
                        if (parser.getName().equals("emotionFile")) {
                            emotionFile = new EmotionFile();
                            for (int i = 0; i < parser.getAttributeCount(); i++) {
                                String attrName = parser.getAttributeName(i);
                                if (attrName.equals("path")) {
                                    String path = parser.getAttributeValue(i).trim();
                                    emotionFile.setPath(path);
                                }
                            }

                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals("emotionFile")) {
                            if (emotionFile != null)
                                emotionFiles.add(emotionFile);
                        }
                        break;
                }
                eventType = parser.next();
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Asset packages load first and disk packages second, so a disk package whose name matches an
     * asset package replaces that package's value.
     */
    private void loadEmotions(Context context) {
        /* 加载assets中配置的表情包 */
        loadAssetEmotionFiles(context);
        /* 加载应用文件目录下的表情包 */
        scanEmotionDirectory(context);
    }

    /**
     * 解析emation一套表情
     *
     * @param context
     * @param dirFile
     */
    private void parseEmotionDir(Context context, File dirFile) {
        // Only a file named exactly emotion.xml directly inside the folder is parsed. Subfolders
        // are not searched.
        if (!dirFile.isDirectory()) {
            return;
        }
        File[] fileArray = dirFile.listFiles();
        for (File file : fileArray) {
            if ("emotion.xml".equals(file.getName())) {
                InputStream in = null;
                try {
                    in = new FileInputStream(file);
                    parseEmotionXml(context, in);
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (in != null) {
                        try {
                            in.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    /**
     * 扫描磁盘上存放的表情
     *
     * @param context
     */
    private void scanEmotionDirectory(Context context) {
        File emotionDirFile = StorageUtils.getAPPFilesDirectory(context, EMOTION_DIR_NAME);
        // The path is set before listing, so buildEmotionPath, installEmotion and uninstallEmotion
        // have a root even when the folder is empty.
        this.emotionDirPath = emotionDirFile.getAbsolutePath();
        File[] fileArray = emotionDirFile.listFiles();
        if (fileArray == null) {
            return;
        }
        for (File file : fileArray) {
            parseEmotionDir(context, file);
        }
    }

    /**
     * 加载assets中的表情包xml
     *
     * @param context
     */
    private void loadAssetEmotionFiles(Context context) {
        if (emotionFiles == null) {
            return;
        }
        for (EmotionFile emotionFile : emotionFiles) {
            String path = emotionFile.getPath();
            if (TextUtils.isEmpty(path) || !path.startsWith("assets://")) {
                continue;
            }
            Uri uri = Uri.parse(path);
            InputStream in = null;
            try {
                String parseResult = uri.getAuthority();
                in = context.getResources().getAssets().open(parseResult);
                parseEmotionXml(context, in);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }
        }
    }

    /**
     * init must have been called, or this waits forever. Interrupts are printed and swallowed, and
     * the loop keeps waiting. When called on the UI thread during loading, it blocks that thread
     * until parsing ends.
     */
    public void checkIsInit() {
        if (initialized) {
            return;
        }
        synchronized (initLock) {
            while (!initialized) {
                try {
                    initLock.wait();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the live map itself, so callers see later installs and removals.
     */
    public Map<String, EmotionPackage> getAllEmtionPackage() {
        checkIsInit();
        return emotionPackages;
    }

    public List<EmotionBar> getEmotionBars() {
        checkIsInit();
        buildCache();
        return emotionBars;
    }

    /**
     * Linear search in package order that returns the first emotion whose faceName equals key. A
     * null key throws NullPointerException.
     */
    public Emotion getEmotionBykey(String key) {
        checkIsInit();
        for (Map.Entry<String, EmotionPackage> entrys : emotionPackages.entrySet()) {
            EmotionPackage emotionPackage = entrys.getValue();
            List<Emotion> emotions = emotionPackage.getEmos();
            for (int i = 0; emotions != null && i < emotions.size(); i++) {
                Emotion emotion = emotions.get(i);
                if (key.equals(emotion.getFaceName())) {
                    return emotion;
                }
            }
        }

        return null;
    }

    /**
     * Position counts every map entry, including packages that buildCache skipped for having no
     * emotions. Out-of-range positions return null.
     */
    public EmotionPackage getEmotionPackageByPosition(int position) {
        checkIsInit();
        int i = 0;
        for (Map.Entry<String, EmotionPackage> entrys : emotionPackages.entrySet()) {
            if (i == position) {
                return entrys.getValue();
            }
            i++;
        }
        return null;
    }

    /**
     * 当前表情界面是属于第几个包Index，从0开始数
     *
     * @param currentPosition 当前index
     * @return
     */
    public int getEmotionPackagePosition(int currentPosition) {
        // Returns the 0-based page within the package. Example: page counts [3,2,4] and position 4
        // give package 1, whose start is 3, so the result is 1.
        checkIsInit();
        buildCache();
        int emotionPackageIndex = getEmotionPackageindexByPosition(currentPosition);
        int startPosition = 0;
        for (int i = 0; i < emotionPackageIndex; i++) {
            startPosition += pageModels.get(i).getTotalPages();
        }
        return currentPosition - startPosition;
    }

    /**
     * 当前页 为哪个表情包的index（从0开始数）
     *
     * @param currentPosition
     * @return
     */
    public int getEmotionPackageindexByPosition(int currentPosition) {
        checkIsInit();
        buildCache();
        int endPosition = 0;
        for (int i = 0; i < pageModels.size(); i++) {
            endPosition += pageModels.get(i).getTotalPages();
            if (currentPosition < endPosition) {
                return i;
            }
        }
        return 0;
    }

    public int getEmotionPageCount() {
        checkIsInit();
        buildCache();
        int size = 0;
        for (PageModel page : pageModels) {
            size += page.getTotalPages();
        }
        return size;
    }

    /**
     * 获取表情包总个数
     *
     * @return
     */
    public int getEmtionCount() {
        checkIsInit();
        buildCache();
        // Counts every map entry, so it can exceed the number of emotion bars when some packages
        // have no emotions.
        Map<String, EmotionPackage> emotionPackages = getAllEmtionPackage();

        return emotionPackages.size();
    }


    public EmotionPackage getEmtionPackage(String name) {
        checkIsInit();
        if (emotionPackages == null) {
            return null;
        }
        return emotionPackages.get(name);
    }

    /**
     * 获取所有网络表情包
     *
     * @return
     */
    public List<EmotionPackage> getNetworkEmotionPackage() {
        // Keeps only packages whose from attribute equals "network", in map order.
        checkIsInit();
        List<EmotionPackage> result = new ArrayList<EmotionPackage>();
        Collection<EmotionPackage> emotionPackages = this.emotionPackages.values();
        for (EmotionPackage emotionPackage : emotionPackages) {
            if (FROM_NETWORK.equals(emotionPackage.getFrom())) {
                result.add(emotionPackage);
            }
        }
        return result;
    }

    /**
     * 获取一页数据
     *
     * @param currentPosition 当前是第几页（从1开始数）
     */
    public List<Emotion> getPage(int currentPosition) {
        // Pages are counted from 1 here, unlike the 0-based helpers above. With page counts
        // [3,2,4], package ranges are (0,3], (3,5] and (5,9], so position 4 asks the second model
        // for its page 1. A position of 0 or anything above 9 returns null.
        checkIsInit();
        buildCache();
        int startPostion = 0;
        int endPosition = 0;
        List<Emotion> emotions = null;
        for (int i = 0; i < pageModels.size(); i++) {
            PageModel<Emotion> pageModel = pageModels.get(i);
            if (pageModel != null) {
                int endindex = pageModel.getTotalPages();
                endPosition = startPostion + endindex;
                if (currentPosition <= endPosition && currentPosition > startPostion) {
                    emotions = pageModel.getPages(currentPosition - startPostion);
                    break;
                }
                startPostion = endPosition;
            }

        }
        return emotions;
    }

    /**
     * 根据表情包index，定位到该表情包的起始页面
     *
     * @param emotionPackageIndex
     * @return
     */
    public int getPageIndexByEmotionPackageIndex(int emotionPackageIndex) {
        // Sum of page counts before the given package. Index 2 with counts [3,2,4] gives 5. An
        // index past the number of page models throws IndexOutOfBoundsException.
        checkIsInit();
        buildCache();
        int pageIndex = 0;
        for (int i = 0; i < emotionPackageIndex; i++) {
            pageIndex += pageModels.get(i).getTotalPages();
        }
        return pageIndex;
    }

    /**
     * 加载表情到内存
     *
     * @param context
     */
    public void init(final Context context) {
        // The whole load runs while holding initLock, so a second init call or any waiter only
        // proceeds after it ends. The finally block sets initialized and wakes waiters even if
        // parsing throws. A repeat init call sees initialized, wakes waiters and returns without
        // reloading.
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                synchronized (initLock) {
                    /* 设置为后台优先级 */
                    Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
                    if (initialized) {
                        initLock.notifyAll();
                        return;
                    }
                    try {
                        parseConfigFile(context);
                        loadEmotions(context);
                    } finally {
                        initialized = true;
                        initLock.notifyAll();
                    }
                }
            }
        };
        new Thread(runnable).start();

    }

    /**
     * 查看当前在那页
     *
     * @param currentIndex
     * @return
     */
    public int pageOfEmotionIndex(int currentIndex) {
        // Builds fresh PageModels instead of using the cache, and counts skipped packages in the
        // returned index. Because the test is <=, positions are effectively 1-based: with counts
        // [3,2,4], index 3 gives 0 and index 4 gives 1. Anything past the total gives 0.
        checkIsInit();
        int index = 0;
        int sumIndex = 0;
        Map<String, EmotionPackage> map = getAllEmtionPackage();
        for (Map.Entry<String, EmotionPackage> entrys : map.entrySet()) {
            EmotionPackage emotionPackage = entrys.getValue();
            int pagesCount;
            if (emotionPackage != null && emotionPackage.getEmos() != null) {
                pagesCount = buildPageModel(emotionPackage).getTotalPages();
                sumIndex += pagesCount;
                if (currentIndex <= sumIndex) {
                    return index;
                }
            }
            index++;
        }
        return 0;
    }

    /**
     * @param context
     * @param emotionUrl
     * @param onEmotionInstallListener
     */
    public void installEmotion(Context context, String emotionUrl, final OnEmotionInstallListener onEmotionInstallListener) {
        // Blocks until loaded. A call made while another install is running returns without
        // calling the listener at all.
        checkIsInit();
        if (installing) {
            return;
        }
        installing = true;
        final Context finalContext = context;
        File downloadDir = StorageUtils.getAPPFilesDirectory(context, EMOTION_DOWNLOAD_DIR);
        int index = emotionUrl.lastIndexOf("/");
        // substring keeps the leading slash, so a url ending in /pack.zip names the file
        // downloadDir/pack.zip, which File resolves as a child of downloadDir.
        final File destFile = new File(downloadDir, emotionUrl.substring(index));
        HttpUtils httpUtils = new HttpUtils();
        httpUtils.configCurrentHttpCacheExpiry(500L);
        httpUtils.download(emotionUrl, destFile.getAbsolutePath(), new RequestCallBack<File>() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(ResponseInfo<File> responseInfo) {
                File file = responseInfo.result;
                /* 解压到emotion目录 */
                ZipUtils.unzip(file.getAbsolutePath(), emotionDirPath, false);
                // Expects the archive to unpack into a folder named like the archive minus its
                // suffix, for example pack.zip into emotionDirPath/pack. That folder's emotion.xml
                // then adds the package to the map.
                File uzipFile = new File(emotionDirPath, StringUtils.removeSuffix(file.getName()));
                parseEmotionDir(finalContext, uzipFile);
                // The flag is cleared and the cache is rebuilt and listeners are notified before
                // onInstallComplete, so the listener already sees the new package.
                installing = false;
                updateEmotion();//更新
                if (onEmotionInstallListener != null) {
                    onEmotionInstallListener.onInstallComplete();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Clearing the flag lets a later installEmotion call retry.
                installing = false;
                if (onEmotionInstallListener != null) {
                    onEmotionInstallListener.onFailure(e, s);
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isUploading) {
                super.onLoading(total, current, isUploading);
                if (onEmotionInstallListener != null) {
                    onEmotionInstallListener.onLoading(total, current);
                }
            }
        });
    }

    /**
     * The name is used both as the folder under emotionDirPath and as the map key, so removal from
     * the map only works when the folder name equals the package's name attribute. The map entry
     * is kept when deletion fails.
     */
    public boolean uninstallEmotion(String name) {
        checkIsInit();
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        StringBuilder path = new StringBuilder();
        path.append(emotionDirPath).append(File.separator).append(name);
        File file = new File(path.toString());
        boolean flag = DeleteFileUtils.deleteDir(file);
        if (flag) {
            this.emotionPackages.remove(name);
            /* 刷新内存 */
            updateEmotion();
        }
        return flag;
    }

    /**
     * 刷新内存
     */
    public void updateEmotion() {
        // Clears both derived lists, then rebuilds them immediately from the current package map
        // before telling listeners.
        barsBuilt = false;
        if (emotionBars != null)
            emotionBars.clear();
        if (pageModels != null)
            pageModels.clear();
        buildCache();
        /* 更新表情盘上的表情包 */
        notifyEmotionUpdate();
    }

    /**
     * 获取表情在该表情包的页数
     *
     * @param position 表情包index
     * @return
     */
    public int getEmotionPageCount(int position) {
        checkIsInit();
        buildCache();
        // Throws for positions at or past the page-model count. A negative position throws from
        // the list instead.
        if (position >= pageModels.size()) {
            throw new RuntimeException("index out array");
        }
        return pageModels.get(position).getTotalPages();
    }

    /**
     * 获取当前按钮路径除去facename后的路径
     * @return pathstr
     */
    public String getPathExcludeName(){
        // Null until buildEmotionPath first runs. Packages sourced from drawables never update it.
        return pngPathPrefix;
    }


    /**
     * Each constant's string value equals its name, so toString output round-trips through
     * fromString.
     */
    public static enum EmotionType {
        normal("normal"),
        cartoon("cartoon"),
        game("game"),
        gif("gif"),;

        private String value;

        private EmotionType(String value) {
            this.value = value;
        }

        /**
         * valueOf is case-sensitive and throws for null or unknown text. Both cases are caught and
         * mapped to normal.
         */
        public static EmotionType fromString(String start) {
            try {
                return EmotionType.valueOf(start);
            } catch (Exception e) {
                return EmotionType.normal;
            }
        }

        @Override
        public String toString() {
            return this.value;
        }
    }

    /**
     * Callbacks for installEmotion. onLoading forwards the download's total and current byte
     * counts.
     */
    public interface OnEmotionInstallListener {
        public void onInstallComplete();

        public void onFailure(HttpException e, String s);

        public void onLoading(long total, long current);
    }

    /**
     * Fired by updateEmotion after install, uninstall or an explicit refresh.
     */
    public interface OnEmotionChangeListener {
        public void onEmotionUpdate();
    }

}
